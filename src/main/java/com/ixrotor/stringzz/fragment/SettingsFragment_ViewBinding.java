/*
 * Binds swNotifications into the fragment and gives each id in IDS a SettingsClickListener with
 * its index. unbind clears the field, the target and every listener.
 */
package com.ixrotor.stringzz.fragment;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.ui2.SettingsClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/** Binds the settings tab's switch and sends the clicks of its entries to SettingsFragment.submit. */
public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * swNotifications is listed here too, so besides its field binding the switch gets a click
     * listener, with index 3.
     */
    public static final int[] IDS = {R.id.llChangePin, R.id.llHideButton, R.id.llLanguage, R.id.swNotifications,
            R.id.llLocationFrequency, R.id.llChangeEmail, R.id.llChangePhone, R.id.llChangeAddress};
    /**
     * Null marks a finished unbind, so a second call throws IllegalStateException.
     */
    public SettingsFragment target;
    public final View[] views = new View[IDS.length];

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;
        target.swNotifications = Utils.findRequiredViewAsType(source, R.id.swNotifications, "field 'swNotifications'", SwitchCompat.class);
        for (int i = 0; i < IDS.length; i++) {
            // Each lookup throws IllegalStateException if the layout lacks the id.
            views[i] = Utils.findRequiredView(source, IDS[i], "method 'submit'");
            views[i].setOnClickListener(new SettingsClickListener(target, i));
        }
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.swNotifications = null;
        target = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}
