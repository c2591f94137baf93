/*
 * Debounced click listener for MatchingDetailsActivity that calls its submit method with the
 * clicked view.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class MatchingSubmitListener extends ClickDebounceListener {

    /**
     * Indexes 0 through 4 and the default case all make the same submit call, so any int value is
     * accepted and acts alike.
     */
    public final int index;

    public final MatchingDetailsActivity activity;

    public MatchingSubmitListener(MatchingDetailsActivity activity, int index) {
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
            default:
                this.activity.submit(v);
                return;
        }
    }
}
