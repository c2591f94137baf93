package app.api;

import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixrotor.stringzz.activity.ChangePhoneCallback;
import com.ixrotor.stringzz.activity.MyAccountCallback;
import com.ixrotor.stringzz.activity.OperateDevicesCallback;
import com.ixrotor.stringzz.activity.PurchaseResultCallback;
import com.ixrotor.stringzz.activity.SetPinCallback;
import com.ixrotor.stringzz.activity.UpdateAddressCallback;
import com.ixrotor.stringzz.activity.UpdateProfileCallback;
import com.ixrotor.stringzz.activity.VerificationCallback;
import com.ixrotor.stringzz.activity.location.ActivityResponseHandler;
import com.ixrotor.stringzz.activity.registration.RegisterResponseCallback;
import com.ixrotor.stringzz.util.ProgressHUD;

import location.LocationResultCallback;
import app.present.PaymentActionResultHandler;
import app.present.PaymentMethodsResultHandler;
import app.ui2.SettingsCallback;


/**
 * One Callback implementation shared by many requests; kind picks the branch. payload and listener must
 * hold the types that branch casts to. A mismatch throws ClassCastException only when a response
 * or throwable arrives, not here.
 */
public final class TaskCallback implements Callback {
    // Selects which request's handling this instance performs.
    public final int kind;
    /**
     * Used in every branch: onResponse always calls dismissPD on it, and onFailure either does the same or passes
     * it to dismissPD.
     */
    public final APIManager owner;
    /**
     * Every branch of both methods casts this to ProgressHUD, whatever kind holds.
     */
    public final Object payload;
    /**
     * Expected type depends on kind. For example, kind 0 needs OperateDevicesCallback, 13
     * MyAccountCallback and 28 SetPinCallback, while 18, 19, 25, 27 and default need
     * APIResponseCallBack.
     */
    public final Object listener;

    /**
     * Argument order differs from field order: kind is passed last.
     */
    public TaskCallback(APIManager owner, Object payload, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.listener = listener;
    }

