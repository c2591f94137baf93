/*
 * Handles API results for UpdateAddressActivity. After an address save (mode 0), a success saves
 * the returned user and, depending on forType, answers the pending present or package request with
 * 1. A failed status shows the server message. After a profile fetch (other modes), the user and
 * its notify setting are saved before AddressFieldsUpdater fills the form. Only an HTTP 200 reply
 * with a UserProfileResponseInfo body is acted on.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

// Mode 0 handles the address update, any other mode loads the profile into the form.
public final class UpdateAddressCallback implements APIResponseCallBack {
    public final int mode;
    public final UpdateAddressActivity activity;

    public UpdateAddressCallback(UpdateAddressActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onFailure(Throwable t) {
        switch (mode) {
            case 0:
                handleError(t);
                return;
            default:
                t.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int status, Object body) {
        switch (mode) {
            case 0:
                processResponse(status, body);
                return;
            default:
                if (!(body instanceof UserProfileResponseInfo))
                    return;
                UserProfileResponseInfo response = (UserProfileResponseInfo) body;
                if (status == 200 && response.getStatus() == 1) {
                    // userProfile is assigned before the updater is posted, because
                    // AddressFieldsUpdater reads it when it runs.
                    activity.userProfile   = response.getUserInfo();
                    AppUtils.saveUserInfo(activity, activity.userProfile);
                    AppUtils.saveNotifyMe(activity, activity.userProfile.getNotifyMe());
                    // runOnUiThread makes the view writes happen on the main thread; when called
                    // from the main thread, it runs at once.
                    activity.runOnUiThread(new AddressFieldsUpdater(activity, 0));
                }
        }
    }

    private final void handleError(Throwable t) {
    }

    private final void processResponse(int status, Object body) {
        if (body instanceof UserProfileResponseInfo) {
            UserProfileResponseInfo response = (UserProfileResponseInfo) body;
            if (status == 200) {
                if (response.getStatus() == 1) {
                    AppUtils.saveUserInfo(activity, response.getUserInfo());

                    // If forType is neither 1 nor 3, the user is saved but no request is answered.
                    if (activity.forType == 1) {
                        activity.respondToPresentRequest(activity.notificationInfo, 1);
                    } else if (activity.forType == 3) {
                        activity.respondToPackageRequest(activity.notificationInfo, 1);
                    }
                } else if (response.getMsg() != null) {
                    activity.tvError.setVisibility(View.VISIBLE);
                    activity.tvError.setText(response.getMsg());
                }
            }
        }
    }
}
