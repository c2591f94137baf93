/*
 * Forwards every click that ClickDebounceListener lets through to submit on the first-partner
 * congratulations dialog holder, passing the clicked view unchanged.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class FirstPartnerClickListener extends ClickDebounceListener {

    /**
     * The holder must already be bound to its dialog views before a click arrives.
     */
    public final RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner;

    public FirstPartnerClickListener(RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner) {
        this.partner = partner;
    }

    @Override
    public final void onDebouncedClick(View view) {
        partner.submit(view);
    }
}
