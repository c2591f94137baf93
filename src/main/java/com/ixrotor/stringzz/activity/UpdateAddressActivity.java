/*
 * Lets the user enter a postal address and send it with apiManager.updateAddressInProfile.
 * onCreate sets up a country picker preselected to NL with English or Dutch names. It then fills
 * the form from the stored user info when that has a city and street, and otherwise asks the
 * server for the profile. Both calls report to UpdateAddressCallback, kind 1 for the profile fetch
 * and kind 0 for the update. As an ImageStateHandler, the class also holds image-picker state and
 * saves it with the photo list in onSaveInstanceState.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.hbb20.CountryCodePicker;

import imagepicker.ImageStateHandler;

import java.util.ArrayList;

public class UpdateAddressActivity extends BaseActivity implements ImageStateHandler {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinCountry)
    CountryCodePicker spinCountry;
    @BindView(R.id.etPlaceOfResidence)
    EditText etPlaceOfResidence;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.etPostcode)
    EditText etPostcode;
    @BindView(R.id.etStreet)
    EditText etStreet;
    @BindView(R.id.tvUpdateAccept)
    AppCompatTextView tvUpdateAccept;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.chkAuthorize)
    AppCompatCheckBox chkAuthorize;
    /**
     * Overwritten from the picker and the trimmed fields on each submit. The strings start empty
     * and the two country values start null.
     */
    public String selectedCountryName;
    public String selectedCountryCode;
    public String city = "";
    public String number = "";
    public String placeOfResidence = "";
    public String postcode = "";
    public String street = "";
    /**
     * Stays 2 unless the launching intent carries a "for" extra.
     */
    public int forType = 2;
    public NotificationInfo notificationInfo;
    // Easy Image stuff
    public Bundle easyImageState = new Bundle();
    /**
     * Saved under "easy_image_photos_list" with the image state when the activity state is saved.
     */
    public final ArrayList easyImagePhotos = new ArrayList<>();
    public UserInfo userProfile;

    /**
     * Lets the image picker read and replace the Bundle that onSaveInstanceState writes under
     * "easy_image_state".
     */
    @Override
    public final Bundle getImageState() {
        return easyImageState;
    }

    @Override
    public final void setImageState(Bundle state) {
        easyImageState = state;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.title_address));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(25, this));
        // The picker field shows full country names only, with no flag or phone code. Its dialog
        // shows a title and name codes.
        spinCountry.showFlag(false);
        spinCountry.showFullName(true);
        spinCountry.setShowPhoneCode(false);
        spinCountry.setCcpDialogShowPhoneCode(false);
        spinCountry.setCcpDialogShowFlag(false);
        spinCountry.setCcpDialogShowTitle(true);
        spinCountry.setCcpDialogShowNameCode(true);
        spinCountry.setCountryForNameCode("NL");
        // Any app language other than "en", compared ignoring case, gets Dutch country names.
        if (AppUtils.getAppLanguage(this).equalsIgnoreCase("en")) {
            spinCountry.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH);
        } else {
            spinCountry.changeDefaultLanguage(CountryCodePicker.Language.DUTCH);
        }
        userProfile = AppUtils.getUserInfo(this);
        // Stored data is used only when both city and street are non-empty. Otherwise the profile
        // is fetched with callback kind 1, so a partly stored address is reloaded from the server.
        if (userProfile.getCity() != null && userProfile.getCity().length() > 0
                && userProfile.getStreet() != null && userProfile.getStreet().length() > 0) {
            runOnUiThread(new AddressFieldsUpdater(this, 0));
        } else {
            apiManager.getProfile(new UpdateAddressCallback(this, 1));
        }
        // runOnUiThread called from onCreate runs at once on the main thread, so
        // AddressFieldsUpdater kind 0, when used, has already run before kind 1 here.
        if (getIntent() != null) {
            if (getIntent().hasExtra("for")) {
                forType = getIntent().getIntExtra("for", 2);
                runOnUiThread(new AddressFieldsUpdater(this, 1));
            }
            if (getIntent().hasExtra("notification_info")) {
                // The extra must hold a NotificationInfo; any other Serializable makes the cast
                // throw ClassCastException.
                notificationInfo = (NotificationInfo) getIntent().getSerializableExtra("notification_info");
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

    @OnClick(R.id.tvUpdateAccept)
    public void submit(View view) {
        if (view.getId() == R.id.tvUpdateAccept) {
            selectedCountryName = spinCountry.getSelectedCountryName();
            selectedCountryCode = spinCountry.getSelectedCountryCode();
            placeOfResidence = etPlaceOfResidence.getText().toString().trim();
            city = etCity.getText().toString().trim();
            postcode = etPostcode.getText().toString().trim();
            street = etStreet.getText().toString().trim();
            number = etNumber.getText().toString().trim();
            // Checks run in the order city, postcode, street, number and stop at the first empty
            // field, so only one message shows. For example, a filled city with empty postcode and
            // street shows message_no_postcode. Place of residence is never checked.
            boolean isInvalid = false;
            // Hidden first so that an error from an earlier attempt disappears once the input is
            // valid.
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
            // The request is sent only when the authorization box is checked; otherwise a Toast
            // asks for acceptance and nothing is sent. The result goes to UpdateAddressCallback
            // kind 0.
            if (chkAuthorize.isChecked()) {
                apiManager.updateAddressInProfile(selectedCountryCode, selectedCountryName, placeOfResidence,
                        city, postcode, street, number, new UpdateAddressCallback(this, 0));
            } else {
                Toast.makeText(context, "" + getString(R.string.accept_information), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
