/*
 * Passes every click delivered through onDebouncedClick to the submit method of the
 * MatchesActivity.SortDialogViews given at construction.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogClickListenerB extends ClickDebounceListener {
    public final MatchesActivity.SortDialogViews views;

    public SortDialogClickListenerB(MatchesActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onDebouncedClick(View view) {
        views.submit(view);
    }
}
