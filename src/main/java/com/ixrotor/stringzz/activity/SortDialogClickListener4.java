package com.ixrotor.stringzz.activity;

import android.view.View;

import ui.ClickListenerBase;

/**
 * Debounced click that forwards the clicked view to the sort dialog's submit.
 */
public final class SortDialogClickListener4 extends ClickListenerBase {
    public final NewMatchingProposalsActivity.SortDialogViews views;

    public SortDialogClickListener4(NewMatchingProposalsActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override // ui.ClickListenerBase
    public final void onDebouncedClick(View view) {
        this.views.submit(view);
    }
}
