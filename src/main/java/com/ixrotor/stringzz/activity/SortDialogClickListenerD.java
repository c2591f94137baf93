/*
 * Relays each click from the onDebouncedClick hook, with its view, to submit on the
 * MatchesActivity.SortDialogViews held in views.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogClickListenerD extends ClickDebounceListener {
    public final MatchesActivity.SortDialogViews views;

    public SortDialogClickListenerD(MatchesActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onDebouncedClick(View view) {
        views.submit(view);
    }
}
