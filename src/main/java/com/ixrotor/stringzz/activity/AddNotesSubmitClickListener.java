/*
 * Forwards a click delivered through ClickDebounceListener.onDebouncedClick to
 * AddNotesActivity.submit, passing the clicked view.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class AddNotesSubmitClickListener extends ClickDebounceListener {
    public final int kind;
    public final AddNotesActivity activity;

    public AddNotesSubmitClickListener(AddNotesActivity addNotesActivity, int i) {
        this.kind = i;
        this.activity = addNotesActivity;
    }

    @Override // app.ui.ClickDebounceListener
    public final void onDebouncedClick(View view) {
        // Kind 0 and every other value reach the same submit call, so the kind chosen at
        // construction does not change what a click does.
        switch (this.kind) {
            case 0:
                this.activity.submit(view);
                return;
            default:
                this.activity.submit(view);
                return;
        }
    }
}
