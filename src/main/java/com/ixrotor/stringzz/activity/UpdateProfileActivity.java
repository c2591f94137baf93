/*
 * Edits the signed-in user's profile. onCreate binds the views, sets up the toolbar, feel spinner
 * and image chooser, reads the stored user and requests the feels. ProfileResponseCallback then
 * fills feelsList and calls setupFeelsSpinner, which sorts it and has the form filled. submit
 * dispatches taps to the photo chooser, the date picker, the privacy popup or the save, which
 * checks the nick name and sends the whole form to updateProfile.
 */
package com.ixrotor.stringzz.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.FeelInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import imagepicker.ChooserType;
import imagepicker.ImageStateHandler;
import mediachooser.MediaChooser;

/**
 * Form for the signed-in user's profile: photo, nick name, language, birth date, feel, about me,
 * address and who may see the birth date, city and street. The form is filled from the stored
 * user once the feels are loaded; a saved profile finishes the screen with RESULT_OK.
 */
public class UpdateProfileActivity extends BaseActivity implements ImageStateHandler {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.rbEnglish)
    RadioButton rbEnglish;
    @BindView(R.id.rbDutch)
    RadioButton rbDutch;
    @BindView(R.id.tvBirthdate)
    TextView tvBirthdate;
    @BindView(R.id.spinFeel)
    AppCompatSpinner spinFeel;
    @BindView(R.id.etAboutMe)
    EditText etAboutMe;
    @BindView(R.id.spinCountry)
    CountryCodePicker spinCountry;
    @BindView(R.id.etPlaceOfResidence)
    EditText etPlaceOfResidence;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etPostcode)
    EditText etPostcode;
    @BindView(R.id.etStreet)
    EditText etStreet;
    @BindView(R.id.etNumber)
    EditText etNumber;
    /**
     * The three privacy views each open the same popup, anchored under the tapped view.
     */
    @BindView(R.id.viewPrivacyDob)
    View viewPrivacyDob;
    @BindView(R.id.viewPrivacyCity)
    View viewPrivacyCity;
    @BindView(R.id.viewPrivacyStreet)
    View viewPrivacyStreet;
    @BindView(R.id.tvError)
    TextView tvError;

    /**
     * The stored user read in onCreate; submit falls back to its feel when none was chosen.
     */
    public UserInfo userDetails;
    /**
     * Raw list filled by ProfileResponseCallback and sorted in place before it backs the spinner.
     */
    public List feelsList = new ArrayList();
    /**
     * Null until a feel is picked; submit then sends userDetails' feel instead.
     */
    public FeelInfo selectedFeel;
    /**
     * The birth date being edited: the picker opens on it and refreshBirthdate shows it.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Each starts at 1 and is sent as is unless a choice in the privacy popup replaces it.
     */
    public int dobPrivacy = 1, cityPrivacy = 1, streetPrivacy = 1;
    /**
     * Only the latest popup is held; each tap on a privacy view creates a new one.
     */
    public PopupWindow privacyPopup;
    public final ArrayList photoList = new ArrayList();
    public String photoPath;
    /**
     * Handed to and taken back from the image library through getImageState and setImageState;
     * starts empty.
     */
    public Bundle imageState = new Bundle();
    public MediaChooser imageChooser;

    @Override
    public Bundle getImageState() {
        return imageState;
    }

    @Override
    public void setImageState(Bundle imageState) {
        this.imageState = imageState;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.edit_profile));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(26, this));
        etAboutMe.setOnTouchListener(new ScrollableEditTouchListener(this, 2));
        spinFeel.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

        // The chooser offers camera and gallery and names its folder after the app.
        MediaChooser builder = new MediaChooser(this);
        builder.setChooserType(ChooserType.CAMERA_AND_GALLERY);
        builder.setFolderName(getString(R.string.app_name));
        imageChooser = builder.build();

        // As the app's other country pickers, this one starts at NL; a stored country code replaces it.
        spinCountry.setCountryForNameCode("NL");
        userDetails = AppUtils.getUserInfo(this);
        // The user is read before the feels are requested, so the callback can fill the form from
        // it.
        MyApplication.getAppInstance().getAPI().getFeels().enqueue(new ProfileResponseCallback(this));
    }

    /**
     * Called by ProfileResponseCallback with feelsList loaded; the form is filled afterwards so
     * the user's feel can be selected.
     */
    public final void setupFeelsSpinner() {
        // Sorted before the adapter is built, so the spinner shows the comparator's order.
        Collections.sort(feelsList, new LanguageNameComparator(this));
        spinFeel.setAdapter(new DropDownArrayAdapter(this, this, feelsList));
        // runOnUiThread runs the filling at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new ScreenUpdateRunnable(this, 12));
    }

    public static void refreshBirthdate(UpdateProfileActivity activity) {
        // The text shown is what submit sends: 5 March 1990 appears as "1990-03-05".
        activity.tvBirthdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(activity.calendar.getTime()));
    }

    /**
     * Reached once the profile, and the new photo if one was picked, are saved.
     */
    public static void onProfileUpdated(UpdateProfileActivity activity, UserProfileResponseInfo response) {
        Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the chooser together with an ImagePickCallback for this
        // activity.
        imageChooser.handleActivityResult(requestCode, resultCode, data, this, new ImagePickCallback(this, 0));
    }

    @OnClick({R.id.ivProfile, R.id.ivCamera, R.id.tvBirthdate, R.id.viewPrivacyDob, R.id.viewPrivacyCity,
            R.id.viewPrivacyStreet, R.id.tvUpdate})
    public void submit(View view) {
        int id = view.getId();
        if (id == R.id.ivProfile || id == R.id.ivCamera) {
            imageChooser.openChooser(this);
        } else if (id == R.id.tvBirthdate) {
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based like Calendar's, so it is stored as given:
                    // March arrives as 2.
                    calendar.set(year, month, dayOfMonth);
                    refreshBirthdate(UpdateProfileActivity.this);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.viewPrivacyDob || id == R.id.viewPrivacyCity || id == R.id.viewPrivacyStreet) {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_privacy_settings, null);
            RadioGroup radioGroupPrivacy = popupView.findViewById(R.id.rgPrivacy);
            // Any mode other than 0 writes the choice back into this activity.
            radioGroupPrivacy.setOnCheckedChangeListener(new RadioSelectionListener(this, popupView, view, 1));
            privacyPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // Opened under the tapped view, shifted 153 pixels left and 10 down.
            privacyPopup.showAsDropDown(view, -153, 10);
        } else if (id == R.id.tvUpdate) {
            tvError.setVisibility(View.GONE);
            String nickName = etNickName.getText().toString().trim();
            // Only the nick name is required; blank or whitespace-only input shows the error and
            // sends nothing.
            if (nickName.length() == 0) {
                tvError.setText(getString(R.string.error_empty));
                tvError.requestFocus();
                tvError.setVisibility(View.VISIBLE);
                return;
            }
            // The chosen feel's id as text, else the stored user's feel.
            String feel = selectedFeel != null ? "" + selectedFeel.getId() : userDetails.getFeel();
            // Language goes as 1 for Dutch and 0 otherwise; the birth date is sent as the text
            // shown.
            apiManager.updateProfile(nickName, rbDutch.isChecked() ? 1 : 0, tvBirthdate.getText().toString(),
                    spinCountry.getSelectedCountryCode(), spinCountry.getSelectedCountryName(),
                    etPlaceOfResidence.getText().toString().trim(), etCity.getText().toString().trim(),
                    etPostcode.getText().toString().trim(), etStreet.getText().toString().trim(),
                    etNumber.getText().toString().trim(), feel, etAboutMe.getText().toString().trim(),
                    dobPrivacy, cityPrivacy, streetPrivacy, new UpdateProfileCallback(this, 0));
        }
    }
}
