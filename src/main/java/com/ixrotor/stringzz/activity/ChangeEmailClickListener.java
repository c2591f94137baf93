/*
 * Click listener for ChangeEmailAddressActivity that passes the clicked view to the activity's
 * submit method from the onDebouncedClick hook. Mode 0, mode 1 and any other value all make that
 * same call, so mode does not change the result.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class ChangeEmailClickListener extends ClickDebounceListener {
    public final int mode;
    public final ChangeEmailAddressActivity activity;

    public ChangeEmailClickListener(ChangeEmailAddressActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onDebouncedClick(View view) {
        switch (mode) {
            case 0:
                activity.submit(view);
                break;
            case 1:
                activity.submit(view);
                break;
            default:
                activity.submit(view);
        }
    }
}
