/*
 * Forwards debounced clicks on the matches screen to MatchesActivity.submit with the clicked view.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SubmitClickListener extends ClickDebounceListener {

    public final int kind;

    public final MatchesActivity activity;

    public SubmitClickListener(MatchesActivity matchesActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = matchesActivity;
    }

    @Override // app.ui.ClickDebounceListener
    public final void onDebouncedClick(View v) {
        // All kinds, listed or not, make the same call, so the value of kind has no effect on what
        // a click does.
        switch (this.kind) {
            case 0:
                this.activity.submit(v);
                break;
            case 1:
                this.activity.submit(v);
                break;
            default:
                this.activity.submit(v);
                break;
        }
    }
}
