/*
 * Passes a click on the sort dialog's submit control, with its view, to
 * NewMatchingProposalsActivity.SortDialogViews.submit once the ClickDebounceListener base lets it
 * through.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class MatchingSortSubmitClickListener extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews views;

    public MatchingSortSubmitClickListener(NewMatchingProposalsActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override // app.ui.ClickDebounceListener
    public final void onDebouncedClick(View view) {
        this.views.submit(view);
    }
}
