/*
 * Sends each click that passes ClickDebounceListener on to the first-partner dialog holder's
 * submit; it behaves the same as FirstPartnerClickListener.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class FirstPartnerSubmitListener extends ClickDebounceListener {

    /**
     * The holder whose submit receives the clicked view.
     */
    public final RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner;

    public FirstPartnerSubmitListener(RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner) {
        this.partner = partner;
    }

    @Override
    public final void onDebouncedClick(View view) {
        partner.submit(view);
    }
}
