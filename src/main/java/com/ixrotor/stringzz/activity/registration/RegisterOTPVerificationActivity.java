/*
 * Runs the phone-verification step of registration. On create it reads the user type and mobile
 * number from the launching intent, and if a number is present it asks apiManager to send a code.
 * The code is typed into six EditTexts. The verify button joins their text and calls
 * apiManager.verifyMobile, the resend button repeats the send request, and the previous button
 * goes back. Two inner holder classes back the congratulations dialogs. Their continue buttons
 * dismiss the dialog stored in firstPartnerDialog or secondPartnerDialog, so that field must be
 * set before the button is clicked, and then open RegisterVerifyEmailActivity with the login info.
 */
package com.ixrotor.stringzz.activity.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.model.LoginResponseInfo;

import listeners.ViewClickListener;

public class RegisterOTPVerificationActivity extends UnAuthBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvResendCode)
    TextView tvResendCode;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.tvVerify)
    TextView tvVerify;

    /**
     * Set only from the user_mobile extra and stays null when that extra is absent. It is reused
     * for every resend and verify request.
     */
    public String userMobile;
    /**
     * Rebuilt on each verify tap by concatenating the six fields. For example, fields holding
     * 1,2,3,4,5,6 give "123456". It is assigned even when a field is empty and validation then
     * fails.
     */
    public String verificationCode;
    /**
     * Stays 0 unless the intent carries register_user_type. Only the second-partner dialog
     * forwards it to the email screen.
     */
    public int registerUserType;

    /**
     * Each dialog is dismissed by its holder's continue click, so a null field there throws before
     * navigation.
     */
    public AlertDialog firstPartnerDialog;
    public AlertDialog secondPartnerDialog;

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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind runs, or the required view lookups
        // fail.
        setContentView(2131558494);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns a bar here because the bound toolbar was installed on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(2131952424));
        toolbar.setNavigationOnClickListener(new ViewClickListener(27, this));

        // Each of the six fields gets its own watcher, built with the activity, that same field
        // and the value 1.
        etCode1.addTextChangedListener(new CodeFieldWatcher(this, etCode1, 1));
        etCode2.addTextChangedListener(new CodeFieldWatcher(this, etCode2, 1));
        etCode3.addTextChangedListener(new CodeFieldWatcher(this, etCode3, 1));
        etCode4.addTextChangedListener(new CodeFieldWatcher(this, etCode4, 1));
        etCode5.addTextChangedListener(new CodeFieldWatcher(this, etCode5, 1));
        etCode6.addTextChangedListener(new CodeFieldWatcher(this, etCode6, 1));

        if (getIntent() != null) {
            // When the extra is absent, registerUserType keeps its default of 0. getIntExtra's
            // fallback of 1 applies only when the key exists but does not hold an int.
            if (getIntent().hasExtra("register_user_type")) {
                registerUserType = getIntent().getIntExtra("register_user_type", 1);
            }
            if (getIntent().hasExtra("user_mobile")) {
                userMobile = getIntent().getStringExtra("user_mobile");
                // The first code is requested as soon as a number arrives. Without a number,
                // nothing is sent until resend is tapped.
                apiManager.sendVerificationCodeToMobile(userMobile, new location.LocationResultCallback(6, this));
            }
        }
    }

    /**
     * A code was sent (again): shows the server's message.
     */
    public final void onOtpResponse(String message) {
        showToast(message);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result with request code 2908 and result code 0, which is Activity.RESULT_CANCELED,
        // also closes this screen by going back. Any other pair gets only the superclass handling.
        if (i == 2908 && i2 == 0) {
            onBackPressed();
        }
    }

    @OnClick({R.id.tvPrevious, R.id.tvResendCode, R.id.tvVerify})
    public void submit(View view) {
        int viewId = view.getId();
        if (viewId != 2131363044) {
            if (viewId != 2131363072) {
                if (viewId == 2131363132) {
                    // 8 is View.GONE. Any earlier error message is hidden before the fields are
                    // checked again.
                    tvError.setVisibility(8);
                    String d1 = etCode1.getText().toString();
                    String d2 = etCode2.getText().toString();
                    String d3 = etCode3.getText().toString();
                    String d4 = etCode4.getText().toString();
                    String d5 = etCode5.getText().toString();
                    String d6 = etCode6.getText().toString();
                    verificationCode = d1 + d2 + d3 + d4 + d5 + d6;
                    boolean valid = true;
                    // Only emptiness is checked, not the content or length of each field. If any
                    // one of the six is empty, the error text is set and no request is made.
                    if (d1.length() == 0 || d2.length() == 0 || d3.length() == 0 || d4.length() == 0 || d5.length() == 0
                            || d6.length() == 0) {
                        valid = false;
                        tvError.setText(getString(2131951924));
                    }
                    if (!valid) {
                        tvError.requestFocus();
                        tvError.setVisibility(View.VISIBLE);
                    }
                    if (valid) {
                        // Reached only when all six fields are non-empty. The response is handled
                        // by a RegisterResponseCallback constructed with this activity and 2.
                        apiManager.verifyMobile(userMobile, verificationCode, new RegisterResponseCallback(this, 2));
                    }
                    return;
                }
                return;
            }
            // Resend uses the same request and callback as the automatic send in onCreate.
            apiManager.sendVerificationCodeToMobile(userMobile, new location.LocationResultCallback(6, this));
            return;
        }
        onBackPressed();
    }

    /**
     * Non-static so that its click handler can reach the activity's secondPartnerDialog,
     * registerUserType and startActivity.
     */
    public class CongratulationsSecondPartnerDialogViews {
        public final LoginResponseInfo loginInfo;
        @BindView(R.id.tvContinue)
        TextView tvContinue;

        public CongratulationsSecondPartnerDialogViews(LoginResponseInfo loginInfo) {
            this.loginInfo = loginInfo;
        }

        @OnClick(R.id.tvContinue)
        public void submit(View view) {
            // The id guard makes a click from any other view do nothing.
            if (view.getId() != 2131362911) {
                return;
            }

            secondPartnerDialog.dismiss();

            Intent intent = new Intent(RegisterOTPVerificationActivity.this, RegisterVerifyEmailActivity.class);
            // Unlike the first-partner path, this path also forwards registerUserType to the email
            // screen.
            intent.putExtra("register_user_type", registerUserType);
            intent.putExtra("from", "RegisterOTPVerificationActivity");
            // Passing loginInfo to putExtra compiles only because LoginResponseInfo is Parcelable
            // or Serializable.
            intent.putExtra("logininfo", loginInfo);
            startActivity(intent);
        }
    }

    /**
     * Non-static for the same reason as the second-partner holder. It also reads tvCoupleCode when
     * sharing.
     */
    public class CongratulationsFirstPartnerDialogViews {
        public final LoginResponseInfo loginInfo;
        @BindView(R.id.tvCoupleCode)
        TextView tvCoupleCode;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvContinue)
        TextView tvContinue;

        public CongratulationsFirstPartnerDialogViews(LoginResponseInfo loginInfo) {
            this.loginInfo = loginInfo;
        }

        @OnClick({R.id.tvContinue, R.id.tvShare})
        public void submit(View view) {
            // The continue id is tested first. Any id that is neither continue nor share returns
            // without acting.
            int viewId = view.getId();
            if (viewId != 2131362911) {
                if (viewId != 2131363090) {
                    return;
                }

                // Builds a plain-text ACTION_SEND intent. The couple code currently shown in
                // tvCoupleCode is formatted into a string resource for the body, and the subject
                // comes from another resource. The intent is wrapped in a chooser so the user
                // picks the app to share with.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                String promoCode = tvCoupleCode.getText().toString();
                String content = String.format(getString(2131952509), promoCode);
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", getString(2131952508));
                shareIntent.putExtra("android.intent.extra.TEXT", content);
                startActivity(Intent.createChooser(shareIntent, getString(2131952510)));
                return;
            }

            // The dialog is dismissed before the email screen is started.
            firstPartnerDialog.dismiss();

            Intent intent = new Intent(RegisterOTPVerificationActivity.this, RegisterVerifyEmailActivity.class);
            intent.putExtra("from", "RegisterOTPVerificationActivity");
            intent.putExtra("from", "RegisterOTPVerificationActivity");
            intent.putExtra("logininfo", loginInfo);
            startActivity(intent);
        }
    }
}
