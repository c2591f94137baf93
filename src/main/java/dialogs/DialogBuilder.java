/*
 * Keeps the dialog's texts, listeners and cancelable flag in a public DialogParams. setTitle is
 * the only chained setter, so callers write the other params fields directly before create.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects a dialog's texts in params and builds it as an AlertDialog.
 */
public final class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(String title) {
        params.title = title;
        return this;
    }

    /**
     * Each call builds a new AlertDialog from params as they stand at that moment; later changes
     * to params do not reach a dialog already made.
     */
    public ActionHandler create() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setCancelable(params.cancelable)
                .create();
        return new ActionHandler(dialog);
    }
}
