/*
 * Handles the package payment status reply. A 200 reply with status 1 is dispatched on
 * paymentStatus. Status 4 shows a two-button dialog handled by PaymentDialogCallback mode 0.
 * Status 3 or 5 shows a dialog whose callback, mode 1, goes back. Any other value goes back at
 * once. A reply with any other status shows the server message. Non-200 replies and other response
 * types are ignored, and a failed call only prints its stack trace.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.PackageStatusResponse;
import com.ixrotor.stringzz.util.AppUtils;

public final class PaymentPackageCallback implements APIResponseCallBack {
    public final PaymentMethodsForPackageActivity activity;

    public PaymentPackageCallback(PaymentMethodsForPackageActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onSuccess(int statusCode, Object response) {
        if (response instanceof PackageStatusResponse) {
            PackageStatusResponse packageStatusResponse = (PackageStatusResponse) response;
            if (statusCode == 200) {
                if (packageStatusResponse.getStatus() == 1) {
                    if (packageStatusResponse.getData().getPaymentStatus() == 4) {
                        // These two button labels are the same resources that
                        // PaymentDialogCallback mode 0 compares against. Changing one side alone
                        // breaks the match.
                        AppUtils.showAlertDialog(this.activity, 0, this.activity.getString(2131952554), packageStatusResponse.getMsg(), this.activity.getString(2131952464), this.activity.getString(2131952096), new PaymentDialogCallback(this, 0));
                    } else if (packageStatusResponse.getData().getPaymentStatus() == 3 || packageStatusResponse.getData().getPaymentStatus() == 5) {
                        AppUtils.showAlertDialog(this.activity, 0, this.activity.getString(2131951737), packageStatusResponse.getMsg(), this.activity.getString(2131952330), null, new PaymentDialogCallback(this, 1));
                    } else {
                        this.activity.onBackPressed();
                    }
                } else if (packageStatusResponse.getMsg() != null) {
                    Toast.makeText(this.activity, "" + packageStatusResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        th.printStackTrace();
    }
}
