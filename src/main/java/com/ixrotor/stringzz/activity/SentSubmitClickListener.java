/*
 * Forwards a click from ClickDebounceListener to SentActivity.submit with the clicked view.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SentSubmitClickListener extends ClickDebounceListener {
    public final int kind;
    public final SentActivity activity;

    public SentSubmitClickListener(SentActivity sentActivity, int i) {
        this.kind = i;
        this.activity = sentActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Kinds 0, 1 and every other value reach the same submit call, so the value set at
        // construction does not change what a click does.
        switch (this.kind) {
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
