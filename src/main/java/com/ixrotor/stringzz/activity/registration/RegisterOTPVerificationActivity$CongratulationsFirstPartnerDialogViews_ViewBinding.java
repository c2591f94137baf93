/*
 * Binds the first-partner congratulations dialog's views onto its holder object: the couple-code
 * text, a share button and a continue button. The share and continue buttons each get their own
 * listener class, constructed with the holder. Both buttons are kept in fields so unbind can clear
 * their listeners. Each lookup throws if source lacks the id or the view is not a TextView.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RegisterOTPVerificationActivity$CongratulationsFirstPartnerDialogViews_ViewBinding implements Unbinder {
    public final View shareView;
    public final View continueView;

    public RegisterOTPVerificationActivity$CongratulationsFirstPartnerDialogViews_ViewBinding(RegisterOTPVerificationActivity.CongratulationsFirstPartnerDialogViews target, View source) {
        target.tvCoupleCode =
                Utils.findRequiredViewAsType(source, 2131362915, "field 'tvCoupleCode'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, 2131363090, "field 'tvShare' and method 'submit'");
        target.tvShare = Utils.castView(view, 2131363090, "field 'tvShare'", TextView.class);
        // The local view is reused for the continue button next, so the share button has to be
        // saved here first.
        shareView = view;
        view.setOnClickListener(new FirstPartnerClickListener(target));

        view = Utils.findRequiredView(source, 2131362911, "field 'tvContinue' and method 'submit'");
        target.tvContinue = Utils.castView(view, 2131362911, "field 'tvContinue'", TextView.class);
        continueView = view;
        // The continue button gets a different listener class from the share button, although both
        // descriptions name method 'submit'.
        view.setOnClickListener(new FirstPartnerSubmitListener(target));
    }

    @Override
    public void unbind() {
        // Clears both listeners in the same order they were set. The holder's fields stay
        // assigned.
        shareView.setOnClickListener(null);
        continueView.setOnClickListener(null);
    }
}
