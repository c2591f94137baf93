/*
 * Inflates the profile settings tab, binds it, and shows the saved notify flag on the switch. Taps
 * then reach submit, which does one of three things: it opens a screen, shows a picker dialog
 * whose choice is sent through apiManager, or sends the switch's new state. Only the hide-button
 * screen is started for a result, and onActivityResult refreshes the options menu when that screen
 * returns RESULT_OK.
 */
package com.ixrotor.stringzz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.ui2.SettingsCallback;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.ChangeEmailAddressActivity;
import com.ixrotor.stringzz.activity.ChangePhoneNoActivity;
import com.ixrotor.stringzz.activity.ConfigureHideButtonActivity;
import com.ixrotor.stringzz.activity.SetPinActivity;
import com.ixrotor.stringzz.activity.UpdateAddressActivity;

/**
 * Profile tab of the dashboard: change the PIN, the hide button, the language, notifications, the
 * location frequency, the e-mail address, the phone number and the address. The screens it opens get "SettingsFragment" as their "from" extra.
 */
public class SettingsFragment extends BaseFragment {
    /**
     * Set by SettingsFragment_ViewBinding during ButterKnife.bind and cleared on unbind, so it is
     * null before onCreateView binds.
     */
    public SwitchCompat swNotifications;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        // Runs after bind, so the field is already set. Only a notify flag of exactly 1 checks the
        // switch, and a missing userInfo leaves it off. setChecked does not fire the click
        // listener, so no request is sent here.
        swNotifications.setChecked(userInfo != null && userInfo.getNotifyMe() == 1);
        return view;
    }

    /** A hide target saved from here shows the dashboard's hide item at once. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code passed when the hide-button screen is started below; a cancelled
        // result or any other code changes nothing.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            requireActivity().invalidateOptionsMenu();
        }
    }

    public void submit(View view) {
        switch (view.getId()) {
            case R.id.llChangePin: {
                Intent intent = new Intent(getActivity(), SetPinActivity.class);
                intent.putExtra("pin_type", "current_passcode");
                intent.putExtra("from", "SettingsFragment");
                startActivity(intent);
                break;
            }
            case R.id.llHideButton: {
                Intent intent = new Intent(getActivity(), ConfigureHideButtonActivity.class);
                intent.putExtra("from", "SettingsFragment");
                startActivityForResult(intent, 12);
                break;
            }
            case R.id.llLanguage:
                // Language 0 is English and 1 Dutch, in the order of the choices.
                new AlertDialog.Builder(requireContext())
                        .setItems(R.array.language_choices, (dialog, which) -> apiManager.updateLanguageAndNotificationStatus(which,
                                userInfo.getNotifyMe(), new SettingsCallback(this, 0)))
                        .show();
                break;
            // The switch has already toggled when the click arrives, so isChecked gives the new
            // state: on sends 1 and off sends 0, with the current language kept unchanged.
            case R.id.swNotifications:
                apiManager.updateLanguageAndNotificationStatus(userInfo.getLanguage(), swNotifications.isChecked() ? 1 : 0,
                        new SettingsCallback(this, 0));
                break;
            case R.id.llChangeEmail:
            case R.id.llChangePhone:
            case R.id.llChangeAddress: {
                // Only these three ids reach this case; email and phone pick their own screens,
                // and llChangeAddress falls through to UpdateAddressActivity.
                Class<?> screen = view.getId() == R.id.llChangeEmail ? ChangeEmailAddressActivity.class
                        : view.getId() == R.id.llChangePhone ? ChangePhoneNoActivity.class : UpdateAddressActivity.class;
                Intent intent = new Intent(getActivity(), screen);
                intent.putExtra("from", "SettingsFragment");
                startActivity(intent);
                break;
            }
            case R.id.llLocationFrequency: {
                // The labels and these integers are parallel arrays: choosing the third label
                // sends values[2], so both arrays must keep the same length and order.
                final int[] values = getResources().getIntArray(R.array.location_frequency_values_int_array);
                new AlertDialog.Builder(requireContext())
                        .setItems(R.array.location_frequency_values, (dialog, which) -> apiManager.updateLocationFrequency(values[which],
                                new SettingsCallback(this, 1)))
                        .show();
                break;
            }
        }
    }
}
