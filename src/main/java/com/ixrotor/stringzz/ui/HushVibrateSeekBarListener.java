/*
 * Turns seek bar moves into Lovense vibrate commands for activity.toyId, sent through the SDK
 * instance of the activity's application. Touch start and stop do nothing.
 */
package com.ixrotor.stringzz.ui;

import android.widget.SeekBar;

import com.ixrotor.stringzz.activity.LovenseHush221DeviceControl;
import com.lovense.sdklibrary.Lovense;

/**
 * Sends the seek bar's level to the toy as its vibration strength, as the user moves it.
 */
public final class HushVibrateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LovenseHush221DeviceControl activity;

    public HushVibrateSeekBarListener(LovenseHush221DeviceControl activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only moves made by the user's drag send a command; a progress value set from code does
        // not reach the toy.
        if (fromUser) {
            // For example, progress 7 becomes the command "Vibrate:7;".
            Lovense.getInstance(activity.getApplication()).sendCommand(activity.toyId, "Vibrate:" + progress + ";");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
