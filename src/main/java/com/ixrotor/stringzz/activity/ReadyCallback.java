package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.api.APIResponseCallBack;

/** Result of a call whose answer needs no handling; failures are logged. */
public final class ReadyCallback implements APIResponseCallBack {
    public final int kind;

    public ReadyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(int code, Object data) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
    }
}
