/*
 * Builds, shows and returns the progress dialog in one call. With cancelable false, the back key
 * cannot close it, so the caller keeps the returned dialog in order to dismiss it.
 */
package com.ixrotor.stringzz.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrotor.stringzz.R;

/**
 * The progress dialog shown while a call runs.
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate, boolean cancelable) {
        ProgressHUD dialog = new ProgressHUD(context);
        // The layout must be set before the message and progress views are looked up, because
        // findViewById finds nothing until it is.
        dialog.setContentView(R.layout.progress_hud);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        ((ProgressBar) dialog.findViewById(R.id.progress)).setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
