/*
 * Finishes a network call for a ResponseHandler, running the same steps whatever kind holds. On a
 * response the loading dialog is hidden first. A set q flag on the K body then sends its d code
 * and response.b to onResult, while an unset flag with d of 500 triggers
 * ApiService2.handleServerError. Failures are handed, with owner and helper, to
 * FileNames.handleFailure, so this class never calls onError on the handler.
 */
package app.api;

import R7.Q_2;
import R7.e_2;
import R7.h;

import com.ixrotor.stringzz.activity.ResponseHandler;
import com.ixrotor.stringzz.util.LoadingDialog;

import common.FileNames;

import s7.K;

public final class ErrorAwareCallback implements h {

    public final int kind;

    public final ApiService2 owner;
    public final LoadingDialog helper;
    public final ResponseHandler target;

    public ErrorAwareCallback(ApiService2 owner, LoadingDialog helper, ResponseHandler target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
        this.target = target;
    }

    @Override
    public final void f(e_2 call, Q_2 response) {

        switch (this.kind) {
            case 0:
                // owner.getClass() fails fast with NullPointerException if owner is null;
                // hideLoading itself is static and does not need owner.
                owner.getClass();
                ApiService2.hideLoading(helper);
                K body1 = (K)response.a;
                int code1 = body1.d;
                // An unset q with any code other than 500, say 403, leaves the hidden dialog as
                // the only effect.
                if(body1.q) {
                    this.target.onResult(code1, response.b);
                } else if(code1 == 500) {
                    ApiService2.handleServerError();
                }

                break;
            default:
                owner.getClass();
                ApiService2.hideLoading(helper);
                K body = (K)response.a;
                int code = body.d;
                if(body.q) {
                    this.target.onResult(code, response.b);
                } else if(code == 500) {
                    ApiService2.handleServerError();
                }


                break;
        }
    }

    @Override
    public final void n(e_2 call, Throwable exception) {
        switch (this.kind) {
            default:
                FileNames.handleFailure(owner, helper, exception);
                break;
            case 0:
                FileNames.handleFailure(owner, helper, exception);
                break;
        }
    }

}
