/*
 * Closes the detail dialog and then calls the callback with the text given at construction, so the
 * callback runs with the dialog already dismissed.
 */
package com.ixrotor.stringzz.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The positive button of AppUtils.showDetailDialog: closes the dialog, then reports the button's
 * text.
 */
public class UiRunnable implements View.OnClickListener {
    private final AlertDialog dialog;
    private final AlertMessages.AlertDialogCallback callback;
    private final String buttonText;

    public UiRunnable(AlertDialog dialog, AlertMessages.AlertDialogCallback callback, String buttonText) {
        this.dialog = dialog;
        this.callback = callback;
        this.buttonText = buttonText;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The text reported is the one passed in, not text read back from the button.
        callback.clickedButtonText(buttonText);
    }
}
