/*
 * Click listener for NewRequestDetailActivity that passes the clicked view to submit from the
 * onDebouncedClick hook. Both mode branches make the same call.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class NewRequestClickListener extends ClickDebounceListener {
    public final int mode;
    public final NewRequestDetailActivity activity;

    public NewRequestClickListener(NewRequestDetailActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onDebouncedClick(View view) {
        switch (mode) {
            case 0:
                activity.submit(view);
                break;
            default:
                activity.submit(view);
        }
    }
}
