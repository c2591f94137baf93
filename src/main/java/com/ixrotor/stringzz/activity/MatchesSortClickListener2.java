/*
 * A second debounced listener for the matches sort dialog; it also hands the clicked view to the
 * shared dialog views' submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class MatchesSortClickListener2 extends ClickDebounceListener
{

    public final MatchesActivity.SortDialogViews dialogViews;

    public MatchesSortClickListener2(MatchesActivity.SortDialogViews dialogViews)
    {
        this.dialogViews=dialogViews;
    }

    @Override
    public final void onDebouncedClick(View v) {
        dialogViews.submit(v);
    }
}
