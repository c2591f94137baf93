/*
 * Lets the user enter a six-digit verification code sent to a phone number, one digit per field,
 * and either verify it or ask for a new one. The number arrives in the "user_mobile" extra.
 * OtpTextWatcher moves focus between the six fields as digits are typed or deleted. Server replies
 * go to LoginResponseListener, which writes loginInfo and tvError here, and goToSetPin opens the
 * PIN screen once login has finished.
 */
package com.ixrotor.stringzz.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.activity.SetPinActivity;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

import listeners.ViewClickListener;

public class LoginOTPVerificationActivity extends UnAuthBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvVerify)
    TextView tvVerify;
    @BindView(R.id.tvResendCode)
    TextView tvResendCode;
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
     * Stays null if the activity was started without the "user_mobile" extra; both the verify and
     * resend calls send it unchanged.
     */
    public String phoneNumber;
    /**
     * Written by LoginResponseListener (type 1) when the verify reply arrives, before its status
     * is checked.
     */
    public LoginResponseInfo loginInfo;
    /**
     * The six field values joined in order; it is rebuilt on each verify tap.
     */
    public String code;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp_verify);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.verify_mobile_number));
        toolbar.setNavigationOnClickListener(new ViewClickListener(12, this));

        // Each field gets its own watcher that knows which field it watches, so focus can move to
        // the next or previous one.
        etCode1.addTextChangedListener(new OtpTextWatcher(this, etCode1));
        etCode2.addTextChangedListener(new OtpTextWatcher(this, etCode2));
        etCode3.addTextChangedListener(new OtpTextWatcher(this, etCode3));
        etCode4.addTextChangedListener(new OtpTextWatcher(this, etCode4));
        etCode5.addTextChangedListener(new OtpTextWatcher(this, etCode5));
        etCode6.addTextChangedListener(new OtpTextWatcher(this, etCode6));

        if (getIntent().hasExtra("user_mobile")) {
            phoneNumber = getIntent().getStringExtra("user_mobile");
        }
    }


    @OnClick({R.id.tvVerify, R.id.tvResendCode})
    public void submit(View v) {
        int id = v.getId();

        if (id == R.id.tvVerify) {

            tvError.setVisibility(View.GONE);

            boolean verified = true;
            String _code1 = etCode1.getText().toString();
            String _code2 = etCode2.getText().toString();
            String _code3 = etCode3.getText().toString();
            String _code4 = etCode4.getText().toString();
            String _code5 = etCode5.getText().toString();
            String _code6 = etCode6.getText().toString();

            // For fields holding "1","2","3","4","5","6" the code is "123456"; fields are read as
            // typed, so only emptiness is checked below.
            code = _code1 + _code2 + _code3 + _code4 + _code5 + _code6;
            // If any one field is empty, no request is sent and the "code required" error is shown
            // instead.
            if (_code1.length() == 0 || _code2.length() == 0 || _code3.length() == 0 ||
                    _code4.length() == 0 || _code5.length() == 0 || _code6.length() == 0) {
                verified = false;
            }

            if (!verified) {
                if (_code1.length() == 0 || _code2.length() == 0 ||
                        _code3.length() == 0 || _code4.length() == 0 ||
                        _code5.length() == 0 || _code6.length() == 0) {
                    tvError.setText(getString(R.string.code_require));
                }

            }

            if (!verified) {
                tvError.requestFocus();
                tvError.setVisibility(View.VISIBLE);
            }

            if (verified) {
                // Type 1 makes the listener treat the reply as a login result and store it in
                // loginInfo.
                apiManager.verifyMobile(phoneNumber, code, new LoginResponseListener(this, 1));
            }
        } else if (id == R.id.tvResendCode) {
            // Type 0 makes the listener show the server message as a toast on success or in
            // tvError on a failed status; no field is cleared.
            apiManager.sendVerificationCodeToMobile(phoneNumber, new LoginResponseListener(this, 0));
        }
    }

    /**
     * Both branches open SetPinActivity with "from" set to this screen. A non-empty stored user
     * attribute chooses "login_passcode", and a null or empty one chooses "new_passcode".
     * finishAffinity removes this screen and the ones below it from the task, so Back cannot
     * return to the login flow.
     */
    public static void goToSetPin(LoginOTPVerificationActivity activity) {

        String userAttribute = AppUtils.getUserAttribute(activity);

        Intent intent = null;

        if (userAttribute != null && userAttribute.length() > 0) {
            intent = new Intent(activity, SetPinActivity.class);
            intent.putExtra("pin_type", "login_passcode");
            intent.putExtra("from", "LoginOTPVerificationActivity");
        } else {

            intent = new Intent(activity, SetPinActivity.class);
            intent.putExtra("pin_type", "new_passcode");
            intent.putExtra("from", "LoginOTPVerificationActivity");
        }

        activity.startActivity(intent);
        activity.finishAffinity();
    }

}
