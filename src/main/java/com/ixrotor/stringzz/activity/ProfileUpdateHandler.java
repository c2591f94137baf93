package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AlertMessages;

/**
 * Acts only on the welcome dialog's update button and ignores other text. It sends a
 * reference-sources request whose result goes to a ResponseHandler of kind 22.
 */
public final class ProfileUpdateHandler implements AlertMessages.AlertDialogCallback {
    public final StartUpdateProfileActivity activity;

    public ProfileUpdateHandler(StartUpdateProfileActivity startUpdateProfileActivity) {
        this.activity = startUpdateProfileActivity;
    }

    @Override
    public void clickedButtonText(String value) {
        StartUpdateProfileActivity startUpdateProfileActivity = activity;
        if (value.equalsIgnoreCase(startUpdateProfileActivity.getString(R.string.update))) {
            startUpdateProfileActivity.apiManager.getReferenceSources(new ResponseHandler(startUpdateProfileActivity, 22));
        }
    }
}
