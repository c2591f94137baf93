/*
 * Handles API responses for the account screen, with type choosing which response class is
 * expected. For type 0, a 200 with status 1 logs the user out, and otherwise the server message is
 * shown. Other types store the returned profile on the activity and in saved preferences, then
 * schedule a screen refresh on the UI thread. Failures of either type are only printed.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

public final class MyAccountCallback implements APIResponseCallBack {

    public final int type;
    public final MyAccountActivity activity;

    public MyAccountCallback(MyAccountActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int responseCode, Object response) {

        // Type 0 expects a CommonResponseInfo and any other type expects a UserProfileResponseInfo.
        // A response of the wrong class is ignored without notice.
        switch (this.type) {
            case 0:
                if (response instanceof CommonResponseInfo) {
                    CommonResponseInfo error = (CommonResponseInfo) response;
                    // Non-200 codes, and a 200 whose status is not 1 and which carries no message,
                    // end without any feedback.
                    if (responseCode == 200) {
                        if (error.getStatus() == 1) {
                            MyApplication.getAppInstance().logout();
                            return;
                        } else if (error.getMsg() != null) {
                            Toast.makeText(this.activity, "" + error.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (response instanceof UserProfileResponseInfo) {
                    UserProfileResponseInfo response2 = (UserProfileResponseInfo) response;
                    // Only a 200 with status 1 updates anything. currentUser is replaced before
                    // notifyMe is read from it, so the saved flag comes from the new profile.
                    if (responseCode == 200 && response2.getStatus() == 1) {
                        UserInfo user = response2.getUserInfo();
                        this.activity.currentUser = user;

                        AppUtils.saveUserInfo(this.activity, user);
                        AppUtils.saveNotifyMe(this.activity, this.activity.currentUser.getNotifyMe());
                        // runOnUiThread runs the refresh at once when already on the UI thread and
                        // posts it otherwise. The runnable is built with code 6.
                        this.activity.runOnUiThread(new ScreenUpdateRunnable(this.activity, 6));
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        switch (this.type) {
            case 0:
                t.printStackTrace();
                return;
            default:
                t.printStackTrace();
                return;
        }
    }
}
