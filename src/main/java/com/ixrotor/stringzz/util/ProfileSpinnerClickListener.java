/*
 * The listener checks the spinner's pick and refuses a missing or default entry with a toast. It
 * sends the source id through the activity's apiManager, and only after a success does it close
 * the dialog and pass the source's name to the callback.
 */
package com.ixrotor.stringzz.util;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.HeaderItem;

/**
 * The update button of the reference source dialog: saves the picked source, then closes the dialog
 * and reports the source's name. The "select" entry is refused; a failed save leaves the dialog open.
 */
public class ProfileSpinnerClickListener implements View.OnClickListener {
    private final Spinner spinner;
    private final UnAuthBaseActivity activity;
    private final AlertDialog dialog;
    private final AlertMessages.AlertDialogCallback listener;

    public ProfileSpinnerClickListener(Spinner spinner, UnAuthBaseActivity activity, AlertDialog dialog, AlertMessages.AlertDialogCallback listener) {
        this.spinner = spinner;
        this.activity = activity;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // getSelectedItem returns null for an empty spinner, so that case gets the same toast as
        // the default entry and makes no call.
        HeaderItem source = (HeaderItem) spinner.getSelectedItem();
        if (source == null || source.getId() == HeaderItem.DEFAULT_ID) {
            activity.showToast(activity.getString(R.string.select_reference_source));
            return;
        }
        // The call is asynchronous; source is captured for the success path, which runs later.
        activity.apiManager.submitReferenceSource(source.getId(), new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object response) {
                // Any other response type skips the toast but still closes the dialog.
                if (response instanceof CommonResponseInfo) {
                    activity.showToast(((CommonResponseInfo) response).getMsg());
                }
                // Because dismiss comes first, the callback runs with the dialog already closed.
                dialog.dismiss();
                listener.clickedButtonText(source.getName());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the exception's message is shown and the dialog stays open, so the
                // user can pick a source again and retry.
                throwable.printStackTrace();
                activity.showToast(throwable.getMessage());
            }
        });
    }
}
