/*
 * Runnable that writes into UpdateAddressActivity's views. Mode 0 copies the stored userProfile
 * into the five address inputs and the country spinner. Other modes pick the accept label's text
 * from forType. UpdateAddressCallback posts mode 0 through runOnUiThread only after it assigns
 * userProfile, because run reads the profile at the moment it executes.
 */
package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.R;

import java.util.Objects;

// Mode 0 fills the address fields from the profile, any other mode sets the accept label for the request type.
public final class AddressFieldsUpdater implements Runnable {
    public final int mode;
    public final UpdateAddressActivity activity;

    public AddressFieldsUpdater(UpdateAddressActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Objects.toString with an empty default makes a missing profile value show as an
                // empty field rather than the text null.
                activity.etPlaceOfResidence.setText(Objects.toString(activity.userProfile.getPlaceResidence(), ""));
                activity.etCity.setText(Objects.toString(activity.userProfile.getCity(), ""));
                activity.etNumber.setText(Objects.toString(activity.userProfile.getHouseNo(), ""));
                activity.etPostcode.setText(Objects.toString(activity.userProfile.getPostCode(), ""));
                activity.etStreet.setText(Objects.toString(activity.userProfile.getStreet(), ""));
                if (activity.userProfile.getCountryCode() != null) {
                    // If the country code is not a plain integer, parseInt throws
                    // NumberFormatException after the text fields are already filled, and the
                    // spinner is left unchanged.
                    activity.spinCountry.setCountryForPhoneCode(Integer.parseInt(activity.userProfile.getCountryCode()));
                }
                return;
            default:
                UpdateAddressActivity a = activity;
                // If forType is neither 1 nor 3, the label keeps whatever text it already had.
                if (a.forType == 1) {
                    activity.tvUpdateAccept.setText("" + activity.getString(R.string.present_accept_address));
                } else if (a.forType == 3) {
                    activity.tvUpdateAccept.setText("" + activity.getString(R.string.package_accept_address));
                }
                return;
        }
    }
}
