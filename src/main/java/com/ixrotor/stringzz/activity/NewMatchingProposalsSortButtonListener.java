/*
 * Listener for the new matching proposals sort dialog: after the debounce filters repeated taps,
 * the clicked view goes to the dialog views' submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class NewMatchingProposalsSortButtonListener extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public NewMatchingProposalsSortButtonListener(NewMatchingProposalsActivity.SortDialogViews dialogViews) {
        this.dialogViews = dialogViews;
    }

    @Override
    public final void onDebouncedClick(View v) {
        dialogViews.submit(v);
    }
}
