/*
 * Takes the hour and minute picked in a time dialog, writes them into the NewCommandActivity's
 * calendar and asks the activity to refresh its shown date and time.
 */
package com.ixrotor.stringzz.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class CommandTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final NewCommandActivity activity;

    public CommandTimeSetListener(NewCommandActivity newCommandActivity) {
        this.activity = newCommandActivity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i2) {
        NewCommandActivity newCommandActivity = this.activity;
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so 14:05 stores hour 14
        // in 24-hour form; the date part set earlier is kept.
        newCommandActivity.calendar.set(11, i);
        newCommandActivity.calendar.set(12, i2);
        newCommandActivity.updateDateTime();
    }
}
