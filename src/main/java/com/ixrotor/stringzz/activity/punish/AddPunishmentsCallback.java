/*
 * Reports the reply to AddPunishmentsActivity.submit back to the activity it holds, acting only on
 * a 200 reply carrying a CommonResponseInfo and dropping any other code or type. Status 1 toasts
 * the message, sets RESULT_OK and finishes the activity; other statuses and failures put their
 * message in the form's error view.
 */
package com.ixrotor.stringzz.activity.punish;

import android.app.Activity;
import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;

/**
 * The result of giving or taking punishment points: the screen closes on success and shows the
 * server's message otherwise.
 */
public final class AddPunishmentsCallback implements APIResponseCallBack {
    public final AddPunishmentsActivity activity;

    public AddPunishmentsCallback(AddPunishmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseCode, Object response) {
        if (response instanceof CommonResponseInfo && responseCode == 200) {
            CommonResponseInfo result = (CommonResponseInfo) response;
            if (result.getStatus() == 1) {
                // Prefixing "" makes a null message show as "null" instead of throwing.
                Toast.makeText(activity, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
                // RESULT_OK is set before finish so it reaches a caller that started this screen
                // for a result.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (result.getMsg() != null) {
                activity.showError(result.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        error.printStackTrace();
        // A failure without a message is only logged and leaves the form as it was.
        if (error.getMessage() != null) activity.showError(error.getMessage());
    }
}
