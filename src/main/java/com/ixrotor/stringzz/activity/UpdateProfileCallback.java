package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * kind 0 saves the returned user and may chain the upload of the new profile photo. Any other kind only saves the user
 * and finishes the update.
 */
public final class UpdateProfileCallback implements APIResponseCallBack {

    public final int kind;

    public final UpdateProfileActivity activity;

    public UpdateProfileCallback(UpdateProfileActivity updateProfileActivity, int kind) {
        this.kind = kind;
        this.activity = updateProfileActivity;
    }

    @Override
    public final void onSuccess(int code, Object res) {
        switch (this.kind) {
            case 0: {
                // Results that are not a UserProfileResponseInfo, and any code other than 200,
                // return without touching the screen.
                if (!(res instanceof UserProfileResponseInfo)) return;
                UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) res;
                if (code == 200) {
                    if (apiResponse.getStatus() == 1) {
                        UserInfo userInfo = apiResponse.getUserInfo();
                        // The language follows rbDutch: "nl" when it is checked, otherwise "en".
                        // It is saved before the user info is saved.
                        String str = activity.rbDutch.isChecked() ? "nl" : "en";
                        AppUtils.saveLanguage(activity, str);
                        AppUtils.saveUserInfo(activity, userInfo);
                        // When photoPath is set, the flow continues in the upload callback and
                        // onProfileUpdated is not called here. onProfileUpdated runs directly only
                        // when no photo was picked.
                        if (activity.photoPath != null) {
                            activity.apiManager.updateAvatar(activity.photoPath, new UpdateProfileCallback(activity, 1));
                            return;
                        }
                        UpdateProfileActivity.onProfileUpdated(activity, apiResponse);
                        return;
                    }
                    // A failed status with a null message leaves tvError unchanged. Otherwise
                    // setVisibility(0), which is View.VISIBLE, shows the message.
                    if (apiResponse.getMsg() == null) return;
                    activity.tvError.setVisibility(0);
                    activity.tvError.setText(apiResponse.getMsg());
                    return;
                }
                return;
            }
            default: {
                if (!(res instanceof UserProfileResponseInfo)) return;
                UserProfileResponseInfo apiResponse = (UserProfileResponseInfo) res;
                if (code == 200) {
                    if (apiResponse.getStatus() == 1) {
                        UserInfo userInfo = apiResponse.getUserInfo();
                        AppUtils.saveUserInfo(activity, userInfo);
                        UpdateProfileActivity.onProfileUpdated(activity, apiResponse);
                        return;
                    }
                    if (apiResponse.getMsg() == null) return;
                    activity.tvError.setVisibility(0);
                    activity.tvError.setText(apiResponse.getMsg());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        switch (this.kind) {
            // kind 0 does not print the stack trace, while other kinds do.
            case 0:
                break;
            default:
                throwable.printStackTrace();
                break;
        }
        String msg = throwable.getLocalizedMessage();
        if (msg == null) return;
        activity.tvError.setVisibility(0);
        activity.tvError.setText(msg);
    }

    private final void ignoreError(Throwable th) {
    }
}
