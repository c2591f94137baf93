/*
 * Handles the buttons of the payment result dialogs shown by PaymentMethodsCallback. Action 0
 * belongs to the success dialog. There send_giftcard opens SentActivity with package_type 2, and
 * my_activities opens DashboardActivity. Any other action belongs to the failure dialog and goes
 * back whichever button is pressed.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AlertMessages;

public final class PaymentDialogListener implements AlertMessages.AlertDialogCallback {
    public final PaymentMethodsCallback parent;
    public final int action;

    public PaymentDialogListener(PaymentMethodsCallback parent, int action) {
        this.parent = parent;
        this.action = action;
    }

    @Override public final void clickedButtonText(String str) {
        switch(this.action){
            case 0: {
                if(str.equalsIgnoreCase(parent.activity.getString(R.string.send_giftcard))){
                    Intent intent = new Intent(parent.activity, SentActivity.class);
                    intent.putExtra("package_type", 2);
                    parent.activity.startActivity(intent);
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity, so pressing back cannot return to the payment flow.
                    parent.activity.finishAffinity();
                }
                else if(str.equalsIgnoreCase(parent.activity.getString(R.string.my_activities))){
                    Intent intent = new Intent(parent.activity, DashboardActivity.class);
                    parent.activity.startActivity(intent);
                    parent.activity.finishAffinity();
                }
                return;
            }
            default: {
                parent.activity.onBackPressed();
                return;
            }
        }
    }
}
