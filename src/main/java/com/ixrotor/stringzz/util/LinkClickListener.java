package com.ixrotor.stringzz.util;

import android.view.View;

/**
 * Passes the label of a dialog button to the dialog's callback; index tells the buttons apart
 * for the caller.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final AlertMessages.AlertDialogCallback callback;
    public final String label;
    public final int index;

    public LinkClickListener(AlertMessages.AlertDialogCallback callback, String label, int index) {
        this.callback = callback;
        this.label = label;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.clickedButtonText(label);
    }
}
