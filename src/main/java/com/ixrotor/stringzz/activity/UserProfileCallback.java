package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import app.api.ApiCallback;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.Keyword;

import java.util.List;

/**
 * Action 0 loads the profile, 1 sets favorite, 2 clears it. Any other value fills the keyword
 * match rows.
 */
public final class UserProfileCallback implements ApiCallback {
    public final UserProfileActivity activity;
    public final int action;

    public UserProfileCallback(UserProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override public final void onResponse(int code, Object response) {
        switch(this.action){
            case 0: {
                if (response instanceof ApiResponse) {
                    ApiResponse profileResponse = (ApiResponse) response;
                    if (code == 200) {

                        if (profileResponse.getStatus() == 1) {
                            // userInfo is replaced first because the image load and the screen
                            // update both read it.
                            activity.userInfo = profileResponse.getData();

                            try {
                                // Image load errors are caught so the screen update below still
                                // runs.
                                com.bumptech.glide.b_2.b(activity).c(activity).n(activity.userInfo.getProfileImage()).C(activity.ivUserProfile);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                            activity.runOnUiThread(new ScreenUpdateRunnable(activity, 13));
                        } else {
                            Toast.makeText(activity.context, "" + profileResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                if (response instanceof ApiResponse4) {
                    ApiResponse4 favorite = (ApiResponse4) response;
                    if (code == 200) {

                        if (favorite.getStatus() == 1) {
                            // The flag and icon change only after the server confirms; failures
                            // leave both as they were.
                            activity.userInfo.setFavorite(1);
                            activity.ivFavorite.setImageResource(R.drawable.ic_favorite);
                        } else {
                            if (favorite.getMessage() != null)
                                Toast.makeText(activity, "" + favorite.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 2: {
                if (response instanceof ApiResponse4) {
                    ApiResponse4 unfavorite = (ApiResponse4) response;
                    if (code == 200) {

                        if (unfavorite.getStatus() == 1) {
                            activity.userInfo.setFavorite(0);
                            activity.ivFavorite.setImageResource(R.drawable.ic_unfavorite);
                        } else {
                            if (unfavorite.getMessage() != null)
                                Toast.makeText(activity, "" + unfavorite.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            default: {
                if (response instanceof ApiResponse) {
                    ApiResponse keywordResponse = (ApiResponse) response;
                    if (code == 200) {

                        if (keywordResponse.getStatus() == 1) {
                                // Fills three rows with the best matches in order. Each round
                                // takes the top match, shows it and removes it from the response's
                                // list so the next round finds the next best. The list must hold
                                // at least three keywords.
                                List<Keyword> keywordList = ((List<Keyword>) keywordResponse.getData().getMatchedKeywords());
                                Keyword keyword = UserProfileActivity.findTopMatch(keywordList);
                                activity.llMatch1.setVisibility(View.VISIBLE);
                                activity.keyword1.setText(""+keyword.getKeyword());
                                // The same percentage drives the bar and the label, e.g. 75 shows
                                // a bar at 75 and the text "75%".
                                activity.progress1.setProgress(keyword.getMatchPercentage());
                                activity.tvMatch1.setText(keyword.getMatchPercentage()+"%");
                                keywordList.remove(keyword);
                                keyword = UserProfileActivity.findTopMatch(keywordList);
                                activity.llMatch2.setVisibility(View.VISIBLE);
                                activity.keyword2.setText(""+keyword.getKeyword());
                                activity.progress2.setProgress(keyword.getMatchPercentage());
                                activity.tvMatch2.setText(keyword.getMatchPercentage()+"%");
                                keywordList.remove(keyword);
                                keyword = UserProfileActivity.findTopMatch(keywordList);
                                activity.llMatch3.setVisibility(View.VISIBLE);
                                activity.keyword3.setText(""+keyword.getKeyword());
                                activity.progress3.setProgress(keyword.getMatchPercentage());
                                activity.tvMatch3.setText(keyword.getMatchPercentage()+"%");
                                keywordList.remove(keyword);


                        } else {
                            if (keywordResponse.getMessage() != null)
                                Toast.makeText(activity.context, "" + keywordResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * For every action a failure is only logged, and the screen is left unchanged.
     */
    @Override public final void onFailure(Throwable throwable) {
        switch(this.action){
            case 0: {
                throwable.printStackTrace();
                break;
            }
            case 1: {
                throwable.printStackTrace();
                break;
            }
            case 2: {
                throwable.printStackTrace();
                break;
            }
            default: {
                throwable.printStackTrace();
                break;
            }
        }
    }
}
