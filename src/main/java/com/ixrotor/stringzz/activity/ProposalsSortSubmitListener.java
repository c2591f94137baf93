package com.ixrotor.stringzz.activity;

import android.view.View;

/**
 * Delegates the click straight to the sort dialog's submit and adds no behaviour of its own.
 */
public final class ProposalsSortSubmitListener extends v0.a_2 {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public ProposalsSortSubmitListener(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    @Override
    public final void a(View view) {
        dialogViews.submit(view);
    }
}
