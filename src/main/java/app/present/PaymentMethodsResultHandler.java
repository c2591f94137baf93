/*
 * One callback type serves two requests on the payment-methods screen, told apart by the mode
 * fixed at construction. In mode 0 a payment-method list response fills the activity's adapter. In
 * any other mode a purchase-link response stores the payment reference on the activity and opens
 * the link outside the app. In both modes non-200 codes are ignored, a status other than 1 shows
 * the server message as a toast, and failures print their stack trace.
 */
package app.present;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixrotor.stringzz.activity.present.PaymentMethodsForPresentActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.PurchaseLinkResponse;

import java.util.List;

public final class PaymentMethodsResultHandler implements APIResponseCallBack {
    /**
     * Fixed per instance, so each request needs its own handler with the matching mode.
     */
    public final int mode;
    public final PaymentMethodsForPresentActivity activity;

    public PaymentMethodsResultHandler(PaymentMethodsForPresentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Object result) {
        // Mode 0 handles the payment types. Any other mode handles purchase links.
        switch (mode) {
            case 0:
                if (result instanceof PaymentMethodResponseInfo) {
                    PaymentMethodResponseInfo giftCardListResponse = (PaymentMethodResponseInfo) result;
                    if (statusCode == 200) {
                        int successCode = giftCardListResponse.getStatus();
                        PaymentMethodsForPresentActivity paymentActivity = activity;
                        if (successCode == 1) {
                            List list = giftCardListResponse.getListPaymentMethods();
                            // The list goes straight to the adapter the activity owns.
                            paymentActivity.giftCardAdapter.addAll(list);
                        } else if (giftCardListResponse.getMsg() != null) {
                            Toast.makeText(paymentActivity, "" + giftCardListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                if (result instanceof PurchaseLinkResponse) {
                    PurchaseLinkResponse purchaseLinkResponse = (PurchaseLinkResponse) result;
                    if (statusCode == 200) {
                        int successCode = purchaseLinkResponse.getStatus();
                        PaymentMethodsForPresentActivity paymentActivity = activity;
                        if (successCode == 1) {
                            // The reference is saved on the activity before the link is opened, so
                            // it stays there after the user leaves the screen.
                            paymentActivity.paymentReference = purchaseLinkResponse.getPaymentReference();
                            String linkStr = purchaseLinkResponse.getLink();
                            String linkUrl = linkStr;
                            if (!linkStr.startsWith("http://") && !linkStr.startsWith("https://")) {
                                linkUrl = "http://".concat(linkStr);
                            }
                            // ACTION_VIEW lets the system pick an app able to open the URI.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                            paymentActivity.startActivity(intent);
                        } else if (purchaseLinkResponse.getMsg() != null) {
                            Toast.makeText(paymentActivity, "" + purchaseLinkResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        switch (mode) {
            case 0:
                error.printStackTrace();
                break;
            default:
                error.printStackTrace();
                break;
        }
    }
}
