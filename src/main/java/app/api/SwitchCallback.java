package app.api;

import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import com.ixrotor.stringzz.activity.ActivityCallback;
import com.ixrotor.stringzz.activity.ActivityCallback2;
import com.ixrotor.stringzz.activity.ConnectionCallback;
import com.ixrotor.stringzz.activity.MatchesLoadCallback;
import com.ixrotor.stringzz.activity.MyConnectionsResultCallback;
import com.ixrotor.stringzz.activity.ResponseHandler;
import com.ixrotor.stringzz.activity.SetPinCallback;
import com.ixrotor.stringzz.util.ProgressHUD;



/**
 * Passes one completed call to target, choosing the callback interface by kind. Kinds 0 to 28 each
 * name an interface, and any other value falls to the default branch, which treats target as a
 * APIResponseCallBack. target must implement the interface its kind selects. Otherwise the cast
 * throws ClassCastException only when the call completes, not at construction.
 */
public final class SwitchCallback implements Callback {

    // Selects the callback type that target is cast to.
    public final int kind;

    public final APIManager owner;
    public final ProgressHUD helper;
    public final APIResponseCallBack target;

    /**
     * Stores the four values unchanged. Nothing is checked here, so a target that does not match
     * kind only fails once onResponse or onFailure runs.
     */
    public SwitchCallback(APIManager owner, ProgressHUD helper, APIResponseCallBack target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
        this.target = target;
    }

