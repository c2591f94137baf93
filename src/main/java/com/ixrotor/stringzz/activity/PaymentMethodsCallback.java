package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import app.api.ApiCallback;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.GiftCardStatusResponse;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Handles the gift card payment status. Success and failure dialogs pass their button choice to
 * PaymentDialogListener.
 */
public final class PaymentMethodsCallback implements ApiCallback {
    public final PaymentMethodsForGiftCardsActivity activity;

    public PaymentMethodsCallback(PaymentMethodsForGiftCardsActivity activity) {
        this.activity = activity;
    }

    @Override public final void onResponse(int code, Object response) {
        if (response instanceof GiftCardStatusResponse) {
            GiftCardStatusResponse giftStatus = (GiftCardStatusResponse) response;
            if (code == 200) {

                // getData() must not be null when status is 1.
                if (giftStatus.getStatus() == 1) {
                    // A null payment status leaves the screen with no dialog. Only "paid", in any
                    // case, counts as success. Any other value shows the failure dialog with a
                    // single retry button.
                    if(giftStatus.getData().getPaymentStatus() != null){
                        if(giftStatus.getData().getPaymentStatus().equalsIgnoreCase("paid")){
                            AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.payment_success),giftStatus.getMessage(), activity.getString(R.string.send_giftcard), activity.getString(R.string.my_activities), new PaymentDialogListener(this,0));
                        }
                        else{
                            AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.payment_failed),giftStatus.getMessage(), activity.getString(R.string.re_try), null, new PaymentDialogListener(this,1));
                        }
                    }
                    else{
                        activity.onBackPressed();
                    }
                } else {
                    if (giftStatus.getMessage() != null)
                        Toast.makeText(activity, "" + giftStatus.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Failures are only logged, and the screen stays as it is.
     */
    @Override public final void onFailure(Throwable throwable) {
        throwable.printStackTrace();
    }
}
