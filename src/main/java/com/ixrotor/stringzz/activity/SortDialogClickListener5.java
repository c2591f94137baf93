package com.ixrotor.stringzz.activity;

import android.view.View;

public final class SortDialogClickListener5 extends v0.a_2 {
    public final NewMatchingProposalsActivity.SortDialogViews dialogViews;

    public SortDialogClickListener5(NewMatchingProposalsActivity.SortDialogViews sortDialogViews) {
        this.dialogViews = sortDialogViews;
    }

    /**
     * Passes the clicked view unchanged to the sort dialog's submit handler.
     */
    @Override
    public final void a(View v) {
        this.dialogViews.submit(v);
    }
}
