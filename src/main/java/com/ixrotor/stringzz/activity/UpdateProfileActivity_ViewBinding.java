/*
 * Looks up each of UpdateProfileActivity's views by id in the given root view and stores it in the
 * activity's matching field. It then wires the clickable views to the activity's submit through a
 * listener that carries each view's position in clickViews. The constructor does all the binding
 * at once. unbind only detaches the click listeners and leaves the activity's fields assigned.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * Binds UpdateProfileActivity's views by id. The seven clickable views call submit through an
 * UpdateProfileSubmitListener each, indexed 0 to 6.
 */
public class UpdateProfileActivity_ViewBinding implements Unbinder {
    /**
     * The seven views whose clicks are forwarded, in listener-index order: profile image, camera
     * icon, birthdate, the three privacy views and the update button. unbind walks this same
     * array.
     */
    public final View[] clickViews;

    public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each required lookup fails, quoting its description, if the id is absent from the layout
        // or the view has the wrong class. The root must therefore contain every id bound here.
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile' and method 'submit'", CircleImageView.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
        target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbEnglish, "field 'rbEnglish'", RadioButton.class);
        target.rbDutch = Utils.findRequiredViewAsType(source, R.id.rbDutch, "field 'rbDutch'", RadioButton.class);
        target.tvBirthdate = Utils.findRequiredViewAsType(source, R.id.tvBirthdate, "field 'tvBirthdate' and method 'submit'", TextView.class);
        target.spinFeel = Utils.findRequiredViewAsType(source, R.id.spinFeel, "field 'spinFeel'", AppCompatSpinner.class);
        target.etAboutMe = Utils.findRequiredViewAsType(source, R.id.etAboutMe, "field 'etAboutMe'", EditText.class);
        target.spinCountry = Utils.findRequiredViewAsType(source, R.id.spinCountry, "field 'spinCountry'", CountryCodePicker.class);
        target.etPlaceOfResidence = Utils.findRequiredViewAsType(source, R.id.etPlaceOfResidence, "field 'etPlaceOfResidence'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'etPostcode'", EditText.class);
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        // The privacy views are bound as plain View, so their layout elements may be of any view
        // type.
        target.viewPrivacyDob = Utils.findRequiredView(source, R.id.viewPrivacyDob, "field 'viewPrivacyDob' and method 'submit'");
        target.viewPrivacyCity = Utils.findRequiredView(source, R.id.viewPrivacyCity, "field 'viewPrivacyCity' and method 'submit'");
        target.viewPrivacyStreet = Utils.findRequiredView(source, R.id.viewPrivacyStreet, "field 'viewPrivacyStreet' and method 'submit'");
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        // ivCamera and tvUpdate are found only for their clicks and have no field on the activity,
        // so this array is their only reference here. The order fixes each view's index: 1 is the
        // camera icon and 6 the update button. Reordering changes which index a view's listener is
        // built with.
        clickViews = new View[]{target.ivProfile, Utils.findRequiredView(source, R.id.ivCamera, "method 'submit'"),
                target.tvBirthdate, target.viewPrivacyDob, target.viewPrivacyCity, target.viewPrivacyStreet,
                Utils.findRequiredView(source, R.id.tvUpdate, "method 'submit'")};
        for (int i = 0; i < clickViews.length; i++) {
            // Each view gets its own listener, built with the target and the view's array
            // position.
            clickViews[i].setOnClickListener(new UpdateProfileSubmitListener(target, i));
        }
    }

    @Override
    public void unbind() {
        // Clearing the listeners stops later clicks from reaching the activity; the view fields on
        // the activity keep their values.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
