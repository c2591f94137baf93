/*
 * After every edit, the watcher finds its box by the id of view. A single character moves focus to
 * the next box, and an emptied box moves focus back to the previous one. The host must be the
 * activity type that matches the mode, or afterTextChanged throws ClassCastException. Only
 * afterTextChanged does any work.
 */
package com.ixrotor.stringzz.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrotor.stringzz.R;

// Moves focus between the six code fields; mode 0 serves ChangeEmailAddressActivity, any other mode ChangePhoneNoActivity.
public final class OtpCodeWatcher implements TextWatcher {
    public final int mode;
    public final BaseActivity activity;
    /**
     * Its id is compared with etCode1 through etCode6 to pick the focus rule. An id outside those
     * six leaves focus unchanged.
     */
    public final View view;

    public OtpCodeWatcher(BaseActivity host, View view, int mode) {
        this.mode = mode;
        this.activity = host;
        this.view = view;
    }

    private final void ignoreTextA(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreTextB(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreTextC(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreTextD(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = "";
        switch (mode) {
            case 0:
                ChangeEmailAddressActivity a = (ChangeEmailAddressActivity) activity;
                text = s.toString();
                // Example: typing 7 into etCode3 gives length 1, so focus goes to etCode4.
                // Deleting it gives length 0, so focus returns to etCode2. A length above 1, such
                // as after a paste, matches neither test and focus stays put.
                switch (view.getId()) {
                    case R.id.etCode1:
                        // etCode1 has no earlier box, so clearing it leaves focus where it is.
                        if (text.length() == 1)
                            a.etCode2.requestFocus();
                        break;
                    case R.id.etCode2:
                        if (text.length() == 1)
                            a.etCode3.requestFocus();
                        else if (text.length() == 0)
                            a.etCode1.requestFocus();
                        break;
                    case R.id.etCode3:
                        if (text.length() == 1)
                            a.etCode4.requestFocus();
                        else if (text.length() == 0)
                            a.etCode2.requestFocus();
                        break;
                    case R.id.etCode4:
                        if (text.length() == 1)
                            a.etCode5.requestFocus();
                        else if (text.length() == 0)
                            a.etCode3.requestFocus();
                        break;
                    case R.id.etCode5:
                        if (text.length() == 1)
                            a.etCode6.requestFocus();
                        else if (text.length() == 0)
                            a.etCode4.requestFocus();
                        break;
                    case R.id.etCode6:
                        // etCode6 is the last box, so filling it keeps focus there and only
                        // clearing it moves focus back to etCode5.
                        if (text.length() == 0)
                            a.etCode5.requestFocus();
                        break;
                }
                return;
            default:
                // The same rules as mode 0, applied to ChangePhoneNoActivity's boxes.
                ChangePhoneNoActivity b = (ChangePhoneNoActivity) activity;
                text = s.toString();
                switch (view.getId()) {
                    case R.id.etCode1:
                        if (text.length() == 1)
                            b.etCode2.requestFocus();
                        break;
                    case R.id.etCode2:
                        if (text.length() == 1)
                            b.etCode3.requestFocus();
                        else if (text.length() == 0)
                            b.etCode1.requestFocus();
                        break;
                    case R.id.etCode3:
                        if (text.length() == 1)
                            b.etCode4.requestFocus();
                        else if (text.length() == 0)
                            b.etCode2.requestFocus();
                        break;
                    case R.id.etCode4:
                        if (text.length() == 1)
                            b.etCode5.requestFocus();
                        else if (text.length() == 0)
                            b.etCode3.requestFocus();
                        break;
                    case R.id.etCode5:
                        if (text.length() == 1)
                            b.etCode6.requestFocus();
                        else if (text.length() == 0)
                            b.etCode4.requestFocus();
                        break;
                    case R.id.etCode6:
                        if (text.length() == 0)
                            b.etCode5.requestFocus();
                        break;
                }
        }
    }
}
