package com.ixrotor.stringzz.activity;

import android.app.Activity;

import com.ixrotor.stringzz.util.AlertMessages;

/**
 * Closes the screen a notification dialog was shown on once its button is pressed, the way the
 * close and done choices of NotificationActionHandler do.
 */
public final class ActivityDialogListener implements AlertMessages.AlertDialogCallback {
    public final int kind;
    public final Activity activity;

    public ActivityDialogListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void clickedButtonText(String buttonText) {
        activity.finish();
    }
}
