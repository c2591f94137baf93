/*
 * A debounced click listener that casts its target to the screen its kind names and calls that
 * screen's submit with the clicked view.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.activity.registration.RegisterActivity;

import app.ui.ClickDebounceListener;

/**
 * Forwards a bound view's click to its screen's submit; kind names the screen (17 registration).
 */
public final class ClickHandler extends ClickDebounceListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Only kinds 13 and 17 do anything; any other kind ignores the click. The target must be
        // of the class the kind names, or the cast throws.
        switch (kind) {
            case 13:
                ((UserPhotosForNotesActivity) target).submit(view);
                return;
            case 17:
                ((RegisterActivity) target).submit(view);
                return;
        }
    }
}
