/*
 * Closes the given Dialog on a click and calls no callback, so the dialog's owner is not told
 * which button closed it.
 */
package com.ixrotor.stringzz.util;

import android.app.Dialog;
import android.view.View;

/**
 * A cancel button: only closes its dialog.
 */
public class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
