package com.ixrotor.stringzz.activity;

import android.view.View;

public final class SortDialogSubmitListener extends v0.a_2 {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public SortDialogSubmitListener(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    @Override
    public final void a(View view) {
        dialogViews.submit(view);
    }
}
