/*
 * Passes debounced clicks in the connections sort dialog on to SortDialogViews.submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogClickListener2 extends ClickDebounceListener {
    public final MyConnectionsActivity.SortDialogViews views;

    public SortDialogClickListener2(MyConnectionsActivity.SortDialogViews views2) {
        this.views = views2;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The clicked view is passed unchanged, so submit tells the buttons apart by it.
        this.views.submit(view);
    }
}
