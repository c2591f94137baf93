/*
 * Collects a phone number, checks that it is not empty, prefixes it with the chosen country code
 * and asks the server to send a verification code to it. The server reply is handled by
 * LoginResponseListener with type 2, which reads phoneNumber and etPhone from this activity and
 * opens the code entry screen on success.
 */
package com.ixrotor.stringzz.activity.login;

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
import com.hbb20.CountryCodePicker;

import listeners.ViewClickListener;

public class LoginActivity extends UnAuthBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvErrorNotMineContact)
    TextView tvErrorNotMineContact;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.spinCountryCode)
    CountryCodePicker spinCountryCode;

    /**
     * Holds the raw typed digits during validation and is then replaced by the full international
     * number; LoginResponseListener passes it on as "user_mobile" and clears it after moving on.
     */
    public String phoneNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new ViewClickListener(11, this));
        // The picker starts on "NL", so its code is what gets prefixed unless the user picks
        // another country.
        spinCountryCode.setCountryForNameCode("NL");
    }


    @OnClick({
            R.id.tvLogin
    })
    public void submit(View v) {
        // Only tvLogin is bound to this handler, but the id check keeps other views from
        // triggering a request if more are added to the annotation.
        int id = v.getId();
        if (id == R.id.tvLogin) {

            tvError.setVisibility(View.GONE);

            /* Phone */
            boolean verified = true;

            phoneNumber = etPhone.getText().toString();

            // Only emptiness is checked; any non-empty text, including spaces or letters, goes to
            // the server as typed.
            if (phoneNumber.length() == 0) {
                verified = false;
            }

            if (!verified) {
                if (phoneNumber.length() == 0) {
                    tvError.setText(getString(R.string.phone_number_require));
                }

            }

            if (!verified) {
                tvError.requestFocus();
                tvError.setVisibility(View.VISIBLE);
            }

            if (verified) {
                // The country code from the picker is joined to the digits with no separator, e.g.
                // "+31" and "612345678" give "+31612345678".
                phoneNumber = spinCountryCode.getSelectedCountryCodeWithPlus() + etPhone.getText().toString();

                // Type 2 is not 0 or 1, so the listener takes its default branch, which casts the
                // activity to LoginActivity.
                apiManager.sendVerificationCodeToMobile(phoneNumber, new LoginResponseListener(this, 2));
            }
        }
    }

}
