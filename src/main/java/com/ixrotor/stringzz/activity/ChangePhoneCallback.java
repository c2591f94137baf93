/*
 * Handles API results for ChangePhoneNoActivity in two roles, picked by mode. In mode 0, a
 * successful code request toasts the server message and replaces the number-entry layout with the
 * code-entry layout. In other modes, a successful code check stores the new number on the cached
 * user, saves it and closes the screen, while errors appear in tvErrorCode. Only an HTTP 200 reply
 * with a CommonResponseInfo body is acted on.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

// Mode 0 handles the code request, any other mode the code verification.
public final class ChangePhoneCallback implements APIResponseCallBack {
    public final int mode;
    public final ChangePhoneNoActivity activity;

    public ChangePhoneCallback(ChangePhoneNoActivity host, int mode) {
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
                // Verification failures are logged and shown in tvErrorCode.
                t.printStackTrace();
                activity.tvErrorCode.setVisibility(View.VISIBLE);
                // Some throwables carry no message, so toString supplies at least the exception's
                // class name for the error view.
                activity.tvErrorCode.setText(t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }

    @Override
    public void onSuccess(int status, Object body) {
        switch (mode) {
            case 0:
                processResponse(status, body);
                return;
            default:
                if (!(body instanceof CommonResponseInfo))
                    return;
                CommonResponseInfo response = (CommonResponseInfo) body;
                if (status == 200) {
                    if (response.getStatus() == 1) {
                        activity.showToast(activity.getResources().getString(R.string.phn_update_success));
                        // The number must be set on user before saveUserInfo so that the saved
                        // copy holds the new number. finish comes last because it ends the screen.
                        activity.user.setMobileNumber(activity.phoneNumber);
                        AppUtils.saveUserInfo(activity, activity.user);
                        activity.finish();
                    } else if (response.getMsg() != null) {
                        activity.tvErrorCode.setVisibility(View.VISIBLE);
                        activity.tvErrorCode.setText(response.getMsg());
                    }
                }
        }
    }

    private final void handleError(Throwable t) {
    }

    private final void processResponse(int status, Object body) {
        if (body instanceof CommonResponseInfo) {
            CommonResponseInfo response = (CommonResponseInfo) body;
            if (status == 200) {
                if (response.getStatus() == 1) {
                    activity.showToast(response.getMsg());
                    // 0 is View.VISIBLE. Because of this check, a repeated success leaves the
                    // verify layout showing instead of switching layouts again.
                    if (activity.llEnterPhnNo.getVisibility() == 0) {
                        activity.llEnterPhnNo.setVisibility(View.GONE);
                        activity.llVerifyPhnNo.setVisibility(View.VISIBLE);
                    }
                } else if (response.getMsg() != null) {
                    activity.tvError.setVisibility(View.VISIBLE);
                    activity.tvError.setText(response.getMsg());
                }
            }
        }
    }
}
