/*
 * Wires ChangeEmailAddressActivity to its inflated layout. Each bound field of the activity is
 * looked up by resource id in the given root view and cast to its declared type. Three clickable
 * views get ChangeEmailClickListener instances that route taps to the activity. Those three views
 * are kept in fields so that unbind can detach their listeners later. Lookups go through
 * findRequiredView, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeEmailAddressActivity_ViewBinding implements Unbinder {
    public final View verifyButton;
    public final View resendButton;
    /**
     * This view has no matching field in the activity; it is found only to receive a click
     * listener. This reference is the only handle unbind has on it.
     */
    public final View sendButton;


    public ChangeEmailAddressActivity_ViewBinding(ChangeEmailAddressActivity activity, View view) {
        // The toolbar uses the one-step typed lookup. The other views are found first and then
        // cast, and the description string names the field in any error.
        activity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, 2131362827, "field 'toolbar'", Toolbar.class);
        activity.llEnterEmail = (LinearLayout) Utils.castView(Utils.findRequiredView(view, 2131362334, "field 'llEnterEmail'"), 2131362334, "field 'llEnterEmail'", LinearLayout.class);
        activity.llVerifyEmail = (LinearLayout) Utils.castView(Utils.findRequiredView(view, 2131362412, "field 'llVerifyEmail'"), 2131362412, "field 'llVerifyEmail'", LinearLayout.class);
        activity.etEmail = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362094, "field 'etEmail'"), 2131362094, "field 'etEmail'", EditText.class);
        activity.tvError = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362940, "field 'tvError'"), 2131362940, "field 'tvError'", TextView.class);
        activity.tvErrorCode = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362941, "field 'tvErrorCode'"), 2131362941, "field 'tvErrorCode'", TextView.class);
        activity.llEmailButtons = (LinearLayout) Utils.castView(Utils.findRequiredView(view, 2131362332, "field 'llEmailButtons'"), 2131362332, "field 'llEmailButtons'", LinearLayout.class);

        // The assignment inside the argument stores the found view in verifyButton before the
        // cast. That one object is both activity.tvVerify and the view that receives the listener
        // below.
        activity.tvVerify = (TextView) Utils.castView(verifyButton = Utils.findRequiredView(view, 2131363132, "field 'tvVerify' and method 'submit'"), 2131363132, "field 'tvVerify'", TextView.class);
        // Each clickable view gets its own listener instance. The three instances differ only in
        // the integer passed: 0, 1 and 2.
        verifyButton.setOnClickListener(new ChangeEmailClickListener(activity, 0));
        activity.tvAnEmailSent = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362866, "field 'tvAnEmailSent'"), 2131362866, "field 'tvAnEmailSent'", TextView.class);

        // The six code fields are bound in the same order in which the activity later joins their
        // text into the code.
        activity.etCode1 = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362086, "field 'etCode1'"), 2131362086, "field 'etCode1'", EditText.class);
        activity.etCode2 = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362087, "field 'etCode2'"), 2131362087, "field 'etCode2'", EditText.class);
        activity.etCode3 = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362088, "field 'etCode3'"), 2131362088, "field 'etCode3'", EditText.class);
        activity.etCode4 = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362089, "field 'etCode4'"), 2131362089, "field 'etCode4'", EditText.class);
        activity.etCode5 = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362090, "field 'etCode5'"), 2131362090, "field 'etCode5'", EditText.class);
        activity.etCode6 = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362091, "field 'etCode6'"), 2131362091, "field 'etCode6'", EditText.class);
        activity.tvResendCode = (TextView) Utils.castView(resendButton = Utils.findRequiredView(view, 2131363072, "field 'tvResendCode' and method 'submit'"), 2131363072, "field 'tvResendCode'", TextView.class);
        resendButton.setOnClickListener(new ChangeEmailClickListener(activity, 1));

        (sendButton = Utils.findRequiredView(view, 2131363104, "method 'submit'"))
                .setOnClickListener(new ChangeEmailClickListener(activity, 2));
    }

    @Override
    public void unbind() {
        // Only the listeners are cleared. The activity's view fields still hold their references
        // after unbinding.
        verifyButton.setOnClickListener(null);
        resendButton.setOnClickListener(null);
        sendButton.setOnClickListener(null);
    }
}
