/*
 * Forwards a debounced click on the sort dialog to the dialog views' submit method, passing the
 * clicked view through unchanged.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogClickListener5 extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public SortDialogClickListener5(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    @Override
    public final void onDebouncedClick(View v) {
        this.dialogViews.submit(v);
    }
}
