/*
 * Handles the API reply after a NewRequestDetailActivity submit. A 200 reply with status 1 toasts
 * the message, hands the activity's user back to the caller under the extra userinfo with
 * RESULT_OK, and closes the screen. A 200 reply with another status only toasts the message if one
 * is present. Other body types and non-200 replies are ignored, and failures are only printed.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;

public final class NewRequestCallback implements APIResponseCallBack {
    public final int mode;
    public final NewRequestDetailActivity activity;

    public NewRequestCallback(NewRequestDetailActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onFailure(Throwable t) {
        switch (mode) {
            case 0:
                t.printStackTrace();
                return;
            default:
                t.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int status, Object body) {
        // Mode does not change behavior: the second branch repeats the first one step for step.
        switch (mode) {
            case 0: {
                if (!(body instanceof CommonResponseInfo))
                    return;
                CommonResponseInfo response = (CommonResponseInfo) body;
                if (status == 200) {
                    if (response.getStatus() == 1) {
                        // Concatenating with an empty string turns a null message into the text
                        // null.
                        Toast.makeText(activity.context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent return_intent = new Intent();
                        return_intent.putExtra("userinfo", activity.user);
                        // setResult must come before finish so the result reaches the caller's
                        // onActivityResult.
                        activity.setResult(Activity.RESULT_OK, return_intent);
                        activity.finish();
                    } else if (response.getMsg() != null) {
                        Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            default: {
                if (!(body instanceof CommonResponseInfo))
                    return;
                CommonResponseInfo response = (CommonResponseInfo) body;
                if (status == 200) {
                    if (response.getStatus() == 1) {
                        Toast.makeText(activity.context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent return_intent = new Intent();
                        return_intent.putExtra("userinfo", activity.user);
                        activity.setResult(Activity.RESULT_OK, return_intent);
                        activity.finish();
                    } else if (response.getMsg() != null) {
                        Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
