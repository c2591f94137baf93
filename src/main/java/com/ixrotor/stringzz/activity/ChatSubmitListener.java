/*
 * Debounced click listener that forwards the clicked view to ChatActivity.submit. Every case of
 * the switch, default included, makes the same call, so the stored index does not change what
 * happens.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class ChatSubmitListener extends ClickDebounceListener {

    public final int index;

    public final ChatActivity activity;

    public ChatSubmitListener(ChatActivity activity, int index) {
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
            default:
                this.activity.submit(v);
                return;
        }
    }
}
