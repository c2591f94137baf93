/*
 * Passes a debounced click on to SetPinActivity.submit along with the tapped view. Every kind from
 * 0 to 11, and the default, makes the same call, so the stored kind does not change the behaviour
 * and any difference between buttons has to come from the view.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class PinSubmitClickListener extends ClickDebounceListener {
    /**
     * Stored and switched on, but no branch treats it differently.
     */
    public final int kind;
    public final SetPinActivity activity;

    public PinSubmitClickListener(SetPinActivity setPinActivity, int kind) {
        this.kind = kind;
        this.activity = setPinActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Thirteen branches, one identical action.
        switch (this.kind) {
            case 0:
                this.activity.submit(view);
                break;
            case 1:
                this.activity.submit(view);
                break;
            case 2:
                this.activity.submit(view);
                break;
            case 3:
                this.activity.submit(view);
                break;
            case 4:
                this.activity.submit(view);
                break;
            case 5:
                this.activity.submit(view);
                break;
            case 6:
                this.activity.submit(view);
                break;
            case 7:
                this.activity.submit(view);
                break;
            case 8:
                this.activity.submit(view);
                break;
            case 9:
                this.activity.submit(view);
                break;
            case 10:
                this.activity.submit(view);
                break;
            case 11:
                this.activity.submit(view);
                break;
            default:
                this.activity.submit(view);
                break;
        }
    }
}
