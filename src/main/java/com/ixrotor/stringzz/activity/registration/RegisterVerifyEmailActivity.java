/*
 * Links and verifies an email address, switching between an entry panel (llEnterEmail with
 * llEmailButtons) and a code panel (tvVerify with llVerifyEmail). onCreate picks the starting
 * panel from whether the LoginResponseInfo passed in already has an email. Sending a code and
 * verifying one both go through apiManager with RegisterResponseCallback, in modes 0 and 1; those
 * modes switch panels or move on to PIN setup. Back first returns from the code panel to the entry
 * panel, then acts according to the from extra.
 */
package com.ixrotor.stringzz.activity.registration;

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
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

import actions.ApiTask;

import listeners.ViewClickListener;

public class RegisterVerifyEmailActivity extends UnAuthBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvActivate)
    TextView tvActivate;
    @BindView(R.id.tvVerify)
    TextView tvVerify;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.llEmailButtons)
    LinearLayout llEmailButtons;
    @BindView(R.id.tvResendCode)
    TextView tvResendCode;
    @BindView(R.id.tvChangeEmail)
    TextView tvChangeEmail;
    @BindView(R.id.llVerifyEmail)
    LinearLayout llVerifyEmail;
    @BindView(R.id.llEnterEmail)
    LinearLayout llEnterEmail;
    @BindView(R.id.tvAnEmailSent)
    TextView tvAnEmailSent;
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

    /**
     * Holds the from extra; it hides tvPrevious for LoginOTPVerificationActivity and chooses what
     * back does.
     */
    public String source;
    /**
     * Supplies the token for both requests; callback mode 1 marks its user as verified and saves
     * it.
     */
    public LoginResponseInfo loginInfo;
    /**
     * code is the six fields joined at verify time; email is either the stored address or the
     * typed one, and callback mode 0 displays it.
     */
    public String code, email;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_code_email);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.verify_your_email));

        toolbar.setNavigationOnClickListener(new ViewClickListener(29, this));


        // Kind 2 sends CodeFieldWatcher to its RegisterVerifyEmailActivity branch; each field gets
        // its own watcher so the watcher knows its id.
        etCode1.addTextChangedListener(new CodeFieldWatcher(this, etCode1, 2));
        etCode2.addTextChangedListener(new CodeFieldWatcher(this, etCode2, 2));
        etCode3.addTextChangedListener(new CodeFieldWatcher(this, etCode3, 2));
        etCode4.addTextChangedListener(new CodeFieldWatcher(this, etCode4, 2));
        etCode5.addTextChangedListener(new CodeFieldWatcher(this, etCode5, 2));
        etCode6.addTextChangedListener(new CodeFieldWatcher(this, etCode6, 2));


        if (getIntent() != null) {
            if (getIntent().hasExtra("from")) {
                source = getIntent().getStringExtra("from");
                if (source.equalsIgnoreCase("LoginOTPVerificationActivity")) {
                    tvPrevious.setVisibility(View.GONE);
                }
            }

            if (getIntent().hasExtra("logininfo")) {
                loginInfo = (LoginResponseInfo) getIntent().getSerializableExtra("logininfo");
                // A null or empty stored email opens the entry panel; otherwise the code panel
                // opens, addressed to the stored email.
                if (loginInfo.getUserInfo().getEmail() == null || loginInfo.getUserInfo().getEmail().length() == 0) {
                    llEnterEmail.setVisibility(View.VISIBLE);
                    llEmailButtons.setVisibility(View.VISIBLE);
                    tvVerify.setVisibility(View.GONE);
                    llVerifyEmail.setVisibility(View.GONE);
                } else {
                    email = loginInfo.getUserInfo().getEmail();
                    tvAnEmailSent.setText(String.format(getString(R.string.an_email_sent_to_email),
                            loginInfo.getUserInfo().getEmail()));
                    llEnterEmail.setVisibility(View.GONE);
                    llEmailButtons.setVisibility(View.GONE);
                    tvVerify.setVisibility(View.VISIBLE);
                    llVerifyEmail.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.tvActivate, R.id.tvChangeEmail, R.id.tvResendCode, R.id.tvVerify, R.id.tvPrevious})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tvActivate: {
                tvError.setVisibility(View.GONE);
                boolean valid = true;
                email = etEmail.getText().toString();

                if (email.length() == 0) {
                    tvError.setText(getString(R.string.please_enter_your_email));
                    valid = false;
                } else {
                    if (email == null ||
                            !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        tvError.setText(getString(R.string.please_enter_valid_email_address));
                        valid = false;
                    }
                }

                // On success the error stays hidden, because it was hidden at the start of this
                // case.
                if (!valid) {
                    tvError.requestFocus();
                    tvError.setVisibility(View.VISIBLE);
                }

                if (valid) {
                    sendEmailCode();
                }
                break;
            }

            // Returns to the input panel and shows the activate and previous buttons.
            case R.id.tvChangeEmail: {
                llEnterEmail.setVisibility(View.VISIBLE);
                llEmailButtons.setVisibility(View.VISIBLE);
                // Unlike onBackPressed, this also shows tvPrevious and tvActivate again, including
                // tvPrevious when onCreate hid it.
                tvPrevious.setVisibility(View.VISIBLE);
                tvActivate.setVisibility(View.VISIBLE);
                tvVerify.setVisibility(View.GONE);
                llVerifyEmail.setVisibility(View.GONE);
                break;
            }
            case R.id.tvPrevious: {
                onBackPressed();
                break;
            }
            case R.id.tvResendCode: {
                // Resends to the current email without checking it again.
                sendEmailCode();
                break;
            }
            case R.id.tvVerify: {
                tvError.setVisibility(View.GONE);
                boolean valid = true;
                String code1 = etCode1.getText().toString();
                String code2 = etCode2.getText().toString();
                String code3 = etCode3.getText().toString();
                String code4 = etCode4.getText().toString();
                String code5 = etCode5.getText().toString();
                String code6 = etCode6.getText().toString();

                // Joined before the check; for example, fields holding 1 to 6 give "123456".
                // Validation only requires each field to be non-empty.
                code = code1 + code2 + code3 + code4 + code5 + code6;
                if (code1.length() == 0 || code2.length() == 0 ||
                        code3.length() == 0 || code4.length() == 0 ||
                        code5.length() == 0 || code6.length() == 0) {
                    tvError.setText(getString(R.string.please_enter_activation_code));
                    valid = false;
                }

                if (!valid) {
                    tvError.requestFocus();
                    tvError.setVisibility(View.VISIBLE);
                }

                if (valid) {
                    // The user is identified by the token type, a space, then the token. loginInfo
                    // must be non-null here.
                    String user = loginInfo.getTokenType() + " " + loginInfo.getToken();
                    apiManager.verifyEmailCode(user, code, new RegisterResponseCallback(this, 1));
                }
                break;
            }
        }
    }

    /**
     * Requests a code for this.email. Callback mode 0 switches to the code panel on success.
     * loginInfo must be non-null.
     */
    public final void sendEmailCode() {
        // Builds the user value as token type, a space, then the token, the same form used in
        // verify.
        String user = loginInfo.getTokenType() + " " + loginInfo.getToken();
        apiManager.sendVerificationCodeToEmail(user, email, new RegisterResponseCallback(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // Back from the code panel returns to the entry panel without leaving the screen.
        if (llVerifyEmail.getVisibility() == View.VISIBLE) {
            tvError.setVisibility(View.GONE);
            llEnterEmail.setVisibility(View.VISIBLE);
            llEmailButtons.setVisibility(View.VISIBLE);
            tvVerify.setVisibility(View.GONE);
            llVerifyEmail.setVisibility(View.GONE);
            return;
        }
        // Coming from either OTP screen, back shows a warning with OK and cancel and hands the
        // choice to an ApiTask; any other source goes back normally.
        if (source.equalsIgnoreCase("RegisterOTPVerificationActivity")) {
            AppUtils.showAlertDialog(RegisterVerifyEmailActivity.this, 0,
                    getString(R.string.warning),
                    getString(R.string.if_you_go_back_we_will_send_you_to_sign),
                    getString(R.string.ok), getString(R.string.cancel), new ApiTask(25, this));
        } else if (source.equalsIgnoreCase("LoginOTPVerificationActivity")) {
            AppUtils.showAlertDialog(RegisterVerifyEmailActivity.this, 0,
                    getString(R.string.warning),
                    getString(R.string.if_you_go_back_we_will_send_you_to_plan),
                    getString(R.string.ok), getString(R.string.cancel),
                    new ApiTask(29, this));

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Empty abstract holder; its binder class looks up tv_okay for it.
     */
    public abstract class DialogViews {}
}
