package com.ixrotor.stringzz.activity.lovense;

import android.widget.Toast;

import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.BaseResponse;

/**
 * Result of taking back a device's control from a user (request id `which`): kind 1 on the pass
 * control screen, kind 2 on the device's details screen. On success the screen loads again.
 */
public final class LovenseCallback implements APIResponseCallBack {
    public final BaseActivity activity;
    public final int which;
    public final int kind;

    public LovenseCallback(BaseActivity activity, int which, int kind) {
        this.activity = activity;
        this.which = which;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int responseCode, Object responseData) {
        BaseResponse response = (BaseResponse) responseData;
        if (response.getMsg() != null) {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        if (responseCode == 200 && response.getStatus() == 1) {
            activity.recreate();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
    }
}
