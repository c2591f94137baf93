/*
 * Applies API responses to the UserProfileActivity screen. Action 0 loads the profile: it stores
 * the user, loads the avatar with Glide and posts ScreenUpdateRunnable action 13 to the UI thread.
 * Actions 1 and 2 set and clear favorite, changing both profileUser and the favorite icon. Any
 * other action fills the three keyword match rows from the profile's keyword list. Each case needs
 * HTTP 200 and the expected response type and shows the server message when the status is not 1.
 * Failures are only printed.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;

import java.util.List;

public final class UserProfileCallback implements APIResponseCallBack {
    public final UserProfileActivity activity;
    public final int action;

    public UserProfileCallback(UserProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override public final void onSuccess(int code, Object response) {
        switch(this.action){
            case 0: {
                if (response instanceof UserProfileResponseInfo) {
                    UserProfileResponseInfo profileResponse = (UserProfileResponseInfo) response;
                    if (code == 200) {

                        if (profileResponse.getStatus() == 1) {
                            // profileUser is replaced first because the image load and the screen
                            // update both read it.
                            activity.profileUser = profileResponse.getUserInfo();

                            // A failed avatar load is caught and printed, so the screen update
                            // below still runs.
                            try {
                                Glide.with(activity).load(activity.profileUser.getAvatar()).into(activity.ivUserProfile);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                            // runOnUiThread runs the update at once if this is already the UI
                            // thread, and otherwise posts it.
                            activity.runOnUiThread(new ScreenUpdateRunnable(activity, 13));
                        } else {
                            // Unlike the other cases, this toast appears even when the message is
                            // null, and then it shows the text null.
                            Toast.makeText(activity.context, "" + profileResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo favorite = (CommonResponseInfo) response;
                    if (code == 200) {

                        if (favorite.getStatus() == 1) {
                            // profileUser must already be set by a profile load (action 0) before
                            // a favorite result arrives.
                            activity.profileUser.setIsFavorite(1);
                            activity.ivFavorite.setImageResource(R.drawable.ic_favorite);
                        } else {
                            if (favorite.getMsg() != null)
                                Toast.makeText(activity, "" + favorite.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 2: {
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo unfavorite = (CommonResponseInfo) response;
                    if (code == 200) {

                        if (unfavorite.getStatus() == 1) {
                            activity.profileUser.setIsFavorite(0);
                            activity.ivFavorite.setImageResource(R.drawable.ic_unfavorite);
                        } else {
                            if (unfavorite.getMsg() != null)
                                Toast.makeText(activity, "" + unfavorite.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            default: {
                if (response instanceof UserProfileResponseInfo) {
                    UserProfileResponseInfo keywordResponse = (UserProfileResponseInfo) response;
                    if (code == 200) {

                        if (keywordResponse.getStatus() == 1) {
                                // Each findTopMatch result is removed from the list before the
                                // next call, so the three rows show three different entries. The
                                // keyword list taken from the response is changed in place.
                                List<KeywordInfo> keywordList = keywordResponse.getUserInfo().getListKeywords();
                                KeywordInfo keyword = UserProfileActivity.findTopMatch(keywordList);
                                activity.llMatch1.setVisibility(View.VISIBLE);
                                activity.keyword1.setText(""+keyword.getKeyword());
                                // The progress bar takes the match value as it is, and the label
                                // adds a percent sign, so 85 shows as 85%.
                                activity.progress1.setProgress(keyword.getMatch());
                                activity.tvMatch1.setText(keyword.getMatch()+"%");
                                keywordList.remove(keyword);
                                keyword = UserProfileActivity.findTopMatch(keywordList);
                                activity.llMatch2.setVisibility(View.VISIBLE);
                                activity.keyword2.setText(""+keyword.getKeyword());
                                activity.progress2.setProgress(keyword.getMatch());
                                activity.tvMatch2.setText(keyword.getMatch()+"%");
                                keywordList.remove(keyword);
                                keyword = UserProfileActivity.findTopMatch(keywordList);
                                activity.llMatch3.setVisibility(View.VISIBLE);
                                activity.keyword3.setText(""+keyword.getKeyword());
                                activity.progress3.setProgress(keyword.getMatch());
                                activity.tvMatch3.setText(keyword.getMatch()+"%");
                                keywordList.remove(keyword);


                        } else {
                            if (keywordResponse.getMsg() != null)
                                Toast.makeText(activity.context, "" + keywordResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * All actions handle failure the same way: the trace is printed and the screen is left
     * unchanged.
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
