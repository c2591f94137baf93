/*
 * Reacts to the buttons of the package payment dialogs. Mode 0 compares the pressed button's text,
 * ignoring case, with two string resources. One opens SentActivity with package_type 3, the other
 * opens DashboardActivity, and any other text does nothing. Other modes go back whatever was
 * pressed.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.util.AlertMessages;

public final class PaymentDialogCallback implements AlertMessages.AlertDialogCallback {
    public final int mode;

    public final PaymentPackageCallback parent;

    public PaymentDialogCallback(PaymentPackageCallback parent, int mode2) {
        this.mode = mode2;
        this.parent = parent;
    }

    @Override
    public final void clickedButtonText(String name) {
        switch (this.mode) {
            case 0:
                if (name.equalsIgnoreCase(this.parent.activity.getString(2131952464))) {
                    Intent intent = new Intent(this.parent.activity, SentActivity.class);
                    intent.putExtra("package_type", 3);
                    this.parent.activity.startActivity(intent);
                    // finishAffinity closes this activity and those below it in the task, so back
                    // cannot return into the payment screens.
                    this.parent.activity.finishAffinity();
                    return;
                } else if (name.equalsIgnoreCase(this.parent.activity.getString(2131952096))) {
                    this.parent.activity.startActivity(new Intent(this.parent.activity, DashboardActivity.class));
                    this.parent.activity.finishAffinity();
                    return;
                } else {
                    return;
                }
            default:
                this.parent.activity.onBackPressed();
                return;
        }
    }
}
