package app.api;

import R7.Q_2;
import R7.e_2;
import R7.h;

import com.ixrotor.stringzz.model.SettingsResponse;
import com.ixrotor.stringzz.util.AppUtils;

import s7.K;

/**
 * One h implementation shared across requests by kind. Only kind 1 checks for a null callback. The
 * other kinds dereference it unconditionally in both methods and throw NullPointerException if it
 * is null.
 */
public final class ResponseHandler implements h {
    // Selects which request's handling this instance performs.
    public final int kind;
    public final ResultCallback callback;

    public ResponseHandler(int kind, ResultCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void f(e_2 call, Q_2 response) {
        switch (this.kind) {
            case 0: {
                K responseBody = response.a;
                int code = responseBody.d;
                if (responseBody.q) {
                    this.callback.onResult(code, response.b);
                } else if (code == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 1: {
                K responseBody = response.a;
                Object body = response.b;
                int code = responseBody.d;
                // When q is false, AppUtils.cachedSettings keeps its previous value.
                if (responseBody.q) {
                    SettingsResponse settings = (SettingsResponse) body;
                    // Any status other than 1 sets the cache to null, so a non-1 reply erases
                    // settings cached by an earlier call.
                    if (settings.getStatus() == 1) {
                        AppUtils.cachedSettings = settings;
                    } else {
                        AppUtils.cachedSettings = null;
                    }
                    ResultCallback resultCallback = this.callback;
                    if (resultCallback != null) {
                        resultCallback.onResult(code, body);
                        return;
                    }
                } else if (code == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            // Forwards d and b without testing q and never calls showServerError, so the callback
            // also receives 500 responses.
            default: {
                K responseBody = response.a;
                int code = responseBody.d;
                Object body = response.b;
                this.callback.onResult(code, body);
                return;
            }
        }
    }

    @Override
    public final void n(e_2 call, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                this.callback.onFailure(throwable);
                return;
            }
            case 1: {
                ResultCallback resultCallback = this.callback;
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
