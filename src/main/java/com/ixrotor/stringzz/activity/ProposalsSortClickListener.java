/*
 * Adapts a NewMatchingProposalsActivity.SortDialogViews holder to ClickDebounceListener:
 * onDebouncedClick passes the clicked view to submit on the views given at construction.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

/** Forwards a click to the NewMatchingProposalsActivity sort dialog's submit. */
public final class ProposalsSortClickListener extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews views;

    public ProposalsSortClickListener(NewMatchingProposalsActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override
    public final void onDebouncedClick(View v) {
        views.submit(v);
    }
}
