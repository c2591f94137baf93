/*
 * Passes a click on the control screen's toolbar arrow to the activity's onBackPressed, so the
 * arrow acts like the system back key.
 */
package com.ixrotor.stringzz.ui;

import android.view.View;

import com.ixrotor.stringzz.activity.LovenseHush221DeviceControl;

/**
 * The control screen's toolbar back arrow.
 */
public final class HushNavigationListener implements View.OnClickListener {
    public final LovenseHush221DeviceControl activity;

    public HushNavigationListener(LovenseHush221DeviceControl activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
