/*
 * Reacts on ChangeEmailAddressActivity to the API replies of the address change by switching its
 * panes, showing errors or saving the new address. A reply counts only when the HTTP code is 200
 * and the body is a CommonResponseInfo; anything else is ignored silently. Body status 1 means
 * success. Other statuses show the server's message when there is one, and nothing when it is
 * null.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

// Mode 0 handles the code request for the new e-mail address, any other mode the code verification.
public final class VerificationCallback implements APIResponseCallBack {
    public final int mode;
    public final ChangeEmailAddressActivity activity;

    public VerificationCallback(ChangeEmailAddressActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onSuccess(int status, Object body) {
        if (!(body instanceof CommonResponseInfo) || status != 200) {
            return;
        }
        CommonResponseInfo response = (CommonResponseInfo) body;
        switch (mode) {
            case 0:
                if (response.getStatus() == 1) {
                    activity.showToast(response.getMsg());
                    // The switch from the entry pane to the verify pane happens only while the
                    // entry pane is visible, so a repeated code request just shows the toast.
                    if (activity.llEnterEmail.getVisibility() == View.VISIBLE) {
                        activity.llEnterEmail.setVisibility(View.GONE);
                        activity.llVerifyEmail.setVisibility(View.VISIBLE);
                    }
                } else if (response.getMsg() != null) {
                    activity.tvError.setVisibility(View.VISIBLE);
                    activity.tvError.setText(response.getMsg());
                }
                return;
            default:
                if (response.getStatus() == 1) {
                    activity.showToast(activity.getString(R.string.email_update_success));
                    // The activity's email field becomes the saved user's address, so it must
                    // already hold the new address. The stored user is saved before the screen
                    // closes.
                    activity.user.setEmail(activity.email);
                    AppUtils.saveUserInfo(activity, activity.user);
                    activity.finish();
                } else if (response.getMsg() != null) {
                    activity.tvErrorCode.setVisibility(View.VISIBLE);
                    activity.tvErrorCode.setText(response.getMsg());
                }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        // A failed code request (mode 0) only prints the stack trace. A failed verification also
        // shows the exception's message, or its toString when the message is null, under the code
        // field.
        if (mode != 0) {
            activity.tvErrorCode.setVisibility(View.VISIBLE);
            activity.tvErrorCode.setText(t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }
}
