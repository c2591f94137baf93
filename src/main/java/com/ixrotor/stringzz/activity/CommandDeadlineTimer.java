/*
 * Counts down to a command's deadline, ticking every 1000 ms and writing the time left into the
 * activity's tvTimer. onFinish does nothing, so the last tick's text stays on screen.
 */
package com.ixrotor.stringzz.activity;

import android.os.CountDownTimer;

public final class CommandDeadlineTimer extends CountDownTimer {
    public final CommandDeadlineActivity activity;

    public CommandDeadlineTimer(CommandDeadlineActivity activity2, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity2;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long duration = millisUntilFinished / 1000;
        // Above one day only whole days are shown. For example, 90061 s gives days 1 and "01 day".
        // Exactly 86400 s falls through to the clock form "24:00:00".
        if (duration > 86400) {
            long days = duration / 86400;
            if (((int) days) == 1) {
                this.activity.tvTimer.setText(String.format("%02d", new Object[]{Long.valueOf(days)}) + " day");
            } else {
                this.activity.tvTimer.setText(String.format("%02d", new Object[]{Long.valueOf(days)}) + " days");
            }
        } else {
            // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
            this.activity.tvTimer.setText(String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(duration / 3600), Long.valueOf((duration % 3600) / 60), Long.valueOf(duration % 60)}));
        }
    }
}
