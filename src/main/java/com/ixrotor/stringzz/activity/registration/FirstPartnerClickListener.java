package com.ixrotor.stringzz.activity.registration;

import android.view.View;

/**
 * Forwards the clicked view to the first-partner congratulations dialog's submit.
 */
public final class FirstPartnerClickListener extends v0.a_2 {

    public final RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner;

    public FirstPartnerClickListener(RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews partner) {
        this.partner = partner;
    }

    @Override
    public final void a(View view) {
        partner.submit(view);
    }
}
