/*
 * Wraps the AlertDialog made by DialogBuilder.create. show and dismiss forward to it, and the
 * dialog field stays public for any other calls.
 */
package dialogs;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog built by DialogBuilder.
 */
public final class ActionHandler {
    public final AlertDialog dialog;

    public ActionHandler(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
