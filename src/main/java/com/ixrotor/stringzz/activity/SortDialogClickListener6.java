/*
 * Forwards each click from the onDebouncedClick hook to submit on the shared
 * MatchesActivity.SortDialogViews, passing along the clicked view.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogClickListener6 extends ClickDebounceListener {
    public final MatchesActivity.SortDialogViews views;

    public SortDialogClickListener6(MatchesActivity.SortDialogViews views) {
        this.views = views;
    }
    @Override
    public void onDebouncedClick(View view) {
        views.submit(view);
    }
}
