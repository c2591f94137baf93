package com.ixrotor.stringzz.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A button of an AppUtils dialog: closes the dialog, then reports the button's text. kind tells the
 * buttons apart (1 positive, 2 negative of showAlertDialog, 3 positive of showMessageDialog, 0
 * negative of showDetailDialog); each of them closes and reports the same way.
 */
public class ButtonClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final AlertMessages.AlertDialogCallback callback;
    private final String buttonText;

    public ButtonClickListener(AlertDialog dialog, AlertMessages.AlertDialogCallback callback, String buttonText, int kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.buttonText = buttonText;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.clickedButtonText(buttonText);
    }
}
