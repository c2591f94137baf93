/*
 * Copies LoginOTPVerificationActivity's toolbar, error text, six code boxes and two buttons into
 * its fields. Both buttons get one debounced listener, which calls submit with the tapped view.
 * unbind later removes that listener from both buttons.
 */
package com.ixrotor.stringzz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the login code screen; verify and resend go to submit.
 */
public class LoginOTPVerificationActivity_ViewBinding implements Unbinder {
    public final View verifyView;
    public final View resendCodeView;

    /**
     * A missing id or a mismatched view type throws during this constructor, before any listener
     * is set.
     */
    public LoginOTPVerificationActivity_ViewBinding(final LoginOTPVerificationActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify' and method 'submit'", TextView.class);
        target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tvResendCode, "field 'tvResendCode' and method 'submit'", TextView.class);
        target.etCode1 = Utils.findRequiredViewAsType(source, R.id.etCode1, "field 'etCode1'", EditText.class);
        target.etCode2 = Utils.findRequiredViewAsType(source, R.id.etCode2, "field 'etCode2'", EditText.class);
        target.etCode3 = Utils.findRequiredViewAsType(source, R.id.etCode3, "field 'etCode3'", EditText.class);
        target.etCode4 = Utils.findRequiredViewAsType(source, R.id.etCode4, "field 'etCode4'", EditText.class);
        target.etCode5 = Utils.findRequiredViewAsType(source, R.id.etCode5, "field 'etCode5'", EditText.class);
        target.etCode6 = Utils.findRequiredViewAsType(source, R.id.etCode6, "field 'etCode6'", EditText.class);
        // One instance serves both verify and resend, so submit has to tell them apart by the view
        // it receives.
        ClickDebounceListener listener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        };
        // Kept so that unbind reaches these same views even if the activity's fields are
        // reassigned later.
        verifyView = target.tvVerify;
        verifyView.setOnClickListener(listener);
        resendCodeView = target.tvResendCode;
        resendCodeView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        // Both listeners are cleared. The activity's view fields stay set, and a second call does
        // not throw.
        verifyView.setOnClickListener(null);
        resendCodeView.setOnClickListener(null);
    }
}
