package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.api.TaskCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.Notification;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;
import com.ixrotor.stringzz.util.MyApplication;
import com.hbb20.CountryCodePicker;

import imagepicker.ImagePickCallback;

import java.util.ArrayList;

/**
 * Form for editing the postal address. Fields are prefilled from the stored profile, or from a
 * fresh fetch when that profile lacks a city or street.
 */
public class UpdateAddressActivity extends BaseActivity implements ImagePickCallback {
    @BindView
    Toolbar toolbar;
    @BindView
    CountryCodePicker spinCountry;
    @BindView
    EditText etPlaceOfResidence;
    @BindView
    EditText etCity;
    @BindView
    EditText etNumber;
    @BindView
    EditText etPostcode;
    @BindView
    EditText etStreet;
    @BindView
    AppCompatTextView tvUpdateAccept;
    @BindView
    TextView tvError;
    @BindView
    AppCompatCheckBox chkAuthorize;
    public String selectedCountryName;
    public String selectedCountryCode;
    public String city = "";
    public String number = "";
    public String placeOfResidence = "";
    public String postcode = "";
    public String street = "";
    public int forType = 2;
    public Notification notificationInfo;
    // Easy Image stuff
    public Bundle easyImageState = new Bundle();
    public final ArrayList easyImagePhotos = new ArrayList<>();
    public UserInfo userProfile;

    @Override
    public final Bundle getEasyImageState() {
        return easyImageState;
    }

    @Override
    public final void setEasyImageState(Bundle state) {
        easyImageState = state;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(true);
        setTitle(getString(R.string.title_address));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(25, this));
        spinCountry.k(false);
        spinCountry.B = true;
        spinCountry.setSelectedCountry(spinCountry.o);
        spinCountry.setShowPhoneCode(false);
        spinCountry.setCcpDialogShowPhoneCode(false);
        spinCountry.setCcpDialogShowFlag(false);
        spinCountry.setCcpDialogShowTitle(true);
        spinCountry.setCcpDialogShowNameCode(true);
        // A default country is preselected by name code. The dialog language is English only when
        // the app language is "en" and Dutch for every other value.
        spinCountry.setCountryForNameCode("NL");
        if (AppUtils.getAppLanguage(this).equalsIgnoreCase("en")) {
            spinCountry.c(CountryCodePicker.Language.ENGLISH);
        } else {
            spinCountry.c(CountryCodePicker.Language.DUTCH);
        }
        userProfile = AppUtils.getUserInfo(this);
        // Both city and street must be non-empty to prefill from local data; otherwise the profile
        // is fetched, and callback kind 1 handles the result.
        if (userProfile.getCity() != null && userProfile.getCity().length() > 0
                && userProfile.getStreet() != null && userProfile.getStreet().length() > 0) {
            runOnUiThread(new AddressFieldsUpdater(this, 0));
        } else {
            apiService.fetchUserProfile(true, new UpdateAddressCallback(this, 1));
        }
        if (getIntent() != null) {
            // Without the "for" extra, forType stays 2 and the kind-1 updater never runs.
            if (getIntent().hasExtra("for")) {
                forType = getIntent().getIntExtra("for", 2);
                runOnUiThread(new AddressFieldsUpdater(this, 1));
            }
            if (getIntent().hasExtra("notification_info")) {
                notificationInfo = (Notification) getIntent().getSerializableExtra("notification_info");
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Store the list of selected photos to be restored after destroy
        state.putSerializable("easy_image_photos_list", easyImagePhotos);
        state.putParcelable("easy_image_state", easyImageState);
    }

    @OnClick()
    public void submit(View view) {
        // Only the accept button is handled; clicks from any other view id do nothing.
        if (view.getId() == R.id.tvUpdateAccept) {
            selectedCountryName = spinCountry.getSelectedCountryName();
            selectedCountryCode = spinCountry.getSelectedCountryCode();
            placeOfResidence = etPlaceOfResidence.getText().toString().trim();
            city = etCity.getText().toString().trim();
            postcode = etPostcode.getText().toString().trim();
            street = etStreet.getText().toString().trim();
            number = etNumber.getText().toString().trim();
            // Checks stop at the first empty field, in the order city, postcode, street, number,
            // so only one message is shown. Country and place of residence are never required.
            boolean isInvalid = false;
            tvError.setVisibility(View.GONE);
            if (city.length() == 0) {
                isInvalid = true;
                tvError.setText(getString(R.string.message_no_city));
            } else if (postcode.length() == 0) {
                isInvalid = true;
                tvError.setText(getString(R.string.message_no_postcode));
            } else if (street.length() == 0) {
                isInvalid = true;
                tvError.setText(getString(R.string.message_no_street));
            } else if (number.length() == 0) {
                isInvalid = true;
                tvError.setText(getString(R.string.message_no_number));
            }
            if (isInvalid) {
                tvError.requestFocus();
                tvError.setVisibility(View.VISIBLE);
            }
            if (isInvalid) {
                return;
            }
            // An unticked authorization box blocks sending and only shows a toast.
            if (chkAuthorize.isChecked()) {
                UpdateAddressCallback callback = new UpdateAddressCallback(this, 0);
                try {
                    // Without a valid session the call is retried by name once the session is restored
                    if (!AppUtils.isSessionValid(MyApplication.instance)) {
                        // Because the method is called by name, these arguments must stay in the
                        // order that method's parameters expect, with the callback last.
                        apiService.retryWithSession("updateAddressInProfile", new Object[]{selectedCountryCode,
                                selectedCountryName, placeOfResidence, city, postcode, street, number, callback});
                        return;
                    }
                    // The loading dialog is shown before the request is queued and is handed to
                    // TaskCallback together with the result callback.
                    LoadingDialog loadingDialog = apiService.showLoadingDialog();
                    String token = AppUtils.getAuthToken(MyApplication.instance);
                    MyApplication.apiInterface.updateAddress(token, 1, selectedCountryCode, selectedCountryName,
                            placeOfResidence, city, postcode, street, number)
                            .enqueue(new TaskCallback(apiService, loadingDialog, callback, 20));
                } catch (Exception e) {
                    // A failure while building or queuing the request is only logged, and the form
                    // keeps its entered values.
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "" + getString(R.string.accept_information), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
