/*
 * Handles the response to a present-purchase status request made from the payment-methods screen.
 * A call with HTTP 200 and status 1 chooses what to show from the payment status code. A status
 * other than 1 shows the server message as a toast, and any other HTTP code sets the activity's
 * result to 0. Responses of other types are ignored, and failures only print their stack trace.
 */
package app.present;

import android.content.Intent;
import android.widget.Toast;

import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.activity.SentActivity;
import com.ixrotor.stringzz.activity.present.PaymentMethodsForPresentActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.BuyPresentStatusResponse;
import com.ixrotor.stringzz.util.AppUtils;

public final class PaymentActionResultHandler implements APIResponseCallBack {
    public final PaymentMethodsForPresentActivity activity;

    public PaymentActionResultHandler(PaymentMethodsForPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Object result) {
        // A result of any other type falls through with no dialog, toast or result.
        if (result instanceof BuyPresentStatusResponse) {
            BuyPresentStatusResponse buyPresentStatusResponse = (BuyPresentStatusResponse) result;
            PaymentMethodsForPresentActivity paymentActivity = activity;
            if (statusCode == 200) {
                if (buyPresentStatusResponse.getStatus() == 1) {
                    // Payment code 4 (paid) shows a two-button dialog: the sent presents or the
                    // dashboard, either way closing the payment screens below.
                    boolean isIncompleteCase = buyPresentStatusResponse.getPaymentStatus().getCode() == 4;
                    if (isIncompleteCase) {
                        AppUtils.showAlertDialog(paymentActivity, 0, paymentActivity.getString(2131952554), buyPresentStatusResponse.getMsg(), paymentActivity.getString(2131952465), paymentActivity.getString(2131952096), buttonText -> {
                            // The lambda gets the label of the tapped button, so it matches
                            // against the same two resource strings used to build the dialog,
                            // ignoring case; finishAffinity then finishes this screen and those
                            // below it in the task.
                            if (buttonText.equalsIgnoreCase(paymentActivity.getString(2131952465))) {
                                Intent intent = new Intent(paymentActivity, SentActivity.class);
                                intent.putExtra("package_type", 1);
                                paymentActivity.startActivity(intent);
                                paymentActivity.finishAffinity();
                            } else if (buttonText.equalsIgnoreCase(paymentActivity.getString(2131952096))) {
                                paymentActivity.startActivity(new Intent(paymentActivity, DashboardActivity.class));
                                paymentActivity.finishAffinity();
                            }
                        });
                    } else {
                        // Codes 3 and 5 share one branch. For code 5 the first test is false and
                        // the second is true, so the dialog shows; for code 2 both are false and
                        // the screen goes straight back.
                        boolean isPendingOrUnknownStatus = buyPresentStatusResponse.getPaymentStatus().getCode() == 3;
                        if (!isPendingOrUnknownStatus) {
                            isPendingOrUnknownStatus = buyPresentStatusResponse.getPaymentStatus().getCode() == 5;
                        }

                        if (isPendingOrUnknownStatus) {
                            // Only one button label is given, and any tap returns to the previous
                            // screen.
                            AppUtils.showAlertDialog(paymentActivity, 0, paymentActivity.getString(2131951737), buyPresentStatusResponse.getMsg(), paymentActivity.getString(2131952330), null, buttonText -> paymentActivity.onBackPressed());
                        } else {
                            paymentActivity.onBackPressed();
                        }
                    }
                } else if (buyPresentStatusResponse.getMsg() != null) {
                    Toast.makeText(paymentActivity, "" + buyPresentStatusResponse.getMsg(), Toast.LENGTH_SHORT).show();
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
