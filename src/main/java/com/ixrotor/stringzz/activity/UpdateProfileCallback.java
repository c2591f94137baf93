package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;

import app.api.ApiCallback;

/**
 * kind 0 saves the returned user and may chain a photo upload. Any other kind only saves the user
 * and finishes the update.
 */
public final class UpdateProfileCallback implements ApiCallback {

    public final int kind;

    public final UpdateProfileActivity activity;

    public UpdateProfileCallback(UpdateProfileActivity updateProfileActivity, int kind) {
        this.kind = kind;
        this.activity = updateProfileActivity;
    }

    @Override // app.api.ApiCallback
    public final void onResponse(int code, Object res) {
        switch (this.kind) {
            case 0: {
                // Results that are not an ApiResponse, and any code other than 200, return without
                // touching the screen.
                if (!(res instanceof ApiResponse)) return;
                ApiResponse apiResponse = (ApiResponse) res;
                if (code == 200) {
                    if (apiResponse.getStatus() == 1) {
                        UserInfo userInfo = apiResponse.getUser();
                        // The language follows rbDutch: "nl" when it is checked, otherwise "en".
                        // It is applied before the user info is saved.
                        String str = activity.rbDutch.isChecked() ? "nl" : "en";
                        AppUtils.withLocale(activity, str);
                        AppUtils.saveUserInfo(activity, userInfo);
                        // When photoPath is set, the flow continues in the upload callback and
                        // onProfileUpdated is not called here. onProfileUpdated runs directly only
                        // when no photo was picked.
                        if (activity.photoPath != null) {
                            LoadingDialog loadingDialog = activity.showLoading(null);
                            activity.apiService.uploadPhoto(activity, activity.user.getId(), activity.photoPath, new ActivityCallback2(activity, loadingDialog, 2));
                            return;
                        }
                        UpdateProfileActivity.onProfileUpdated(activity, apiResponse);
                        return;
                    }
                    // A failed status with a null message leaves tvError unchanged. Otherwise
                    // setVisibility(0), which is View.VISIBLE, shows the message.
                    if (apiResponse.getMessage() == null) return;
                    activity.tvError.setVisibility(0);
                    activity.tvError.setText(apiResponse.getMessage());
                    return;
                }
                return;
            }
            default: {
                if (!(res instanceof ApiResponse)) return;
                ApiResponse apiResponse = (ApiResponse) res;
                if (code == 200) {
                    if (apiResponse.getStatus() == 1) {
                        UserInfo userInfo = apiResponse.getUser();
                        AppUtils.saveUserInfo(activity, userInfo);
                        UpdateProfileActivity.onProfileUpdated(activity, apiResponse);
                        return;
                    }
                    if (apiResponse.getMessage() == null) return;
                    activity.tvError.setVisibility(0);
                    activity.tvError.setText(apiResponse.getMessage());
                    return;
                }
                return;
            }
        }
    }

    @Override // app.api.ApiCallback
    public final void onFailure(Throwable throwable) {
        switch (this.kind) {
            // kind 0 drops failures silently, while other kinds print the stack trace.
            case 0:
                break;
            default:
                throwable.printStackTrace();
                break;
        }
    }

    private final void ignoreError(Throwable th) {
    }
}
