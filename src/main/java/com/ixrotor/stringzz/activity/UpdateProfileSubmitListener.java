/*
 * Debounced click listener for UpdateProfileActivity that passes the clicked view to submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class UpdateProfileSubmitListener extends ClickDebounceListener {

    /**
     * Stored per instance. Indexes 0 to 6 and default all reach the same submit call, so any
     * distinction between buttons can only come from the view passed in.
     */
    public final int index;

    public final UpdateProfileActivity activity;

    public UpdateProfileSubmitListener(UpdateProfileActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onDebouncedClick(View v) {
        switch (this.index) {
            case 0:
                this.activity.submit(v);
                return;
            case 1:
                this.activity.submit(v);
                return;
            case 2:
                this.activity.submit(v);
                return;
            case 3:
                this.activity.submit(v);
                return;
            case 4:
                this.activity.submit(v);
                return;
            case 5:
                this.activity.submit(v);
                return;
            case 6:
                this.activity.submit(v);
                return;
            default:
                this.activity.submit(v);
                return;
        }
    }
}
