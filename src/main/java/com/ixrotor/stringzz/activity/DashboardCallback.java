/*
 * Routes the results of three kinds of API calls made from the dashboard screen, picking the
 * handler by the kind value fixed at construction. Kind 0 takes a CommonResponseInfo whose success
 * logs the user out. Kind 1 takes a CommonResponseInfo action result and then refreshes the
 * dashboard. Any other value takes a UserProfileResponseInfo, which is written to the activity's
 * userInfo, saved to preferences, handed to a ProfileImageLoader on the UI thread, and may open a
 * non-cancelable yes/no dialog whose buttons go through dismissing. Failures of every kind are
 * only printed.
 */
package com.ixrotor.stringzz.activity;

import android.app.Dialog;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AlertDialog;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LinkClickListener;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

/**
 * One instance serves one call, so kind must match the response type that call delivers; a
 * mismatched type is passed over by the instanceof checks without any message.
 */
public final class DashboardCallback implements APIResponseCallBack {
    /**
     * 0, 1, or any other value for the profile branch; read by both onSuccess and onFailure.
     */
    public final int kind;
    /**
     * Used as the Context for Toasts, string lookups, inflation and the dialog, and as the holder
     * of userInfo.
     */
    public final DashboardActivity activity;

    public DashboardCallback(DashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, Object data) {
        // Any value other than 0 or 1 lands in default, so a new kind passed by a caller is
        // treated as a profile response.
        switch (kind) {
            case 0: {
                if (data instanceof CommonResponseInfo) {
                    CommonResponseInfo apiResponse = (CommonResponseInfo) data;
                    // Only HTTP 200 is acted on. Status 1 ends the session, any other status shows
                    // the server message, and a null message shows nothing.
                    if (code == 200) {
                        if (apiResponse.getStatus() == 1) {
                            MyApplication.getAppInstance().logout();
                        } else if (apiResponse.getMsg() != null) {
                            Toast.makeText(activity, "" + apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            case 1: {
                if (data instanceof CommonResponseInfo) {
                    CommonResponseInfo response = (CommonResponseInfo) data;
                    // Status 1 shows the message through showActionResult. refreshDashboard runs
                    // for every status, and unlike case 0 the HTTP code is not checked here.
                    if (response.getStatus() == 1) {
                        activity.showActionResult(activity, response.getMsg());
                    }
                    activity.refreshDashboard();
                }
                return;
            }
            default: {
                if (data instanceof UserProfileResponseInfo) {
                    UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) data;
                    if (code == 200) {
                        if (apiResponse.getStatus() == 1) {
                            // userInfo is replaced first, so the location check, both preference
                            // writes and the image loader below all see the new profile.
                            activity.userInfo = apiResponse.getUserInfo();
                            // Sent only when the profile's permission flag is 1 and
                            // AppUtils.defaultVersion is 2. It passes false and zero coordinates,
                            // and any exception is printed so saving the profile still goes on.
                            if (activity.userInfo.getHasLocationPermission() == 1 && AppUtils.defaultVersion == 2) {
                                try {
                                    APIManager.updateUserLocation(false, 0d, 0d,
                                            new ReadyCallback(1));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            PreferenceUtils.saveUserInfoToPreferences(activity, activity.userInfo);
                            PreferenceUtils.saveNotifyMeStatus(activity, activity.userInfo.getNotifyMe());
                            // runOnUiThread runs the loader at once when already on the main
                            // thread and queues it otherwise.
                            activity.runOnUiThread(new ProfileImageLoader(activity, 0));
                            if (apiResponse.getUserInfo().getDualAccountFlag() == 1) {
                                String title = activity.getString(R.string.app_name);
                                String message = activity.getString(R.string.are_you_a_user_of_both_zeran);
                                String positiveLabel = activity.getString(R.string.yes);
                                String negativeLabel = activity.getString(R.string.no);
                                // One dispatcher serves both buttons. They differ only in the
                                // label and the last LinkClickListener argument, 0 for yes and 1
                                // for no.
                                ActionDispatcher dispatcher = new ActionDispatcher(7, this);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_alert_info, null);
                                builder.setView(dialogView);
                                final Dialog dialog = builder.create();
                                AppCompatImageView ivIcon = (AppCompatImageView) dialogView.findViewById(R.id.ivInfoIcon);
                                TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvInfoTitle);
                                TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvInfoMessage);
                                // Lets a long message scroll inside its TextView rather than being
                                // cut off.
                                tvMessage.setMovementMethod(new ScrollingMovementMethod());
                                // The no label goes on tvPositiveInfoButton and the yes label on
                                // tvInfoButton; keep these ids in step with dialog_alert_info when
                                // changing the buttons.
                                TextView tvNegative = (TextView) dialogView.findViewById(R.id.tvPositiveInfoButton);
                                TextView tvPositive = (TextView) dialogView.findViewById(R.id.tvInfoButton);
                                ivIcon.setVisibility(View.VISIBLE);
                                ivIcon.setImageResource(R.drawable.ic_both_zeran);
                                if (title != null && title.length() > 0) {
                                    tvTitle.setVisibility(View.VISIBLE);
                                    tvTitle.setText(title);
                                } else {
                                    tvTitle.setVisibility(View.GONE);
                                }
                                if (message != null && message.length() > 0) {
                                    tvMessage.setVisibility(View.VISIBLE);
                                    // Html.fromHtml parses the markup, and concatenating with ""
                                    // turns the Spanned result into a plain String, so tags are
                                    // removed and no styling is kept.
                                    tvMessage.setText("" + Html.fromHtml(message));
                                } else {
                                    tvMessage.setVisibility(View.GONE);
                                }
                                if (positiveLabel != null) {
                                    tvPositive.setVisibility(View.VISIBLE);
                                    tvPositive.setText(positiveLabel);
                                    tvPositive.setOnClickListener(dismissing(dialog, new LinkClickListener(dispatcher, positiveLabel, 0)));
                                } else {
                                    tvPositive.setVisibility(View.GONE);
                                }
                                if (negativeLabel != null) {
                                    tvNegative.setVisibility(View.VISIBLE);
                                    tvNegative.setText(negativeLabel);
                                    tvNegative.setOnClickListener(dismissing(dialog, new LinkClickListener(dispatcher, negativeLabel, 1)));
                                } else {
                                    tvNegative.setVisibility(View.GONE);
                                }
                                builder.setCancelable(false);
                                // Back and outside touches cannot close the dialog, so a button is
                                // the only way out; this is why each button listener is wrapped by
                                // dismissing.
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        // No kind informs the user or changes activity state on failure.
        switch (kind) {
            case 0: {
                error.printStackTrace();
                return;
            }
            case 1: {
                error.printStackTrace();
                return;
            }
            default: {
                error.printStackTrace();
            }
        }
    }

    /** Closes the non-cancelable dialog, then passes the click on. */
    private static View.OnClickListener dismissing(final Dialog dialog, final View.OnClickListener click) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                click.onClick(v);
            }
        };
    }
}
