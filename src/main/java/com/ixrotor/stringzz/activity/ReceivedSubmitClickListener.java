/*
 * Click listener built on ClickDebounceListener that forwards each debounced click, with the
 * clicked view, to the submit method of a ReceivedActivity.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class ReceivedSubmitClickListener extends ClickDebounceListener {
    public final ReceivedActivity activity;
    public final int index;

    public ReceivedSubmitClickListener(ReceivedActivity receivedActivity, int i) {
        this.index = i;
        this.activity = receivedActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Indexes 0, 1 and any other value all take the same path, so the index stored at
        // construction has no effect on the result.
        switch (this.index) {
            case 0:
                this.activity.submit(view);
                return;
            case 1:
                this.activity.submit(view);
                return;
            default:
                this.activity.submit(view);
                return;
        }
    }
}
