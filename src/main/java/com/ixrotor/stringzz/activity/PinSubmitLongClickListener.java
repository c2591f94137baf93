/*
 * Sends a long press to SetPinActivity.submitlongClick and returns true, which marks the event as
 * handled so no ordinary click follows it.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

public final class PinSubmitLongClickListener implements View.OnLongClickListener {
    public final SetPinActivity activity;

    public PinSubmitLongClickListener(SetPinActivity setPinActivity) {
        this.activity = setPinActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.submitlongClick(view);
        return true;
    }
}
