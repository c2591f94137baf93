/*
 * Forwards a debounced click to SortDialogViews.submit, passing the tapped view; the held dialog
 * views are its only state.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogSubmitListener extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public SortDialogSubmitListener(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    @Override
    public final void onDebouncedClick(View view) {
        dialogViews.submit(view);
    }
}