    /**
     * Handles a response object. Every kind hides the dialog first, so it is dismissed whatever
     * the outcome, even when no listener is called. Most kinds forward the code and the body only when isSuccessful() is
     * true. Otherwise a the code of 500 calls APIManager.tokenBecameInvalid, and any other the code is dropped
     * without a listener call.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Kind 26 is not listed, so it runs the default branch, like any other unlisted value.
        switch (this.kind) {
            // Kinds 0, 13, 18, 19, 25, 27 and default call onSuccess; the rest call onSuccess.
            // Both receive (d, b).
            case 0: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                // The dialog is hidden before the listener cast, so a ClassCastException on the
                // next line still leaves it hidden.
                manager.dismissPD(dialog);
                OperateDevicesCallback callback = (OperateDevicesCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                // With isSuccessful() false and d 404, only the dialog is hidden. With isSuccessful() false and d 500, the
                // server error is shown and the listener is not called.
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 1: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Kinds 2 and 3 are identical in both methods. In onFailure they only hide the dialog.
            case 2: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                ActivityResponseHandler callback = (ActivityResponseHandler) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 3: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                ActivityResponseHandler callback = (ActivityResponseHandler) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Kinds 4, 7, 8, 9 and 11 forward the code and the body without testing isSuccessful(). Their listeners therefore
            // receive every response, including 500, and tokenBecameInvalid is never called for them.
            case 4: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                RegisterResponseCallback callback = (RegisterResponseCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                // The listener must tell isSuccessful()-false responses apart itself, because the body is passed
                // whatever d holds.
                callback.onSuccess(responseBody.code(), response.body());
                return;
            }
            case 5: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 6: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Kinds 7 and 8 cast to the same ChangePhoneCallback type and behave alike here. They
            // differ in onFailure: 7 only hides the dialog, while 8 goes through
            // dismissPD.
            case 7: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                com.ixrotor.stringzz.activity.ChangePhoneCallback callback = (com.ixrotor.stringzz.activity.ChangePhoneCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                callback.onSuccess(responseBody.code(), response.body());
                return;
            }
            case 8: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                ChangePhoneCallback callback = (ChangePhoneCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                callback.onSuccess(responseBody.code(), response.body());
                return;
            }
            // Kinds 9 and 11 share VerificationCallback and match here. In n, 9 only hides the
            // dialog and 11 uses dismissPD.
            case 9: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                VerificationCallback callback = (VerificationCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                callback.onSuccess(responseBody.code(), response.body());
                return;
            }
            case 10: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                UpdateProfileCallback callback = (UpdateProfileCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 11: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                VerificationCallback callback = (VerificationCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                callback.onSuccess(responseBody.code(), response.body());
                return;
            }
            // Kinds 12 and 24 share SettingsCallback and are identical in both methods. In onFailure they
            // only hide the dialog.
            case 12: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                SettingsCallback callback = (SettingsCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Kind 13 calls onSuccess rather than onSuccess, and its failures go through
            // dismissPD.
            case 13: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                MyAccountCallback callback = (MyAccountCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Kinds 14 and 21 match here. In n, 14 uses dismissPD, while 21 hides
            // the dialog and calls the listener's onFailure.
            case 14: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                LocationResultCallback callback = (LocationResultCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 15: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Kinds 16 and 17 share PurchaseResultCallback and are identical in both methods.
            case 16: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                PurchaseResultCallback callback = (PurchaseResultCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 17: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                PurchaseResultCallback callback = (PurchaseResultCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 18: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 19: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 20: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                UpdateAddressCallback callback = (UpdateAddressCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 21: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                LocationResultCallback callback = (LocationResultCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 22: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                PaymentMethodsResultHandler callback = (PaymentMethodsResultHandler) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 23: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                PaymentActionResultHandler callback = (PaymentActionResultHandler) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 24: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                SettingsCallback callback = (SettingsCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            // Kind 25 matches default here. In n, however, it only hides the dialog, whereas
            // default uses dismissPD.
            case 25: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 27: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            case 28: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                SetPinCallback callback = (SetPinCallback) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
            default: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                APIResponseCallBack callback = (APIResponseCallBack) this.listener;
                okhttp3.Response responseBody = response.raw();
                if (responseBody.isSuccessful()) {
                    callback.onSuccess(responseBody.code(), response.body());
                } else if (responseBody.code() == 500) {
                    APIManager.tokenBecameInvalid();
                }
                return;
            }
        }
    }

    /**
     * Handles a throwable in one of three ways. Kinds 0, 1, 5 and 21 hide the dialog and then pass
     * the throwable to the listener's onFailure. Kinds 2, 3, 7, 9, 10, 12, 20, 24 and 25 only hide
     * the dialog, so their listeners never learn of the failure. All other kinds, including
     * default, pass owner, dialog and throwable to dismissPD.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                // The dialog is hidden before onFailure, in the same order as onResponse.
                manager.dismissPD(dialog);
                ((OperateDevicesCallback) this.listener).onFailure(throwable);
                return;
            }
            case 1: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                ((APIResponseCallBack) this.listener).onFailure(throwable);
                return;
            }
            case 2: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                // The throwable is dropped here, and the listener receives no call.
                return;
            }
            case 3: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            case 4: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                // This path never calls dismissPD itself, so whatever happens to the dialog is
                // left to dismissPD.
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 5: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                ((APIResponseCallBack) this.listener).onFailure(throwable);
                return;
            }
            case 6: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 7: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            case 8: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 9: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            case 10: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            case 11: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 12: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            case 13: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 14: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 15: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 16: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 17: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 18: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 19: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 20: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            case 21: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                ((LocationResultCallback) this.listener).onFailure(throwable);
                return;
            }
            case 22: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 23: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 24: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            case 25: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                return;
            }
            // Kind 27 behaves like default in both methods.
            case 27: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            case 28: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
            default: {
                ProgressHUD dialog = (ProgressHUD) this.payload;
                APIManager manager = this.owner;
                manager.dismissPD(dialog);
                throwable.printStackTrace();
                return;
            }
        }
    }
}
