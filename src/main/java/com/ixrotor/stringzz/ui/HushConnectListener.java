package com.ixrotor.stringzz.ui;

import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.LovenseHush221DeviceControl;
import com.lovense.sdklibrary.Lovense;

/**
 * Connects the control screen's toy when it was not connected yet; a failed connect is told.
 */
public final class HushConnectListener implements Lovense.OnConnectListener {
    public final LovenseHush221DeviceControl activity;

    public HushConnectListener(LovenseHush221DeviceControl activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect(String toyId, String status) {
        if (!"connected".equalsIgnoreCase(status)) {
            Toast.makeText(activity, activity.getString(R.string.connect_device_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
