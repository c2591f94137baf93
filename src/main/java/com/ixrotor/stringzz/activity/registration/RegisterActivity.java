/*
 * Checks the registration form, builds the full phone number and calls one of four register
 * requests on apiManager, chosen by the register_user_type extra read in onCreate. onCreate also
 * decides which parts of the form show: the gender row for types 3 and 4, and the six couple code
 * fields only for type 4. submit validates, stores the number in phoneNumber and passes an
 * anonymous callback. On status 1 that callback opens RegisterOTPVerificationActivity with the
 * type and that number; otherwise it shows the server's message in tvError.
 */
package com.ixrotor.stringzz.activity.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.RegisterResponseInfo;
import com.hbb20.CountryCodePicker;

import listeners.ViewClickListener;

/**
 * Registration form of the role picked on the walkthrough, given as "register_user_type": 1
 * dominant female, 2 submissive male, 3 first and 4 second partner of a dominant couple. Couple
 * partners also give their gender, and the second one the first one's couple code. A registered
 * number is sent a code, which RegisterOTPVerificationActivity checks.
 */
public class RegisterActivity extends UnAuthBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llGender)
    LinearLayout llGender;
    @BindView(R.id.rgGender)
    RadioGroup rgGender;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.spinCountryCode)
    CountryCodePicker spinCountryCode;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVoucherCode)
    EditText etVoucherCode;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvGenerateCode)
    TextView tvGenerateCode;
    @BindView(R.id.llPartnerCode)
    LinearLayout llPartnerCode;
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
     * Read once in onCreate and defaults to 1. Any value other than 2, 3 or 4 falls through to the
     * dominant female request in submit.
     */
    public int registerUserType;
    /**
     * 1 when the first couple partner said the couple is exclusive (RegisterPartnerSelectionActivity).
     */
    public int isExclusive;
    /**
     * Set in submit before the request is sent, so the callback can pass the same number on to the
     * next screen.
     */
    public String phoneNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickListener(30, this));
        // Preselects the Netherlands by its ISO country code; the user can still pick another
        // country.
        spinCountryCode.setCountryForNameCode("NL");

        etCode1.addTextChangedListener(new CodeFieldWatcher(this, etCode1, 0));
        etCode2.addTextChangedListener(new CodeFieldWatcher(this, etCode2, 0));
        etCode3.addTextChangedListener(new CodeFieldWatcher(this, etCode3, 0));
        etCode4.addTextChangedListener(new CodeFieldWatcher(this, etCode4, 0));
        etCode5.addTextChangedListener(new CodeFieldWatcher(this, etCode5, 0));
        etCode6.addTextChangedListener(new CodeFieldWatcher(this, etCode6, 0));

        // A missing is_exclusive extra, as in the second partner's intent, gives 0.
        registerUserType = getIntent().getIntExtra("register_user_type", 1);
        isExclusive = getIntent().getIntExtra("is_exclusive", 0);
        // Types 3 and 4 show the gender row, and only type 4 shows the couple code. For example,
        // type 3 sees gender but no code fields.
        llGender.setVisibility(registerUserType >= 3 ? View.VISIBLE : View.GONE);
        llPartnerCode.setVisibility(registerUserType == 4 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tvGenerateCode)
    public void submit(View view) {
        if (view.getId() != R.id.tvGenerateCode) {
            return;
        }
        // Hidden first so that an error from an earlier attempt does not linger once the form
        // passes.
        tvError.setVisibility(View.GONE);
        String nickName = etNickName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The six fields are joined in order without trimming. The type 4 check below needs the
        // joined text to be exactly six characters long.
        String coupleCode = etCode1.getText().toString() + etCode2.getText() + etCode3.getText()
                + etCode4.getText() + etCode5.getText() + etCode6.getText();

        String error = null;
        // Checks run in order and only the first failure is shown: an empty nick name wins over an
        // empty phone. Gender and the couple code are only checked for the roles that show them.
        if (nickName.length() == 0) {
            error = getString(R.string.nick_name_require);
        } else if (phone.length() == 0) {
            error = getString(R.string.phone_number_require);
        } else if (registerUserType >= 3 && rgGender.getCheckedRadioButtonId() == -1) {
            error = getString(R.string.gender_require);
        } else if (registerUserType == 4 && coupleCode.length() != 6) {
            error = getString(R.string.code_require);
        }
        if (error != null) {
            tvError.setText(error);
            tvError.requestFocus();
            tvError.setVisibility(View.VISIBLE);
            return;
        }

        // Joins the picker's code, with its plus sign, to the typed number without a separator,
        // for example +31 followed by the typed digits. A leading zero typed by the user is kept.
        phoneNumber = spinCountryCode.getSelectedCountryCodeWithPlus() + phone;
        String voucher = etVoucherCode.getText().toString().trim();
        // Gender as the server keeps it: 0 female, 1 male.
        int gender = rbMale.isChecked() ? 1 : 0;
        APIResponseCallBack callBack = new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object response) {
                // A non-200 code or another response type ends here, and no message is shown to
                // the user.
                if (code != 200 || !(response instanceof RegisterResponseInfo)) {
                    return;
                }
                RegisterResponseInfo info = (RegisterResponseInfo) response;
                // On status 1 the user moves on with the stored type and number. Any other status
                // shows the server's msg, when one is present.
                if (info.getStatus() == 1) {
                    Intent intent = new Intent(RegisterActivity.this, RegisterOTPVerificationActivity.class);
                    intent.putExtra("register_user_type", registerUserType);
                    intent.putExtra("user_mobile", phoneNumber);
                    startActivity(intent);
                } else if (info.getMsg() != null) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(info.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // Only type 3 sends isExclusive and only type 4 sends the couple code. Both couple types
        // send gender, and the two single roles send neither.
        if (registerUserType == 2) {
            apiManager.registerSubmissiveMale(nickName, phoneNumber, voucher, callBack);
        } else if (registerUserType == 3) {
            apiManager.registerSubCouple1(gender, nickName, phoneNumber, voucher, isExclusive, callBack);
        } else if (registerUserType == 4) {
            apiManager.registerSubCouple2(gender, nickName, phoneNumber, voucher, coupleCode, callBack);
        } else {
            apiManager.registerDominantFemale(nickName, phoneNumber, voucher, callBack);
        }
    }
}
