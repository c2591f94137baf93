/*
 * Runs a two-step email change. The user types a new address, which is checked locally and sent to
 * the server to request a verification code. Six single-character fields are then joined into the
 * code that is sent back for checking. The layouts llEnterEmail and llVerifyEmail hold the two
 * steps, and back navigation returns from the second to the first. The email field is shared
 * state: only the address branch of submit sets it, and both sendVerificationCode and the verify
 * branch read it. A resend or verify before any address attempt therefore passes a null email.
 * Server replies go to VerificationCallback.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

public class ChangeEmailAddressActivity extends BaseActivity {

    @BindView(R.id.etCode1)
    EditText etCode1;

    @BindView(R.id.etCode2)
    EditText etCode2;

    @BindView(R.id.etCode3)
    EditText etCode3;

    @BindView(R.id.etCode4)
    EditText etCode4;

    @BindView(R.id.etCode5)
    EditText etCode5;

    @BindView(R.id.etCode6)
    EditText etCode6;

    @BindView(R.id.etEmail)
    EditText etEmail;
    /**
     * The address branch of submit sets this from etEmail before validating, so it keeps the typed
     * text even when validation then fails. Later resends and verification reuse whatever it
     * holds.
     */
    public String email;
    @BindView(R.id.llEmailButtons)
    LinearLayout llEmailButtons;

    @BindView(R.id.llEnterEmail)
    LinearLayout llEnterEmail;

    @BindView(R.id.llVerifyEmail)
    LinearLayout llVerifyEmail;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public UserInfo user;
    /**
     * Rebuilt on every verify tap from the six code fields in order. It is stored even when a
     * field is empty, but it is only sent when all six hold text.
     */
    public String verificationCode;
    @BindView(R.id.tvAnEmailSent)
    TextView tvAnEmailSent;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvErrorCode)
    TextView tvErrorCode;

    @BindView(R.id.tvResendCode)
    TextView tvResendCode;

    @BindView(R.id.tvVerify)
    TextView tvVerify;

    @Override
    public final void onBackPressed() {
        // While the verification step is visible, back returns to the address step instead of
        // closing the screen. Only from the address step does it fall through to the normal back
        // behavior.
        if (llVerifyEmail.getVisibility() == View.VISIBLE) {
            llEnterEmail.setVisibility(View.VISIBLE);
            llVerifyEmail.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email_address);
        // Binding must come after setContentView, because it looks up views in the inflated
        // layout. It must also come before any use of the bound fields below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.change_email_address_title));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(2, this));
        user = AppUtils.getUserInfo(this);
        // Each of the six code fields gets its own text watcher, built with that field and the
        // same integer 0.
        EditText codeField1 = this.etCode1;
        codeField1.addTextChangedListener(new OtpCodeWatcher(this, codeField1, 0));
        EditText codeField2 = this.etCode2;
        codeField2.addTextChangedListener(new OtpCodeWatcher(this, codeField2, 0));
        EditText codeField3 = this.etCode3;
        codeField3.addTextChangedListener(new OtpCodeWatcher(this, codeField3, 0));
        EditText codeField4 = this.etCode4;
        codeField4.addTextChangedListener(new OtpCodeWatcher(this, codeField4, 0));
        EditText codeField5 = this.etCode5;
        codeField5.addTextChangedListener(new OtpCodeWatcher(this, codeField5, 0));
        EditText codeField6 = this.etCode6;
        codeField6.addTextChangedListener(new OtpCodeWatcher(this, codeField6, 0));
    }

    @OnClick({R.id.tvResendCode, R.id.tvSubmit, R.id.tvVerify})
    public void submit(View view) {
        // i is the pass/fail flag. It starts at 1 (pass) and drops to 0 when a check fails. The
        // end of each branch shows the error view on 0 and calls the server otherwise.
        boolean hasError = false;
        int i = 1;
        // The cases compare raw view ids. One branch resends the code, one validates the address,
        // and one checks the code.
        switch (view.getId()) {
            case 2131363072:
                // Resend uses the email saved by the last address attempt, without re-reading or
                // re-checking the text field.
                sendVerificationCode();
                return;
            case 2131363104:
                // The previous error is hidden first, so a passing attempt leaves no stale message
                // on screen.
                this.tvError.setVisibility(View.GONE);
                this.email = this.etEmail.getText().toString();
                // Empty input gets the empty-field message and skips the pattern check below.
                if (this.email.length() == 0) {
                    this.tvError.setText(getString(R.string.error_empty));
                    hasError = true;
                }
                if (hasError) {
                    i = 0;
                } else {
                    String address = this.email;
                    if (address == null || !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                        this.tvError.setText(getString(R.string.error_invalid_email));
                        i = 0;
                    }
                }
                if (i == 0) {
                    // The message text was set above, so only focus and visibility remain to be
                    // changed here.
                    this.tvError.requestFocus();
                    this.tvError.setVisibility(View.VISIBLE);
                }
                if (i != 0) {
                    sendVerificationCode();
                    return;
                }
                return;
            case 2131363132:
                this.tvErrorCode.setVisibility(View.GONE);
                String code1 = this.etCode1.getText().toString();
                String code2 = this.etCode2.getText().toString();
                String code3 = this.etCode3.getText().toString();
                String code4 = this.etCode4.getText().toString();
                String code5 = this.etCode5.getText().toString();
                String code6 = this.etCode6.getText().toString();
                // The fields are concatenated in order 1 to 6, so entries 4, 8, 1, 5, 9, 2 give
                // "481592". Only emptiness is checked, so a field holding two characters would
                // lengthen the code.
                this.verificationCode = code1 + code2 + code3 + code4 + code5 + code6;
                // Any single empty field rejects the whole code with one shared message.
                if (code1.length() == 0 || code2.length() == 0 || code3.length() == 0 || code4.length() == 0 || code5.length() == 0 || code6.length() == 0) {
                    this.tvErrorCode.setText(getString(R.string.error_verification_code));
                    hasError = true;
                }
                if (hasError) {
                    i = 0;
                }
                if (i == 0) {
                    this.tvErrorCode.requestFocus();
                    this.tvErrorCode.setVisibility(View.VISIBLE);
                }
                if (i != 0) {
                    // Sends the stored email rather than the current text of etEmail, so the
                    // address from the first step is the one verified.
                    apiManager.verifyCodeForNewEmail(this.email, this.verificationCode, new VerificationCallback(this, 1));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Called by both the resend branch and a passing address check. The reply goes to a
     * VerificationCallback built with 0, while verification uses 1.
     */
    public final void sendVerificationCode() {
        apiManager.sendVerificationCodeToNewEmail(this.email, new VerificationCallback(this, 0));
    }
}
