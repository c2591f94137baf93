/*
 * Binds the views of RegisterVerifyEmailActivity. The toolbar, the enter-email and verify-email
 * layouts, the email field, error text, button row, email-sent text and six code fields are
 * assigned to the activity's fields by id. Five clickable text views each get a
 * VerifyEmailActionListener holding the activity and their own index from 0 to 4: previous,
 * activate, change email, resend code and verify. Each of the five is kept in a final field.
 * unbind detaches all five listeners and leaves the activity's fields in place. Every lookup is
 * required, so construction throws if the layout lacks an id or holds the wrong view type for it.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import clicks.VerifyEmailActionListener;

public class RegisterVerifyEmailActivity_ViewBinding implements Unbinder {
    /**
     * One field per clickable view, matching the listener indexes: previous is 0, activate 1,
     * change email 2, resend 3 and verify 4.
     */
    public final View previousView;
    public final View activateView;
    public final View changeEmailView;
    public final View resendCodeView;
    public final View verifyView;

    public RegisterVerifyEmailActivity_ViewBinding(RegisterVerifyEmailActivity target, View source) {
        // This binding uses the same id values as the OTP screen's binding for the toolbar,
        // tvError, the code fields, tvPrevious, tvResendCode and tvVerify, so both layouts must
        // contain each of them.
        target.toolbar = Utils.findRequiredViewAsType(source, 2131362827, "field 'toolbar'", Toolbar.class);
        target.llEnterEmail = Utils.castView(Utils.findRequiredView(source, 2131362334, "field 'llEnterEmail'"), 2131362334, "field 'llEnterEmail'", LinearLayout.class);
        target.llVerifyEmail = Utils.castView(Utils.findRequiredView(source, 2131362412, "field 'llVerifyEmail'"), 2131362412, "field 'llVerifyEmail'", LinearLayout.class);
        target.etEmail = Utils.castView(Utils.findRequiredView(source, 2131362094, "field 'etEmail'"), 2131362094, "field 'etEmail'", EditText.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, 2131362940, "field 'tvError'"), 2131362940, "field 'tvError'", TextView.class);
        target.llEmailButtons = Utils.castView(Utils.findRequiredView(source, 2131362332, "field 'llEmailButtons'"), 2131362332, "field 'llEmailButtons'", LinearLayout.class);
        // The local is reused for every clickable view, so each one is stored in its final field
        // before the next lookup.
        View view;
        view = Utils.findRequiredView(source, 2131363044, "field 'tvPrevious' and method 'submit'");
        target.tvPrevious = Utils.castView(view, 2131363044, "field 'tvPrevious'", TextView.class);
        previousView = view;
        view.setOnClickListener(new VerifyEmailActionListener(target,0));
        view = Utils.findRequiredView(source, 2131362860, "field 'tvActivate' and method 'submit'");
        target.tvActivate = Utils.castView(view, 2131362860, "field 'tvActivate'", TextView.class);
        activateView = view;
        view.setOnClickListener(new VerifyEmailActionListener(target,1));

        // Plain lookups are mixed in between the listener wiring. Their position only affects
        // which missing view is reported first.
        target.tvAnEmailSent = Utils.castView(Utils.findRequiredView(source, 2131362866, "field 'tvAnEmailSent'"), 2131362866, "field 'tvAnEmailSent'", TextView.class);
        target.etCode1 = Utils.castView(Utils.findRequiredView(source, 2131362086, "field 'etCode1'"), 2131362086, "field 'etCode1'", EditText.class);
        target.etCode2 = Utils.castView(Utils.findRequiredView(source, 2131362087, "field 'etCode2'"), 2131362087, "field 'etCode2'", EditText.class);
        target.etCode3 = Utils.castView(Utils.findRequiredView(source, 2131362088, "field 'etCode3'"), 2131362088, "field 'etCode3'", EditText.class);
        target.etCode4 = Utils.castView(Utils.findRequiredView(source, 2131362089, "field 'etCode4'"), 2131362089, "field 'etCode4'", EditText.class);
        target.etCode5 = Utils.castView(Utils.findRequiredView(source, 2131362090, "field 'etCode5'"), 2131362090, "field 'etCode5'", EditText.class);
        target.etCode6 = Utils.castView(Utils.findRequiredView(source, 2131362091, "field 'etCode6'"), 2131362091, "field 'etCode6'", EditText.class);
        view = Utils.findRequiredView(source, 2131362885, "field 'tvChangeEmail' and method 'submit'");
        target.tvChangeEmail = Utils.castView(view, 2131362885, "field 'tvChangeEmail'", TextView.class);
        changeEmailView = view;
        // Index 2 goes to change email, which is bound after the code fields and before resend and
        // verify.
        view.setOnClickListener(new VerifyEmailActionListener(target,2));
        view = Utils.findRequiredView(source, 2131363072, "field 'tvResendCode' and method 'submit'");
        target.tvResendCode = Utils.castView(view, 2131363072, "field 'tvResendCode'", TextView.class);
        resendCodeView = view;
        view.setOnClickListener(new VerifyEmailActionListener(target,3));
        view = Utils.findRequiredView(source, 2131363132, "field 'tvVerify' and method 'submit'");
        target.tvVerify = Utils.castView(view, 2131363132, "field 'tvVerify'", TextView.class);
        verifyView = view;
        // Verify takes the last index, 4.
        view.setOnClickListener(new VerifyEmailActionListener(target,4));
    }

    @Override
    public void unbind() {

        // Clears the five listeners in the same order they were attached. The activity's field
        // references are left untouched.
        previousView.setOnClickListener(null);
        activateView.setOnClickListener(null);
        changeEmailView.setOnClickListener(null);
        resendCodeView.setOnClickListener(null);
        verifyView.setOnClickListener(null);
    }
}
