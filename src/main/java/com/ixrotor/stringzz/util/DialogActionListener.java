/*
 * Handles the input dialog's confirm button. On a click it closes the dialog and passes the edit
 * field's current text to the same AlertDialogCallback that the other dialog button listeners use.
 */
package com.ixrotor.stringzz.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The OK button of AppUtils.showInputDialog: closes the dialog, then reports the text typed in it.
 */
public class DialogActionListener implements View.OnClickListener {
    private final AppCompatEditText editText;
    private final AlertDialog dialog;
    private final AlertMessages.AlertDialogCallback callback;

    public DialogActionListener(AppCompatEditText editText, AlertDialog dialog, AlertMessages.AlertDialogCallback callback) {
        this.editText = editText;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The text is read after dismiss; the field still holds what was typed, so it is passed on
        // unchanged and untrimmed.
        callback.clickedButtonText(editText.getText().toString());
    }
}
