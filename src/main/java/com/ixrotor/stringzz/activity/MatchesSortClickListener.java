/*
 * Adapts a MatchesActivity.SortDialogViews holder to ClickDebounceListener: onDebouncedClick
 * passes the clicked view to submit on the views given at construction.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

/** Forwards a click to the MatchesActivity sort dialog's submit. */
public final class MatchesSortClickListener extends ClickDebounceListener {
    public final MatchesActivity.SortDialogViews views;

    public MatchesSortClickListener(MatchesActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onDebouncedClick(View v) {
        views.submit(v);
    }
}
