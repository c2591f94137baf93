/*
 * Handles two replies for the voucher payment screen, chosen by mode. Mode 0 takes the payment
 * method list and passes it to showPaymentMethods. Any other mode takes a purchase link, stores
 * its order id and opens the link with an ACTION_VIEW intent. A reply with a status other than 1
 * shows the server message: as a toast for the list and as an alert for the link. Non-200 replies
 * and other response types are ignored, and failures in both modes only print the stack trace.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.PurchaseLinkResponse;
import com.ixrotor.stringzz.util.AppUtils;

public final class PaymentResultCallback implements APIResponseCallBack {
    public final PaymentMethodsForVoucherActivity activity;

    public final int mode;

    public PaymentResultCallback(PaymentMethodsForVoucherActivity activity2, int mode) {
        this.mode = mode;
        this.activity = activity2;
    }

    @Override
    public final void onSuccess(int statusCode, Object response) {
        switch (this.mode) {
            case 0:
                if (response instanceof PaymentMethodResponseInfo) {
                    PaymentMethodResponseInfo giftCardListResponse = (PaymentMethodResponseInfo) response;
                    if (statusCode == 200) {
                        if (giftCardListResponse.getStatus() == 1) {
                            this.activity.showPaymentMethods(giftCardListResponse.getListPaymentMethods());
                            return;
                        } else if (giftCardListResponse.getMsg() != null) {
                            Toast.makeText(this.activity, "" + giftCardListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (response instanceof PurchaseLinkResponse) {
                    PurchaseLinkResponse purchaseLinkResponse = (PurchaseLinkResponse) response;
                    if (statusCode == 200) {
                        if (purchaseLinkResponse.getStatus() == 1) {
                            // Stored before the link is opened, so the activity still holds the
                            // order id when the user comes back from the payment page.
                            this.activity.giftCardTransactionId = purchaseLinkResponse.getOrderId();
                            String packageUrl = purchaseLinkResponse.getUrl();
                            if (!packageUrl.startsWith("http://") && !packageUrl.startsWith("https://")) {
                                packageUrl = "http://" + packageUrl;
                            }
                            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(packageUrl)));
                            return;
                        } else if (purchaseLinkResponse.getMsg() != null) {
                            AppUtils.showAlertDialog(this.activity, 0, this.activity.getString(2131952522), purchaseLinkResponse.getMsg(), this.activity.getString(2131952330), (String) null, new ActionDispatcher(15, this));
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.mode) {
            case 0:
                th.printStackTrace();
                return;
            default:
                th.printStackTrace();
                return;
        }
    }
}
