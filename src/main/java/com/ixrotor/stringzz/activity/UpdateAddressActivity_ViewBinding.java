/*
 * Fills an UpdateAddressActivity's toolbar, country picker, address fields, error text and
 * authorize checkbox from source. Clicks on the accept text go to the activity's submit through
 * ButterKnife's DebouncingOnClickListener, and unbind removes that listener again.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.ixrotor.stringzz.R;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
    /**
     * The accept text as a plain View, kept so unbind can clear its click listener.
     */
    public final View acceptButton;

    public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.spinCountry = Utils.findRequiredViewAsType(source, R.id.spinCountry, "field 'spinCountry'", CountryCodePicker.class);
        target.etPlaceOfResidence = Utils.findRequiredViewAsType(source, R.id.etPlaceOfResidence, "field 'etPlaceOfResidence'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'etPostcode'", EditText.class);
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.etStreet, "field 'etStreet'", EditText.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.chkAuthorize = Utils.findRequiredViewAsType(source, R.id.chkAuthorize, "field 'chkAuthorize'", AppCompatCheckBox.class);
        // One lookup serves both needs: the raw view goes to acceptButton, and castView checks it
        // is an AppCompatTextView before it is stored in tvUpdateAccept, failing with the quoted
        // description otherwise.
        target.tvUpdateAccept = Utils.castView(acceptButton = Utils.findRequiredView(source, R.id.tvUpdateAccept, "field 'tvUpdateAccept' and method 'submit'"), R.id.tvUpdateAccept, "field 'tvUpdateAccept'", AppCompatTextView.class);
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap calls submit once.
        acceptButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
    }

    @Override
    public void unbind() {
        acceptButton.setOnClickListener(null);
    }
}
