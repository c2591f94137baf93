package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;

/**
 * Result of sending a proposal (kind 0) or asking for an exclusive connection (kind 1). A sent
 * one closes the screen with RESULT_OK; a refusal shows the server's message.
 */
public final class ProposalResponseHandler implements APIResponseCallBack {
    public final int kind;
    public final ProposeDetailActivity activity;

    public ProposalResponseHandler(ProposeDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object body) {
        if (!(body instanceof CommonResponseInfo) || statusCode != 200) {
            return;
        }
        CommonResponseInfo response = (CommonResponseInfo) body;
        if (response.getMsg() != null) {
            Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        if (response.getStatus() == 1) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
    }
}
