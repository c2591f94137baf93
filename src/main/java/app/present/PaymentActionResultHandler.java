package app.present;

import android.widget.Toast;

import com.ixrotor.stringzz.activity.present.PaymentMethodsForPresentActivity;
import com.ixrotor.stringzz.util.AppUtils;

import payments.BuyPresentStatusResponse;

import tasks.ApiTask;

import com.google.android.material.datepicker.l_2;

import app.api.ApiCallback;

public final class PaymentActionResultHandler implements ApiCallback {
    public final PaymentMethodsForPresentActivity activity;

    public PaymentActionResultHandler(PaymentMethodsForPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int statusCode, Object result) {
        // Responses of other types are ignored. A non-200 status sets the activity result to 0.
        if (result instanceof BuyPresentStatusResponse) {
            BuyPresentStatusResponse buyPresentStatusResponse = (BuyPresentStatusResponse) result;
            PaymentMethodsForPresentActivity paymentActivity = activity;
            if (statusCode == 200) {
                if (buyPresentStatusResponse.getStatus() == 1) {
                    // Payment code 4 shows a two-button dialog whose action starts ApiTask 20.
                    boolean isIncompleteCase = buyPresentStatusResponse.getPaymentStatus().getCode() == 4;
                    PaymentActionResultHandler handler = this;
                    if (isIncompleteCase) {
                        AppUtils.showAlertDialog(paymentActivity, 0, paymentActivity.getString(2131952554), buyPresentStatusResponse.getMessage(), paymentActivity.getString(2131952465), paymentActivity.getString(2131952096), new ApiTask(20, handler));
                    } else {
                        // Codes 3 and 5 show a one-button dialog. Any other code leaves the screen
                        // through onBackPressed.
                        boolean isPendingOrUnknownStatus = buyPresentStatusResponse.getPaymentStatus().getCode() == 3;
                        if (!isPendingOrUnknownStatus) {
                            isPendingOrUnknownStatus = buyPresentStatusResponse.getPaymentStatus().getCode() == 5;
                        }

                        if (isPendingOrUnknownStatus) {
                            AppUtils.showAlertDialog(paymentActivity, 0, paymentActivity.getString(2131951737), buyPresentStatusResponse.getMessage(), paymentActivity.getString(2131952330), null, new l_2(23, handler));
                        } else {
                            paymentActivity.onBackPressed();
                        }
                    }
                } else if (buyPresentStatusResponse.getMessage() != null) {
                    Toast.makeText(paymentActivity, "" + buyPresentStatusResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                paymentActivity.setResult(0);
            }
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        error.printStackTrace();
    }
}
