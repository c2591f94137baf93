/*
 * Listener for the success dialog after suggesting a desire: after the debounce filters repeated
 * taps, the clicked view goes to the dialog views' submit.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class SuggestBdsmDesireSuccessClickListener extends ClickDebounceListener
{

    public final SuggestBDSMDesireActivity.SuccessDialogViews dialogViews;

    public SuggestBdsmDesireSuccessClickListener(SuggestBDSMDesireActivity.SuccessDialogViews dialogViews)
    {
        this.dialogViews=dialogViews;
    }

    @Override
    public final void onDebouncedClick(View v) {
        dialogViews.submit(v);
    }
}
