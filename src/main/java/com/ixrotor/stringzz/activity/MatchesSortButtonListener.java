/*
 * Listener for the matches sort dialog: ClickDebounceListener filters repeated taps, then the
 * clicked view goes to the dialog views' submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class MatchesSortButtonListener extends ClickDebounceListener {
    public final MatchesActivity.SortDialogViews dialogViews;

    public MatchesSortButtonListener(MatchesActivity.SortDialogViews dialogViews) {
        this.dialogViews = dialogViews;
    }

    @Override
    public final void onDebouncedClick(View v) {
        dialogViews.submit(v);
    }
}
