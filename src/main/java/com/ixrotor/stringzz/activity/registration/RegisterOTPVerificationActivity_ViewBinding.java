/*
 * Wires RegisterOTPVerificationActivity's views. The toolbar, six code fields, error text and
 * three buttons are looked up under source by id and assigned to the activity's fields. The
 * resend, previous and verify buttons each get an OtpActionListener holding the activity and a
 * distinct index: 0, 1 or 2. Each button is also kept in a final field so unbind can remove its
 * listener. Every lookup is required, so a layout that lacks any of these ids, or has the wrong
 * view type for one, fails while the binding is being constructed.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import clicks.OtpActionListener;

public class RegisterOTPVerificationActivity_ViewBinding implements Unbinder {
    /**
     * These three view fields exist only so that unbind can reach the buttons again.
     */
    public final View resendCodeView;

    public final View previousView;

    public final View verifyView;

    public RegisterOTPVerificationActivity_ViewBinding(RegisterOTPVerificationActivity target, View source) {
        // These ids are the same values that RegisterOTPVerificationActivity.submit compares
        // against. Changing one here means changing the matching test there.
        target.toolbar = Utils.findRequiredViewAsType(source, 2131362827, "field 'toolbar'", Toolbar.class);
        target.etCode1 = Utils.castView(Utils.findRequiredView(source, 2131362086, "field 'etCode1'"), 2131362086, "field 'etCode1'", EditText.class);
        target.etCode2 = Utils.castView(Utils.findRequiredView(source, 2131362087, "field 'etCode2'"), 2131362087, "field 'etCode2'", EditText.class);
        target.etCode3 = Utils.castView(Utils.findRequiredView(source, 2131362088, "field 'etCode3'"), 2131362088, "field 'etCode3'", EditText.class);
        target.etCode4 = Utils.castView(Utils.findRequiredView(source, 2131362089, "field 'etCode4'"), 2131362089, "field 'etCode4'", EditText.class);
        target.etCode5 = Utils.castView(Utils.findRequiredView(source, 2131362090, "field 'etCode5'"), 2131362090, "field 'etCode5'", EditText.class);
        target.etCode6 = Utils.castView(Utils.findRequiredView(source, 2131362091, "field 'etCode6'"), 2131362091, "field 'etCode6'", EditText.class);
        // A single local is reused for each button. Every button is saved to its final field
        // before the local is reassigned.
        View view;
        view = Utils.findRequiredView(source, 2131363072, "field 'tvResendCode' and method 'submit'");
        target.tvResendCode = Utils.castView(view, 2131363072, "field 'tvResendCode'", TextView.class);
        resendCodeView = view;
        // The listeners differ only in the index they are given.
        view.setOnClickListener(new OtpActionListener(target,0));
        view = Utils.findRequiredView(source, 2131363044, "field 'tvPrevious' and method 'submit'");
        target.tvPrevious = Utils.castView(view, 2131363044, "field 'tvPrevious'", TextView.class);
        previousView = view;
        view.setOnClickListener(new OtpActionListener(target,1));
        view = Utils.findRequiredView(source, 2131363132, "field 'tvVerify' and method 'submit'");
        target.tvVerify = Utils.castView(view, 2131363132, "field 'tvVerify'", TextView.class);
        verifyView = view;
        view.setOnClickListener(new OtpActionListener(target,2));
        target.tvError = Utils.castView(Utils.findRequiredView(source, 2131362940, "field 'tvError'"), 2131362940, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        // Detaches all three listeners. The activity's view fields keep their references.
        resendCodeView.setOnClickListener(null);
        previousView.setOnClickListener(null);
        verifyView.setOnClickListener(null);
    }
}
