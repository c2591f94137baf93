package com.ixrotor.stringzz.activity;

import android.view.View;

/**
 * Only forwards the click to the sort dialog's submit and keeps no state of its own.
 */
public final class MatchingSortSubmitListener extends v0.a_2 {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public MatchingSortSubmitListener(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    @Override
    public final void a(View view) {
        dialogViews.submit(view);
    }
}
