/*
 * Turns the response of a purchase request into feedback for the user. A 200 response whose
 * CommonResponseInfo status is 1 opens a dialog with a close button. Any other status shows the
 * server message as a toast. variant picks success or error wording, and itemName is inserted into
 * the message text.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Handles a purchase API response and shows the result dialog.
 *
 * kind selects between two sets of result messages.
 */
public final class PurchaseResultCallback implements APIResponseCallBack {
    public final BaseActivity activity;
    public final int variant;      // the answer sent: 1 accepted, 2 rejected
    public final String itemName;
    /**
     * 0 selects the message resources with the 2 suffix and ActionDispatcher id 0; any other value
     * selects the unsuffixed messages and id 1.
     */
    public final int kind;

    public PurchaseResultCallback(BaseActivity activity, int variant, String itemName, int kind) {
        this.activity = activity;
        this.variant = variant;
        this.itemName = itemName;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(int statusCode, Object response) {
        if (kind == 0) {
            // A response of another type, or a status code other than 200, ends the call and
            // nothing is shown.
            if (!(response instanceof CommonResponseInfo)) return;
            CommonResponseInfo body = (CommonResponseInfo) response;
            if (statusCode != 200) return;
            // Only status 1 opens the dialog; otherwise the server message is shown as a toast
            // when there is one, and nothing is shown when it is null.
            if (body.getStatus() == 1) {
                String title;
                String message;
                // variant 2 (rejected) picks the declined title and wording; every other value
                // picks the accepted one. itemName fills the message's format placeholder.
                if (variant == 2) {
                    title = activity.getString(R.string.dialogs_title_error);
                    message = String.format(activity.getString(R.string.alert_send_purchase_failed2), itemName);
                } else {
                    title = activity.getString(R.string.dialogs_title_success);
                    message = String.format(activity.getString(R.string.alert_send_purchase_sucess2), itemName);
                }
                // The dialog's callback is an ActionDispatcher built with id 0 and this callback
                // object.
                AppUtils.showAlertDialog(activity, 0, title, message,
                        activity.getString(R.string.dialogs_button_close), null,
                        new ActionDispatcher(0, this));
            } else if (body.getMsg() != null) {
                Toast.makeText(activity, "" + body.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // These are the same steps as the kind 0 branch, with the unsuffixed messages and
            // dispatcher id 1.
            if (!(response instanceof CommonResponseInfo)) return;
            CommonResponseInfo body = (CommonResponseInfo) response;
            if (statusCode != 200) return;
            if (body.getStatus() == 1) {
                String title;
                String message;
                if (variant == 2) {
                    title = activity.getString(R.string.dialogs_title_error);
                    message = String.format(activity.getString(R.string.alert_send_purchase_failed), itemName);
                } else {
                    title = activity.getString(R.string.dialogs_title_success);
                    message = String.format(activity.getString(R.string.alert_send_purchase_sucess), itemName);
                }
                AppUtils.showAlertDialog(activity, 0, title, message,
                        activity.getString(R.string.dialogs_button_close), null,
                        new ActionDispatcher(1, this));
            } else if (body.getMsg() != null) {
                Toast.makeText(activity, "" + body.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // A failed call is only logged, so the user sees no dialog or toast.
        throwable.printStackTrace();
    }
}
