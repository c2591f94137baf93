package com.ixrotor.stringzz.activity.registration;

import android.view.View;

/**
 * Forwards the view to the first-partner dialog's submit, the same as FirstPartnerClickListener.
 */
public final class FirstPartnerSubmitListener extends v0.a_2 {

    public final RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner;

    public FirstPartnerSubmitListener(RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner) {
        this.partner = partner;
    }

    @Override
    public final void a(View view) {
        partner.submit(view);
    }
}
