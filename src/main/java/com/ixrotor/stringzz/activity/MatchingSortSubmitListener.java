/*
 * Hands a debounced submit click from the sort dialog to SortDialogViews.submit, along with the
 * view that was clicked.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class MatchingSortSubmitListener extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public MatchingSortSubmitListener(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    @Override
    public final void onDebouncedClick(View view) {
        dialogViews.submit(view);
    }
}
