package app.api;

import com.ixrotor.stringzz.api.APIManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixrotor.stringzz.activity.ResponseHandler;
import com.ixrotor.stringzz.util.ProgressHUD;



/**
 * Delivers one completed call to a single ResponseHandler. Both branches of onResponse and both branches of
 * onFailure run the same steps, so kind does not change behavior.
 */
public final class ActionCallback implements Callback {

    public final int kind;

    public final APIManager owner;
    public final ProgressHUD helper;
    public final ResponseHandler target;

    public ActionCallback(APIManager owner, ProgressHUD helper, ResponseHandler target, int kind) {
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
                // A true isSuccessful() passes the code and response.body() to target. A false isSuccessful() reaches tokenBecameInvalid
                // only for status 500 and is dropped otherwise.
                if (body1.isSuccessful()) {
                    this.target.onSuccess(code1, response.body());
                } else if (code1 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            default:
                owner.getClass();
                owner.dismissPD(helper);
                okhttp3.Response body = response.raw();
                int code = body.code();
                if (body.isSuccessful()) {
                    this.target.onSuccess(code, response.body());
                } else if (code == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
        }
    }

    /**
     * Failures never reach target. Only owner, helper and the exception go to
     * dismissPD.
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
