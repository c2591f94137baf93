/*
 * Moves keyboard focus through the six code fields of LoginOTPVerificationActivity as the user
 * types. One watcher is attached to each field, and after each text change it picks the field to
 * focus next from its own field's id and new text length.
 */
package com.ixrotor.stringzz.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrotor.stringzz.R;

public final class OtpTextWatcher implements TextWatcher {
    public final LoginOTPVerificationActivity activity;
    public final View codeField;

    public OtpTextWatcher(LoginOTPVerificationActivity activity, View codeField) {
        this.activity = activity;
        this.codeField = codeField;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        String code = text.toString();
        // One character moves focus forward and zero moves it back. For example, typing "4" in
        // etCode3 focuses etCode4, and deleting it focuses etCode2. The first field never moves
        // back and the last never moves forward; any other length leaves focus where it is.
        switch (codeField.getId()) {
            case R.id.etCode1:
                if (code.length() == 1) {
                    activity.etCode2.requestFocus();
                }

                return;
            case R.id.etCode2:
                if (code.length() == 1) {
                    activity.etCode3.requestFocus();
                } else if (code.length() == 0) {
                    activity.etCode1.requestFocus();
                }

                return;
            case R.id.etCode3:
                if (code.length() == 1) {
                    activity.etCode4.requestFocus();
                } else if (code.length() == 0) {
                    activity.etCode2.requestFocus();
                }

                return;
            case R.id.etCode4:
                if (code.length() == 1) {
                    activity.etCode5.requestFocus();
                } else if (code.length() == 0) {
                    activity.etCode3.requestFocus();
                }

                return;
            case R.id.etCode5:
                if (code.length() == 1) {
                    activity.etCode6.requestFocus();
                } else if (code.length() == 0) {
                    activity.etCode4.requestFocus();
                }

                return;
            case R.id.etCode6:
                if (code.length() == 0) {
                    activity.etCode5.requestFocus();
                }

                return;
            default:
        }
    }

    /**
     * Left empty on purpose; only afterTextChanged moves focus.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
