/*
 * Receives the server's answer to a PIN request made from SetPinActivity and turns it into an
 * alert, a toast or a move to another screen. Both callbacks read activity for its context and
 * strings. When a successful profile response arrives from a screen other than settings, the next
 * screen is chosen from the saved profile, and finishAffinity closes SetPinActivity and the
 * activities below it in the task. From settings, a confirmation alert is shown instead.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.PreferenceUtils;

/**
 * Handles set-PIN responses. Kind 0 expects a CommonResponseInfo and any other kind a
 * UserProfileResponseInfo.
 * Non-200 codes and other payload types are dropped without feedback.
 */
public final class SetPinCallback implements APIResponseCallBack {
    /**
     * Only 0 has its own case; every other value is handled as a profile response.
     */
    public final int kind;
    public final SetPinActivity activity;

    public SetPinCallback(SetPinActivity setPinActivity, int i) {
        this.kind = i;
        this.activity = setPinActivity;
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        int kind = this.kind;
        SetPinActivity setPinActivity = this.activity;
        switch (kind) {
            case 0:
                if (obj instanceof CommonResponseInfo) {
                    CommonResponseInfo apiResponse4 = (CommonResponseInfo) obj;
                    // i is checked against 200 before the payload's own status, so both must
                    // signal success before anything is shown.
                    if (i == 200) {
                        // A status of 1 shows the server message in an alert under the not-correct
                        // title; any other status shows it as a toast.
                        if (apiResponse4.getStatus() == 1) {
                            // The callback ignores the pressed button, so no follow-up action
                            // happens.
                            AppUtils.showAlertDialog(setPinActivity, 0, setPinActivity.getString(R.string.user_login_pin_not_correct_title), apiResponse4.getMsg(), setPinActivity.getString(R.string.generic_done), (String) null, new AlertMessages.AlertDialogCallback() {
                                @Override
                                public void clickedButtonText(String buttonText) {
                                }
                            });
                            return;
                        } else {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of throwing; 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(setPinActivity.context, "" + apiResponse4.getMsg(), 0).show();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (obj instanceof UserProfileResponseInfo) {
                    UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) obj;
                    if (i == 200) {
                        if (apiResponse.getStatus() == 1) {
                            // The user is saved first because the hide-button check below reads it
                            // back from the preferences, not from user.
                            PreferenceUtils.saveUserInfoToPreferences(setPinActivity, apiResponse.getUserInfo());
                            UserInfo user = apiResponse.getUserInfo();
                            // A null source, or any source other than SettingsFragment compared
                            // case-insensitively, takes the routing path; only the settings source
                            // gets the change-PIN alert.
                            if (setPinActivity.source == null || !setPinActivity.source.equalsIgnoreCase("SettingsFragment")) {
                                // Pick the next screen from how far the profile is filled in
                                Intent intent = (user.getFeel() == null || user.getFeel().length() == 0) ? new Intent(setPinActivity, StartUpdateProfileActivity.class) : null;
                                // Routing order: an empty or missing profile type (feel) goes to
                                // StartUpdateProfileActivity. Otherwise the first answered question
                                // leads to hide-button setup or the dashboard. No answered or no
                                // questions leads to MyBDSMProfileActivity.
                                int index = 0;
                                // Example: answers [0, 0, 3] skip indexes 0 and 1 and stop at 2;
                                // with no saved hide value, the user goes to
                                // ConfigureHideButtonActivity, otherwise to DashboardActivity.
                                while (true) {
                                    if (intent != null) {
                                        break;
                                    } else if (index >= user.getListQuestionAnswers().size()) {
                                        intent = new Intent(setPinActivity, MyBDSMProfileActivity.class);
                                        break;
                                    } else if (user.getListQuestionAnswers().get(index).getAnswer() != 0) {
                                        if (PreferenceUtils.getUserInfoFromPreferences(setPinActivity).getHideVal() == null) {
                                            intent = new Intent(setPinActivity, ConfigureHideButtonActivity.class);
                                        } else {
                                            intent = new Intent(setPinActivity, DashboardActivity.class);
                                        }
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                                setPinActivity.startActivity(intent);
                                // Closing the affine activities below means back does not return
                                // to the PIN screens after routing.
                                setPinActivity.finishAffinity();
                                return;
                            }
                            // The done button of this alert is handled by an ActionDispatcher
                            // built with 22 and this activity.
                            AppUtils.showAlertDialog(setPinActivity, 2131231339, setPinActivity.getString(R.string.settings_title_change_pin), (String) null, setPinActivity.getString(R.string.generic_done), (String) null, new ActionDispatcher(22, setPinActivity));
                            return;
                        } else {
                            Toast.makeText(setPinActivity.context, "" + apiResponse.getMsg(), 0).show();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Failures are printed and shown to the user as a toast.
     */
    @Override
    public final void onFailure(Throwable th) {
        // The toast prefers the localized message and falls back to toString when it is null; it
        // is shown before the stack trace for every kind.
        Toast.makeText(this.activity.context, "" + (th.getLocalizedMessage() != null ? th.getLocalizedMessage() : th.toString()), 0).show();
        // Both branches print the stack trace, so kind does not change how failures are handled.
        switch (this.kind) {
            case 0:
                th.printStackTrace();
                return;
            default:
                th.printStackTrace();
                return;
        }
    }
}
