/*
 * Binds the change-phone screen's views into ChangePhoneNoActivity's fields by id and attaches a
 * ChangePhoneClickListener to three of them. Each find takes a description string that is used
 * only in the error ButterKnife raises when a required view is missing from the layout. The three
 * clickable views are kept in fields, because unbind needs them to remove the listeners it added.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.ixrotor.stringzz.R;

/**
 * Binds the layout views to ChangePhoneNoActivity fields by id and wires three clickable views,
 * each listener with its own index: 0 for verify, 1 for resend, 2 for send.
 */
public class ChangePhoneNoActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach this view's listener; the activity holds the same view in
     * tvVerify.
     */
    public final View verifyButton;
    public final View resendButton;
    public final View sendButton;

    public ChangePhoneNoActivity_ViewBinding(ChangePhoneNoActivity activity, View view) {
        // Every view here is required: a missing id or a wrong view type makes ButterKnife throw
        // while the screen is built, not later when the view is used.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.llEnterPhnNo = Utils.findRequiredViewAsType(view, R.id.llEnterPhnNo, "field 'llEnterPhnNo'", LinearLayout.class);
        activity.llVerifyPhnNo = Utils.findRequiredViewAsType(view, R.id.llVerifyPhnNo, "field 'llVerifyPhnNo'", LinearLayout.class);
        activity.spinCountryCode = Utils.findRequiredViewAsType(view, R.id.spinCountryCode, "field 'spinCountryCode'", CountryCodePicker.class);
        activity.etPhone = Utils.findRequiredViewAsType(view, R.id.etPhone, "field 'etPhone'", EditText.class);
        activity.tvError = Utils.findRequiredViewAsType(view, R.id.tvError, "field 'tvError'", TextView.class);
        activity.tvErrorNotMineContact = Utils.findRequiredViewAsType(view, R.id.tvErrorNotMineContact, "field 'tvErrorNotMineContact'", TextView.class);
        activity.tvErrorCode = Utils.findRequiredViewAsType(view, R.id.tvErrorCode, "field 'tvErrorCode'", TextView.class);
        // The code is entered across six separate one-character fields, etCode1 to etCode6.
        activity.etCode1 = Utils.findRequiredViewAsType(view, R.id.etCode1, "field 'etCode1'", EditText.class);
        activity.etCode2 = Utils.findRequiredViewAsType(view, R.id.etCode2, "field 'etCode2'", EditText.class);
        activity.etCode3 = Utils.findRequiredViewAsType(view, R.id.etCode3, "field 'etCode3'", EditText.class);
        activity.etCode4 = Utils.findRequiredViewAsType(view, R.id.etCode4, "field 'etCode4'", EditText.class);
        activity.etCode5 = Utils.findRequiredViewAsType(view, R.id.etCode5, "field 'etCode5'", EditText.class);
        activity.etCode6 = Utils.findRequiredViewAsType(view, R.id.etCode6, "field 'etCode6'", EditText.class);
        // The raw view is stored in verifyButton inside the call, then castView checks that it is
        // a TextView before it is put into tvVerify.
        activity.tvVerify = Utils.castView(verifyButton = Utils.findRequiredView(view, R.id.tvVerify, "field 'tvVerify' and method 'submit'"), R.id.tvVerify, "field 'tvVerify'", TextView.class);
        verifyButton.setOnClickListener(new ChangePhoneClickListener(activity, 0));
        activity.tvResendCode = Utils.castView(resendButton = Utils.findRequiredView(view, R.id.tvResendCode, "field 'tvResendCode' and method 'submit'"), R.id.tvResendCode, "field 'tvResendCode'", TextView.class);
        resendButton.setOnClickListener(new ChangePhoneClickListener(activity, 1));
        activity.tvSubmit = Utils.castView(sendButton = Utils.findRequiredView(view, R.id.tvSubmit, "field 'tvSubmit' and method 'submit'"), R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        sendButton.setOnClickListener(new ChangePhoneClickListener(activity, 2));
    }

    @Override
    public void unbind() {
        // Only the listeners are removed; the activity's view fields keep their references after
        // unbind.
        verifyButton.setOnClickListener(null);
        resendButton.setOnClickListener(null);
        sendButton.setOnClickListener(null);
    }
}
