package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.widget.Toast;

import api.ResultCallback;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import dialog.DialogCallback;
import dispatch.DialogActionDispatcher;

/**
 * Handles set-PIN responses. Kind 0 expects an ApiResponse4 and any other kind an ApiResponse.
 * Non-200 codes and other payload types are dropped without feedback.
 */
public final class SetPinCallback implements ResultCallback {
    public final int kind;
    public final SetPinActivity activity;

    public SetPinCallback(SetPinActivity setPinActivity, int i) {
        this.kind = i;
        this.activity = setPinActivity;
    }

    @Override // api.ResultCallback
    public final void onResult(int i, Object obj) {
        int kind = this.kind;
        SetPinActivity setPinActivity = this.activity;
        switch (kind) {
            case 0:
                if (obj instanceof ApiResponse4) {
                    ApiResponse4 apiResponse4 = (ApiResponse4) obj;
                    // Status 1 shows the incorrect-PIN dialog with the server's message. Any other
                    // status shows that message as a toast.
                    if (i == 200) {
                        if (apiResponse4.getStatus() == 1) {
                            AppUtils.showAlertDialog(setPinActivity, 0, setPinActivity.getString(R.string.user_login_pin_not_correct_title), apiResponse4.getMessage(), setPinActivity.getString(R.string.generic_done), (String) null, new DialogActionDispatcher(27, new DialogCallback(9)));
                            return;
                        } else {
                            Toast.makeText(setPinActivity.context, "" + apiResponse4.getMessage(), 0).show();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (obj instanceof ApiResponse) {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    if (i == 200) {
                        if (apiResponse.getStatus() == 1) {
                            // The user is saved first because the hide-button check below reads it
                            // back through getCurrentUser, not from user.
                            AppUtils.saveCurrentUser(setPinActivity, apiResponse.getUser());
                            UserInfo user = apiResponse.getUser();
                            // When coming from SettingsFragment, the change is confirmed in a
                            // dialog and the screen stays put.
                            if (setPinActivity.source == null || !setPinActivity.source.equalsIgnoreCase("SettingsFragment")) {
                                // Pick the next screen from how far the profile is filled in
                                Intent intent = (user.getProfileType() == null || user.getProfileType().length() == 0) ? new Intent(setPinActivity, StartUpdateProfileActivity.class) : null;
                                // Routing order: an empty or missing profile type goes to
                                // StartUpdateProfileActivity. Otherwise the first preference whose
                                // value is not "0" leads to hide-button setup or the dashboard.
                                // All "0" or no preferences leads to MyBDSMProfileActivity.
                                // Preference values must be non-null.
                                int index = 0;
                                while (true) {
                                    if (intent != null) {
                                        break;
                                    } else if (index >= user.getPreferences().size()) {
                                        intent = new Intent(setPinActivity, MyBDSMProfileActivity.class);
                                        break;
                                    } else if (!user.getPreferences().get(index).getValue().equalsIgnoreCase("0")) {
                                        if (AppUtils.getCurrentUser(setPinActivity).getHideButtonConfig() == null) {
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
                                // finishAffinity clears this task's stack so Back cannot return to
                                // the PIN screen or anything before it.
                                setPinActivity.finishAffinity();
                                return;
                            }
                            AppUtils.showAlertDialog(setPinActivity, 2131231339, setPinActivity.getString(R.string.settings_title_change_pin), (String) null, setPinActivity.getString(R.string.generic_done), (String) null, new ActionDispatcher(22, setPinActivity));
                            return;
                        } else {
                            Toast.makeText(setPinActivity.context, "" + apiResponse.getMessage(), 0).show();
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
     * Failures are only printed, and the user sees nothing.
     */
    @Override // api.ResultCallback
    public final void onError(Throwable th) {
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
