/*
 * Passes a click on the sort dialog's submit control, with its view, to
 * MatchesActivity.SortDialogViews.submit once the ClickDebounceListener base lets it through.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortSubmitClickListener extends ClickDebounceListener {
    public final MatchesActivity.SortDialogViews views;

    public SortSubmitClickListener(MatchesActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override // app.ui.ClickDebounceListener
    public final void onDebouncedClick(View view) {
        this.views.submit(view);
    }
}
