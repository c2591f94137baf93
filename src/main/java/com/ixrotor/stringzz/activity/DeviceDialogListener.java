/*
 * Acts on the button chosen in a device-access dialog raised by ConnectionCallback. Action 0 opens
 * MyDevicesActivity for the add_devices label. Any other action opens OperateDevicesActivity for
 * the operate_device label. Any other button, later included, does nothing.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.lovense.MyDevicesActivity;
import com.ixrotor.stringzz.util.AlertMessages;

public final class DeviceDialogListener implements AlertMessages.AlertDialogCallback {
    public final ConnectionCallback parent;
    public final int action;

    public DeviceDialogListener(ConnectionCallback parent, int action) {
        this.parent = parent;
        this.action = action;
    }

    @Override public final void clickedButtonText(String str) {
        switch(this.action){
            case 0: {
                // The label is compared case-insensitively with the current string resource, so
                // the dialog must hand back the same resource text it displayed.
                if(str.equalsIgnoreCase(parent.activity.getString(R.string.add_devices))){
                    Intent intent = new Intent(parent.activity, MyDevicesActivity.class);
                    parent.activity.startActivity(intent);
                }
                return;
            }
            default: {
                if(str.equalsIgnoreCase(parent.activity.getString(R.string.operate_device))){
                    Intent intent = new Intent(parent.activity, OperateDevicesActivity.class);
                    parent.activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
