package app.api;

import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.util.AppUtils;


/**
 * One Callback implementation shared across requests by kind. Only kind 1 checks for a null callback. The
 * other kinds dereference it unconditionally in both methods and throw NullPointerException if it
 * is null.
 */
public final class ResponseHandler implements Callback {
    // Selects which request's handling this instance performs.
    public final int kind;
    public final APIResponseCallBack callback;

    public ResponseHandler(int kind, APIResponseCallBack callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                okhttp3.Response responseBody = response.raw();
                int code = responseBody.code();
                if (responseBody.isSuccessful()) {
                    this.callback.onSuccess(code, response.body());
                } else if (code == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 1: {
                okhttp3.Response responseBody = response.raw();
                Object body = response.body();
                int code = responseBody.code();
                // When isSuccessful() is false, AppUtils.cachedSettings keeps its previous value.
                if (responseBody.isSuccessful()) {
                    MyPlanLimitResponse settings = (MyPlanLimitResponse) body;
                    // Any status other than 1 sets the cache to null, so a non-1 reply erases
                    // settings cached by an earlier call.
                    if (settings.getStatus() == 1) {
                        AppUtils.cachedSettings = settings;
                    } else {
                        AppUtils.cachedSettings = null;
                    }
                    APIResponseCallBack resultCallback = this.callback;
                    if (resultCallback != null) {
                        resultCallback.onSuccess(code, body);
                        return;
                    }
                } else if (code == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Forwards the code and the body without testing isSuccessful() and never calls tokenBecameInvalid, so the callback
            // also receives 500 responses.
            default: {
                okhttp3.Response responseBody = response.raw();
                int code = responseBody.code();
                Object body = response.body();
                this.callback.onSuccess(code, body);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                this.callback.onFailure(throwable);
                return;
            }
            case 1: {
                APIResponseCallBack resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onFailure(throwable);
                    return;
                }
                return;
            }
            default: {
                this.callback.onFailure(throwable);
                return;
            }
        }
    }
}
