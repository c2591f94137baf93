package app.api;

import com.ixrotor.stringzz.api.APIManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixrotor.stringzz.activity.ResponseHandler;
import com.ixrotor.stringzz.util.ProgressHUD;



/**
 * Delivers one completed call to a ResponseHandler. Every branch in onResponse and in onFailure does the same work,
 * so the value of kind has no effect.
 */
public final class ErrorAwareCallback implements Callback {

    public final int kind;

    public final APIManager owner;
    public final ProgressHUD helper;
    public final ResponseHandler target;

    public ErrorAwareCallback(APIManager owner, ProgressHUD helper, ResponseHandler target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {

        switch (this.kind) {
            case 0:
                owner.getClass();
                owner.dismissPD(helper);
                okhttp3.Response body1 = response.raw();
                int code1 = body1.code();
                // target is called only when isSuccessful() is true. With isSuccessful() false, status 500 triggers
                // tokenBecameInvalid and any other status produces no callback.
                if(body1.isSuccessful()) {
                    this.target.onSuccess(code1, response.body());
                } else if(code1 == 500) {
                    APIManager.tokenBecameInvalid();
                }

                break;
            default:
                owner.getClass();
                owner.dismissPD(helper);
                okhttp3.Response body = response.raw();
                int code = body.code();
                if(body.isSuccessful()) {
                    this.target.onSuccess(code, response.body());
                } else if(code == 500) {
                    APIManager.tokenBecameInvalid();
                }


                break;
        }
    }

    /**
     * target is never told of a failure. dismissPD receives owner, helper and the
     * exception instead.
     */
    @Override
    public final void onFailure(Call call, Throwable exception) {
        switch (this.kind) {
            default:
                owner.dismissPD(helper);
                exception.printStackTrace();
                break;
            case 0:
                owner.dismissPD(helper);
                exception.printStackTrace();
                break;
        }
    }

}
