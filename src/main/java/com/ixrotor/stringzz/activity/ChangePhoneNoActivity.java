/*
 * Runs a two-step phone number change. The typed number must be non-empty. It is then prefixed
 * with the country code from a picker that starts on the Netherlands and sent to the server to
 * request a verification code. Six single-character fields are then joined into the code that is
 * sent back for checking. The layouts llEnterPhnNo and llVerifyPhnNo hold the steps, and back
 * navigation returns from the second to the first. phoneNumber is shared: sendVerificationCode and
 * the verify branch both read it as the last number attempt left it. Server replies go to
 * ChangePhoneCallback.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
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
import com.hbb20.CountryCodePicker;

public class ChangePhoneNoActivity extends BaseActivity {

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

    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * After a failed attempt this holds the empty string. After a passing attempt it holds the
     * prefixed number: "+31" and "612345678" give "+31612345678". Resend and verify use whatever
     * is stored.
     */
    public String phoneNumber;
    @BindView(R.id.llEnterPhnNo)
    LinearLayout llEnterPhnNo;

    @BindView(R.id.llVerifyPhnNo)
    LinearLayout llVerifyPhnNo;
    @BindView(R.id.spinCountryCode)
    CountryCodePicker spinCountryCode;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public UserInfo user;
    /**
     * Rebuilt on every verify tap from the six code fields in order. It is sent only when none of
     * them is empty.
     */
    public String verificationCode;
    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvErrorCode)
    TextView tvErrorCode;

    @BindView(R.id.tvErrorNotMineContact)
    TextView tvErrorNotMineContact;

    @BindView(R.id.tvResendCode)
    TextView tvResendCode;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.tvVerify)
    TextView tvVerify;

    @Override
    public final void onBackPressed() {
        // While the verification step is visible, back returns to number entry instead of closing
        // the screen.
        if (llVerifyPhnNo.getVisibility() == View.VISIBLE) {
            llEnterPhnNo.setVisibility(View.VISIBLE);
            llVerifyPhnNo.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_no);
        // Must come after setContentView so the views exist, and before any bound field is used
        // below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitle(getString(R.string.change_phone_no_title));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(3, this));
        user = AppUtils.getUserInfo(this);
        // Preselects the picker by two-letter country code, so the prefix is +31 unless the user
        // picks another country.
        spinCountryCode.setCountryForNameCode("NL");
        EditText codeField1 = this.etCode1;
        // Each code field gets its own text watcher, built with that field and the integer 1.
        codeField1.addTextChangedListener(new OtpCodeWatcher(this, codeField1, 1));
        EditText codeField2 = this.etCode2;
        codeField2.addTextChangedListener(new OtpCodeWatcher(this, codeField2, 1));
        EditText codeField3 = this.etCode3;
        codeField3.addTextChangedListener(new OtpCodeWatcher(this, codeField3, 1));
        EditText codeField4 = this.etCode4;
        codeField4.addTextChangedListener(new OtpCodeWatcher(this, codeField4, 1));
        EditText codeField5 = this.etCode5;
        codeField5.addTextChangedListener(new OtpCodeWatcher(this, codeField5, 1));
        EditText codeField6 = this.etCode6;
        codeField6.addTextChangedListener(new OtpCodeWatcher(this, codeField6, 1));
    }

    @OnClick({R.id.tvResendCode, R.id.tvSubmit, R.id.tvVerify})
    public void submit(View view) {
        boolean hasError = false;
        int i = 1;
        // The cases compare raw view ids. One branch resends, one checks the number, and one
        // checks the code.
        switch (view.getId()) {
            case 2131363072:
                // Resend uses the stored phoneNumber as it is and does not re-read the field.
                sendVerificationCode();
                return;
            case 2131363104:
                this.tvError.setVisibility(View.GONE);
                this.phoneNumber = this.etPhone.getText().toString();
                // Only emptiness is checked, so any non-empty text, including letters, goes on to
                // the server.
                if (this.phoneNumber.length() == 0) {
                    this.tvError.setText(getString(R.string.error_phone_no));
                    hasError = true;
                }
                if (hasError) {
                    i = 0;
                }
                if (i == 0) {
                    this.tvError.requestFocus();
                    this.tvError.setVisibility(View.VISIBLE);
                }
                if (i != 0) {
                    // The prefix is added only after the check passes. The field is re-read here,
                    // so the stored value becomes the full international form.
                    this.phoneNumber = this.spinCountryCode.getSelectedCountryCodeWithPlus() + this.etPhone.getText().toString();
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
                // Six entries 1, 2, 3, 4, 5, 6 join to "123456". A field with extra characters
                // would lengthen the code, because only emptiness is checked.
                this.verificationCode = code1 + code2 + code3 + code4 + code5 + code6;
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
                    // Verifies against the prefixed number stored at the first step, not the
                    // current field text.
                    apiManager.verifyCodeForNewMobile(this.phoneNumber, this.verificationCode, new ChangePhoneCallback(this, 1));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Shared by the resend branch and a passing number check. Its reply goes to a
     * ChangePhoneCallback built with 0, while verification uses 1.
     */
    public final void sendVerificationCode() {
        apiManager.sendVerificationCodeToNewMobile(this.phoneNumber, new ChangePhoneCallback(this, 0));
    }
}
