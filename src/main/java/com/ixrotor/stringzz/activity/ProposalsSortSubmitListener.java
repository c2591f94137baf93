/*
 * Passes a debounced click on the sort dialog's submit control to SortDialogViews.submit with the
 * clicked view, and holds no other state.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class ProposalsSortSubmitListener extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public ProposalsSortSubmitListener(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    @Override
    public final void onDebouncedClick(View view) {
        dialogViews.submit(view);
    }
}
