/*
 * Passes debounced clicks in the walkthrough dialog on to DialogViews.submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class WalkThroughClickListener extends ClickDebounceListener {
    public final WalkThroughActivity.DialogViews views;

    public WalkThroughClickListener(WalkThroughActivity.DialogViews views2) {
        this.views = views2;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The clicked view is passed unchanged, so submit tells the dialog's buttons apart by it.
        this.views.submit(view);
    }
}
