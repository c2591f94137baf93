/*
 * When the clicked dialog button matches the proceed-payment label, ignoring case, it opens the
 * present payment screen with the notification's present id and item, and waits for a result. Any
 * other text does nothing.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.present.PaymentMethodsForPresentActivity;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.util.AlertMessages;

public final class PresentPurchaseHandler implements AlertMessages.AlertDialogCallback {

    public final BaseActivity activity;
    public final NotificationInfo present;

    public PresentPurchaseHandler(BaseActivity baseActivity, NotificationInfo notification) {
        this.activity = baseActivity;
        this.present = notification;
    }

    @Override
    public final void clickedButtonText(String str) {
        BaseActivity baseActivity = this.activity;
        if (str.equalsIgnoreCase(baseActivity.getString(R.string.proceed_payment))) {
            Intent intent = new Intent(baseActivity, PaymentMethodsForPresentActivity.class);
            NotificationInfo notification = this.present;
            // Both values are read from the notification when the button is pressed, not when the
            // handler is built.
            intent.putExtra("buy_present_id", notification.getPresentId());
            intent.putExtra("buy_present_item", notification.getPresentItem());
            // 163 identifies this request when the result returns to the host's onActivityResult.
            baseActivity.startActivityForResult(intent, 163);
        }
    }
}
