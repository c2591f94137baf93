/*
 * Turns the result of a gift voucher payment into a dialog on PaymentMethodsForVoucherActivity.
 * With HTTP 200 and status 1, a payment_status of paid, in any letter case, shows the success
 * dialog. Any other non-null value shows a failure dialog with a retry button. Both dialogs send
 * their clicks to PaymentDialogListener. A null payment_status just goes back, a status other than
 * 1 toasts the message, and failures are only printed.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.PayForGiftVoucherTransactionResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

public final class PaymentMethodsCallback implements APIResponseCallBack {
    public final PaymentMethodsForVoucherActivity activity;

    public PaymentMethodsCallback(PaymentMethodsForVoucherActivity activity) {
        this.activity = activity;
    }

    @Override public final void onSuccess(int code, Object response) {
        if (response instanceof PayForGiftVoucherTransactionResponseInfo) {
            PayForGiftVoucherTransactionResponseInfo giftStatus = (PayForGiftVoucherTransactionResponseInfo) response;
            if (code == 200) {

                if (giftStatus.getStatus() == 1) {
                    if(giftStatus.getData().getPayment_status() != null){
                        if(giftStatus.getData().getPayment_status().equalsIgnoreCase("paid")){
                            AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.payment_success),giftStatus.getMsg(), activity.getString(R.string.send_giftcard), activity.getString(R.string.my_activities), new PaymentDialogListener(this,0));
                        }
                        else{
                            // null is passed as the second button label. Listener action 1 goes
                            // back whichever label arrives.
                            AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.payment_failed),giftStatus.getMsg(), activity.getString(R.string.re_try), null, new PaymentDialogListener(this,1));
                        }
                    }
                    else{
                        activity.onBackPressed();
                    }
                } else {
                    if (giftStatus.getMsg() != null)
                        Toast.makeText(activity, "" + giftStatus.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override public final void onFailure(Throwable throwable) {
        throwable.printStackTrace();
    }
}
