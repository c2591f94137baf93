/*
 * Binds the privacy settings screen to PrivacySettingsActivity and routes four views to its submit
 * method: the apply row and the three viewPrivacy views. The clickViews array records all four, so
 * unbind can remove exactly the listeners set here.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    public final View[] clickViews;

    public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        target.viewPrivacyDob = Utils.findRequiredView(source, R.id.viewPrivacyDob, "field 'viewPrivacyDob' and method 'submit'");
        target.viewPrivacyCity = Utils.findRequiredView(source, R.id.viewPrivacyCity, "field 'viewPrivacyCity' and method 'submit'");
        target.viewPrivacyStreet = Utils.findRequiredView(source, R.id.viewPrivacyStreet, "field 'viewPrivacyStreet' and method 'submit'");
        // The array holds llApply first, then the three privacy views. The apply row is the only
        // one not also kept as a field on the activity.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.llApply, "method 'submit'"),
                target.viewPrivacyDob, target.viewPrivacyCity, target.viewPrivacyStreet};
        for (View view : clickViews) {
            // Every view gets its own debouncing listener, and each passes the tapped view to
            // submit, so one method serves all four.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.submit(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Clears the same four listeners the constructor set, so taps after unbind no longer reach
        // submit.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
