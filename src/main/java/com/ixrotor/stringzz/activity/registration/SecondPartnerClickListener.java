package com.ixrotor.stringzz.activity.registration;

import android.view.View;

/**
 * Forwards the clicked view to the second-partner congratulations dialog's submit.
 */
public final class SecondPartnerClickListener extends v0.a_2 {

    public final RegisterOTPVerificationActivity.CongratulationsSecondPartnerDialogViews views;

    public SecondPartnerClickListener(RegisterOTPVerificationActivity.CongratulationsSecondPartnerDialogViews views) {
        this.views = views;
    }

    @Override
    public final void a(View view) {
        views.submit(view);
    }
}