    /**
     * Every branch hides the loading dialog first and only then reads response.raw(). Because of this
     * order, the dialog is already dismissed if the cast or the callback throws.
     */
    @Override
    public final void onResponse(Call call, Response response) {

        switch (this.kind) {
            case 0:
                // owner.getClass() throws NullPointerException when owner is null, before loading
                // is hidden. dismissPD is called statically, so owner is not otherwise used
                // here.
                owner.getClass();owner.dismissPD(helper);
                // response.raw() must be an okhttp3.Response. Any other type throws ClassCastException, and null
                // throws NullPointerException on the next line.
                okhttp3.Response website = response.raw();
                int status = website.code();
                // When isSuccessful() is true, target receives the code and response.body(). When isSuccessful() is false, only status
                // 500 calls tokenBecameInvalid. Every other status, for example 404, reaches no
                // callback at all.
                if (website.isSuccessful()) {
                    ((SetPinCallback) target).onSuccess(status, response.body());
                } else if (status == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 1:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website2 = response.raw();
                int status2 = website2.code();
                // Kinds 1, 7, 8 and 10 all expect an ActivityCallback and run identical steps here
                // and in onFailure.
                if (website2.isSuccessful()) {
                    ((ActivityCallback) target).onSuccess(status2, response.body());
                } else if (status2 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 2:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website3 = response.raw();
                int status3 = website3.code();
                if (website3.isSuccessful()) {
                    ((ConnectionCallback) target).onSuccess(status3, response.body());
                } else if (status3 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 3:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website4 = response.raw();
                int status4 = website4.code();
                if (website4.isSuccessful()) {
                    ((MyConnectionsResultCallback) target).onSuccess(status4, response.body());
                } else if (status4 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 4:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website5 = response.raw();
                int status5 = website5.code();
                if (website5.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status5, response.body());
                } else if (status5 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 5:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website6 = response.raw();
                int status6 = website6.code();
                if (website6.isSuccessful()) {
                    ((ActivityCallback2) target).onSuccess(status6, response.body());
                } else if (status6 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            // Kinds 6, 14 and 22 skip the isSuccessful() check. target always gets the code and response.body(), and
            // tokenBecameInvalid is never called from these kinds, even for status 500.
            case 6:
                owner.getClass();owner.dismissPD(helper);
                ((APIResponseCallBack) target).onSuccess((response.raw()).code(), response.body());
                break;
            case 7:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website8 = response.raw();
                int status8 = website8.code();
                if (website8.isSuccessful()) {
                    ((ActivityCallback) target).onSuccess(status8, response.body());
                } else if (status8 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 8:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website9 = response.raw();
                int status9 = website9.code();
                if (website9.isSuccessful()) {
                    ((ActivityCallback) target).onSuccess(status9, response.body());
                } else if (status9 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 9:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website10 = response.raw();
                int status10 = website10.code();
                if (website10.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status10, response.body());
                } else if (status10 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 10:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website11 = response.raw();
                int status11 = website11.code();
                if (website11.isSuccessful()) {
                    ((ActivityCallback) target).onSuccess(status11, response.body());
                } else if (status11 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 11:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website12 = response.raw();
                int status12 = website12.code();
                // Kinds 11, 12, 13, 20 and 27 all cast to ResponseHandler on success but differ on
                // failure. Kind 11 only hides loading, 12, 13 and 20 go to
                // dismissPD, and 27 calls onFailure.
                if (website12.isSuccessful()) {
                    ((ResponseHandler) target).onSuccess(status12, response.body());
                } else if (status12 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 12:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website13 = response.raw();
                int status13 = website13.code();
                if (website13.isSuccessful()) {
                    ((ResponseHandler) target).onSuccess(status13, response.body());
                } else if (status13 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 13:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website14 = response.raw();
                int status14 = website14.code();
                if (website14.isSuccessful()) {
                    ((ResponseHandler) target).onSuccess(status14, response.body());
                } else if (status14 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 14:
                owner.getClass();owner.dismissPD(helper);
                ((APIResponseCallBack) target).onSuccess((response.raw()).code(), response.body());
                break;
            case 15:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website16 = response.raw();
                int status16 = website16.code();
                if (website16.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status16, response.body());
                } else if (status16 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 16:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website17 = response.raw();
                int status17 = website17.code();
                if (website17.isSuccessful()) {
                    ((ActivityCallback2) target).onSuccess(status17, response.body());
                } else if (status17 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 17:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website18 = response.raw();
                int status18 = website18.code();
                if (website18.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status18, response.body());
                } else if (status18 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 18:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website19 = response.raw();
                int status19 = website19.code();
                if (website19.isSuccessful()) {
                    ((MatchesLoadCallback) target).onSuccess(status19, response.body());
                } else if (status19 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 19:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website21 = response.raw();
                int status21 = website21.code();
                if (website21.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status21, response.body());
                } else if (status21 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 20:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website22 = response.raw();
                int status22 = website22.code();
                if (website22.isSuccessful()) {
                    ((ResponseHandler) target).onSuccess(status22, response.body());
                } else if (status22 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 21:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website23 = response.raw();
                int status23 = website23.code();
                if (website23.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status23, response.body());
                } else if (status23 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 22:
                owner.getClass();owner.dismissPD(helper);
                ((APIResponseCallBack) target).onSuccess((response.raw()).code(), response.body());
                break;
            case 23:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website25 = response.raw();
                int status25 = website25.code();
                if (website25.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status25, response.body());
                } else if (status25 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 24:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website26 = response.raw();
                int status26 = website26.code();
                if (website26.isSuccessful()) {
                    ((MatchesLoadCallback) target).onSuccess(status26, response.body());
                } else if (status26 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 25:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website27 = response.raw();
                int status27 = website27.code();
                if (website27.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status27, response.body());
                } else if (status27 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 26:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website28 = response.raw();
                int status28 = website28.code();
                if (website28.isSuccessful()) {
                    ((MatchesLoadCallback) target).onSuccess(status28, response.body());
                } else if (status28 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 27:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website29 = response.raw();
                int status29 = website29.code();
                if (website29.isSuccessful()) {
                    ((ResponseHandler) target).onSuccess(status29, response.body());
                } else if (status29 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            case 28:
                owner.getClass();owner.dismissPD(helper);
                okhttp3.Response website30 = response.raw();
                int status30 = website30.code();
                if (website30.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status30, response.body());
                } else if (status30 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
            // Any kind outside 0 to 28, negative values included, lands here and behaves like kind
            // 15 on success.
            default:
                owner.getClass();owner.dismissPD(helper);

                okhttp3.Response website31 = response.raw();


                int status31 = website31.code();
                if (website31.isSuccessful()) {
                    ((APIResponseCallBack) target).onSuccess(status31, response.body());
                } else if (status31 == 500) {
                    APIManager.tokenBecameInvalid();
                }
                break;
        }
    }

    /**
     * Runs instead of onResponse when the call fails. The target type cast here must match the one onResponse uses
     * for the same kind, since one object serves both paths.
     */
    @Override
    public final void onFailure(Call call, Throwable exception) {
        switch (this.kind) {
            // These kinds never notify target of a failure. Only owner, helper and the exception
            // are passed to dismissPD.
            case 0: case 1: case 2: case 4: case 5: case 6:
            case 7: case 8: case 9: case 10: case 12: case 13: case 14:
            case 16: case 20: case 22:
                owner.dismissPD(helper);
                exception.printStackTrace();
                break;
            case 3:
                owner.getClass();owner.dismissPD(helper);
                ((MyConnectionsResultCallback) target).onFailure(exception);
                break;
            // Kinds 11 and 28 hide loading and drop the exception, so target gets neither onSuccess
            // nor onFailure for a failed call.
            case 11: case 28:
                owner.getClass();owner.dismissPD(helper);
                break;
            case 15:
                owner.getClass();owner.dismissPD(helper);
                ((APIResponseCallBack) target).onFailure(exception);
                break;
            // These four kinds cast to APIResponseCallBack in onResponse as well, so the target that gets
            // onSuccess on success gets onFailure here.
            case 17: case 19: case 21: case 23:
                owner.getClass();owner.dismissPD(helper);
                ((APIResponseCallBack) target).onFailure(exception);
                break;
            case 18: case 24: case 26:
                owner.getClass();owner.dismissPD(helper);
                ((MatchesLoadCallback) target).onFailure(exception);
                break;
            case 25:
                owner.getClass();owner.dismissPD(helper);
                ((APIResponseCallBack) target).onFailure(exception);
                break;
            case 27:
                owner.getClass();owner.dismissPD(helper);
                ((ResponseHandler) target).onFailure(exception);
                break;
            // Only hides loading. A kind outside 0 to 28 therefore sends no failure to its
            // APIResponseCallBack, unlike kind 15, which calls onFailure above.
            default:
                owner.getClass();owner.dismissPD(helper);
                break;
        }
    }

}
