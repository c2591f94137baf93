/*
 * Passes each click accepted by ClickDebounceListener to submit on the second-partner
 * congratulations dialog holder, together with the clicked view.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SecondPartnerClickListener extends ClickDebounceListener {

    /**
     * Holder created and bound by RegisterResponseCallback when registration finishes for user
     * type 4.
     */
    public final RegisterOTPVerificationActivity.CongratulationsSecondPartnerDialogViews views;

    public SecondPartnerClickListener(RegisterOTPVerificationActivity.CongratulationsSecondPartnerDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onDebouncedClick(View view) {
        views.submit(view);
    }
}
