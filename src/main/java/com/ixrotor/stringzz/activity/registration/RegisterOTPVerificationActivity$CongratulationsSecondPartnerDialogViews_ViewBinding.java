/*
 * Binds the continue button of the second-partner congratulations dialog onto its holder and
 * attaches a SecondPartnerClickListener constructed with that holder. The button is stored in
 * continueView so unbind can remove the listener. A missing id or a view that is not a TextView
 * throws during construction.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RegisterOTPVerificationActivity$CongratulationsSecondPartnerDialogViews_ViewBinding implements Unbinder {
    public final View continueView;

    public RegisterOTPVerificationActivity$CongratulationsSecondPartnerDialogViews_ViewBinding(RegisterOTPVerificationActivity.CongratulationsSecondPartnerDialogViews target, View source) {
        View view;
        view = Utils.findRequiredView(source, 2131362911, "field 'tvContinue' and method 'submit'");
        target.tvContinue = Utils.castView(view, 2131362911, "field 'tvContinue'", TextView.class);
        continueView = view;
        // The listener holds the holder, and through it the enclosing activity, until unbind
        // clears it.
        view.setOnClickListener(new SecondPartnerClickListener(target));
    }

    @Override
    public void unbind() {
        continueView.setOnClickListener(null);
    }
}
