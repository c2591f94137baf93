/*
 * Passes debounced clicks on the user profile screen on to UserProfileActivity.submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class UserProfileClickListener extends ClickDebounceListener {
    public final UserProfileActivity activity;
    public final int index;

    public UserProfileClickListener(UserProfileActivity activity2, int index2) {
        this.index = index2;
        this.activity = activity2;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Every index, including unknown ones, makes the same call, so the index does not change
        // what happens. submit can tell the clicks apart only by the view it receives.
        switch (this.index) {
            case 0:
                this.activity.submit(view);
                return;
            case 1:
                this.activity.submit(view);
                return;
            case 2:
                this.activity.submit(view);
                return;
            case 3:
                this.activity.submit(view);
                return;
            case 4:
                this.activity.submit(view);
                return;
            case 5:
                this.activity.submit(view);
                return;
            default:
                this.activity.submit(view);
                return;
        }
    }
}
