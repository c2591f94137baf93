/*
 * Passes each click delivered by ClickDebounceListener, with the clicked view, straight to submit
 * on the NewMatchingProposalsActivity.SortDialogViews it was built with.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogClickListener4 extends ClickDebounceListener {
    public final NewMatchingProposalsActivity.SortDialogViews views;

    public SortDialogClickListener4(NewMatchingProposalsActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override // app.ui.ClickDebounceListener
    public final void onDebouncedClick(View view) {
        this.views.submit(view);
    }
}
