package dialogs;

import android.content.DialogInterface;

/**
 * What a DialogBuilder's dialog shows: message, the two buttons and whether back closes it.
 */
public final class DialogParams {
    public String title;
    public String message;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
}
