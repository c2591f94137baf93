package com.ixrotor.stringzz.activity;

import android.view.View;

/**
 * Passes the clicked view on to the sort dialog's submit.
 */
public final class SortDialogClickListener3 extends v0.a_2 {

    public final MyConnectionsActivity.SortDialogViews dialogViews;

    public SortDialogClickListener3(MyConnectionsActivity.SortDialogViews dialogViews)
    {
        this.dialogViews = dialogViews;
    }

    @Override
    public final void a(View v) {
        dialogViews.submit(v);
    }
}
