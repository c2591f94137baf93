/*
 * Forwards each click that ClickDebounceListener passes on to onDebouncedClick to the submit
 * method of a MyConnectionsActivity.SortDialogViews.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SortDialogClickListener3 extends ClickDebounceListener {

    public final MyConnectionsActivity.SortDialogViews dialogViews;

    public SortDialogClickListener3(MyConnectionsActivity.SortDialogViews dialogViews)
    {
        this.dialogViews = dialogViews;
    }

    @Override
    public final void onDebouncedClick(View v) {
        dialogViews.submit(v);
    }
}
