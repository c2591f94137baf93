/*
 * Moves keyboard focus along a row of six one-character code fields, so a code can be typed or
 * erased without tapping each box. Each field gets its own watcher, which holds the hosting
 * activity, the watched field and a kind number. Only afterTextChanged does any work: it casts the
 * activity according to kind, then uses the field's id to choose the next or previous field. The
 * etCode1 to etCode6 fields of that activity must be non-null by the first edit, because every
 * change reads them.
 */
package com.ixrotor.stringzz.activity.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;

// kind selects the hosting activity: 0 register, 1 OTP verification, otherwise email verification.
public final class CodeFieldWatcher implements TextWatcher {

    /**
     * Selects the cast: 0 for RegisterActivity, 1 for RegisterOTPVerificationActivity, and any
     * other value for RegisterVerifyEmailActivity, which passes 2.
     */
    public final int kind;
    /**
     * Kept as the base type and cast again on every edit, because the three activities share no
     * type that exposes the etCode fields.
     */
    public final UnAuthBaseActivity activity;
    /**
     * Only this view's id is read, to pick the neighbouring field; the text itself comes from the
     * Editable.
     */
    public final View view;

    /**
     * view must be one of the six etCode fields of the activity that kind selects; any other id
     * is ignored. If kind and the activity type disagree, the cast in _afterTextChanged throws
     * ClassCastException.
     */
    public CodeFieldWatcher(UnAuthBaseActivity activity, View view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    /**
     * Nothing happens before or during a change; focus moves only once the edit is complete, in
     * _afterTextChanged.
     */
    private void _beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    private void _onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * Uses the length of the field's whole text after the edit: length 1 moves focus forward and
     * length 0 moves it back. For example, typing 7 into an empty etCode3 gives length 1, so
     * etCode4 gets focus; deleting that 7 gives length 0, so etCode2 gets focus. Any other length,
     * such as 3 after a paste, leaves focus where it is.
     */
    private void _afterTextChanged(Editable editable) {
        switch (kind) {
            case 0: {
                // Throws ClassCastException if kind 0 arrives with an activity of another type.
                RegisterActivity registerActivity = ((RegisterActivity) activity);
                String intent = editable.toString();
                switch (view.getId()) {
                    // etCode1 is first in the row, so it has no backward branch; emptying it
                    // leaves focus on it.
                    case R.id.etCode1: {
                        if (intent.length() == 1) {
                            registerActivity.etCode2.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode2: {
                        if (intent.length() == 1) {
                            registerActivity.etCode3.requestFocus();
                        } else if (intent.length() == 0) {
                            registerActivity.etCode1.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode3: {
                        if (intent.length() == 1) {
                            registerActivity.etCode4.requestFocus();
                        } else if (intent.length() == 0) {
                            registerActivity.etCode2.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode4: {
                        if (intent.length() == 1) {
                            registerActivity.etCode5.requestFocus();
                        } else if (intent.length() == 0) {
                            registerActivity.etCode3.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode5: {
                        if (intent.length() == 1) {
                            registerActivity.etCode6.requestFocus();
                        } else if (intent.length() == 0) {
                            registerActivity.etCode4.requestFocus();
                        }
                        break;
                    }
                    // etCode6 is last, so it has no forward branch; filling it leaves focus on it,
                    // and only emptying it moves back to etCode5.
                    case R.id.etCode6: {
                        if (intent.length() == 0) {
                            registerActivity.etCode5.requestFocus();
                        }
                        break;
                    }
                }
                break;
            }
            // Repeats the kind 0 chain field for field, on the OTP activity's etCode views.
            case 1: {
                RegisterOTPVerificationActivity registerOTPVerificationActivity = ((RegisterOTPVerificationActivity) activity);
                String intent = editable.toString();
                switch (view.getId()) {
                    case R.id.etCode1: {
                        if (intent.length() == 1) {
                            registerOTPVerificationActivity.etCode2.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode2: {
                        if (intent.length() == 1) {
                            registerOTPVerificationActivity.etCode3.requestFocus();
                        } else if (intent.length() == 0) {
                            registerOTPVerificationActivity.etCode1.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode3: {
                        if (intent.length() == 1) {
                            registerOTPVerificationActivity.etCode4.requestFocus();
                        } else if (intent.length() == 0) {
                            registerOTPVerificationActivity.etCode2.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode4: {
                        if (intent.length() == 1) {
                            registerOTPVerificationActivity.etCode5.requestFocus();
                        } else if (intent.length() == 0) {
                            registerOTPVerificationActivity.etCode3.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode5: {
                        if (intent.length() == 1) {
                            registerOTPVerificationActivity.etCode6.requestFocus();
                        } else if (intent.length() == 0) {
                            registerOTPVerificationActivity.etCode4.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode6: {
                        if (intent.length() == 0) {
                            registerOTPVerificationActivity.etCode5.requestFocus();
                        }
                        break;
                    }
                }
                break;
            }
            // Covers kind 2 and any other unmatched value, and runs the same chain on the email
            // activity.
            default: {
                RegisterVerifyEmailActivity registerVerifyEmailActivity = ((RegisterVerifyEmailActivity) activity);
                String intent = editable.toString();
                switch (view.getId()) {
                    case R.id.etCode1: {
                        if (intent.length() == 1) {
                            registerVerifyEmailActivity.etCode2.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode2: {
                        if (intent.length() == 1) {
                            registerVerifyEmailActivity.etCode3.requestFocus();
                        } else if (intent.length() == 0) {
                            registerVerifyEmailActivity.etCode1.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode3: {
                        if (intent.length() == 1) {
                            registerVerifyEmailActivity.etCode4.requestFocus();
                        } else if (intent.length() == 0) {
                            registerVerifyEmailActivity.etCode2.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode4: {
                        if (intent.length() == 1) {
                            registerVerifyEmailActivity.etCode5.requestFocus();
                        } else if (intent.length() == 0) {
                            registerVerifyEmailActivity.etCode3.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode5: {
                        if (intent.length() == 1) {
                            registerVerifyEmailActivity.etCode6.requestFocus();
                        } else if (intent.length() == 0) {
                            registerVerifyEmailActivity.etCode4.requestFocus();
                        }
                        break;
                    }
                    case R.id.etCode6: {
                        if (intent.length() == 0) {
                            registerVerifyEmailActivity.etCode5.requestFocus();
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    private void _onEmptyEvent(int position, int start, int before, CharSequence s) {}

    private void _onCompletedEvent(int position, int start, int before, CharSequence s) {}

    private void _onFocusEvent(int position, int start, int before, CharSequence s) {}

    private void _onAfterTextEvent(int position, int start, int before, CharSequence s) {}

    private void _onTextEvent(int position, int start, int before, CharSequence s) {}

    private void _onBeforeTextEvent(int position, int start, int before, CharSequence s) {}

    /**
     * Android calls this after every change, including setText from code, so clearing a field in
     * code also moves focus back.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        _afterTextChanged(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        _beforeTextChanged(charSequence, i, i2, i3);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        _onTextChanged(s, start, before, count);
    }
}
