/*
 * ButterKnife binding for LocationActivity. The constructor assigns rippleBackground from the root
 * view using an optional lookup. unbind does nothing, so the field stays set after unbinding.
 */
package com.ixrotor.stringzz.activity.location;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.RippleBackground;

public class LocationActivity_ViewBinding implements Unbinder {
    public LocationActivity_ViewBinding(LocationActivity locationActivity, View view) {
        locationActivity.rippleBackground = (RippleBackground) Utils.findOptionalViewAsType(view, R.id.ripple_background, "field 'rippleBackground'", RippleBackground.class);
    }

    @Override
    public void unbind() {
    }
}
