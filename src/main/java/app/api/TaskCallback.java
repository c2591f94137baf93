/*
 * Delivers the outcome of an asynchronous call to one of many screen listeners, choosing the
 * listener type and error policy by an integer kind fixed at construction. On a response, f always
 * calls owner.hideLoading with the dialog held in payload first. For most kinds it then forwards
 * the d value of response.a and response.b to the listener when q is set, or calls
 * SessionManager.showServerError for a 500. On a throwable, n follows the per-kind policy
 * described on it. payload and listener are untyped, so each branch casts them, and whoever builds
 * an instance must pair kind with a matching listener type or get a ClassCastException.
 */
package app.api;

import R7.Q_2;
import R7.e_2;
import R7.h;

import com.ixrotor.stringzz.activity.ApiResponseCallback;
import com.ixrotor.stringzz.activity.ChangePhoneCallback;
import com.ixrotor.stringzz.activity.MyAccountCallback;
import com.ixrotor.stringzz.activity.OperateDevicesCallback;
import com.ixrotor.stringzz.activity.PurchaseResultCallback;
import com.ixrotor.stringzz.activity.SetPinCallback;
import com.ixrotor.stringzz.activity.UpdateAddressCallback;
import com.ixrotor.stringzz.activity.UpdateProfileCallback;
import com.ixrotor.stringzz.activity.VerificationCallback;
import com.ixrotor.stringzz.activity.location.ActivityResponseHandler;
import com.ixrotor.stringzz.activity.location.LocationRequestCallback;
import com.ixrotor.stringzz.activity.lovense.LovenseResponseCallback;
import com.ixrotor.stringzz.activity.punish.PunishResponseCallback;
import com.ixrotor.stringzz.activity.registration.RegisterResponseCallback;
import com.ixrotor.stringzz.util.LoadingDialog;

import errors.RequestErrorHandler;
import listeners.ResponseListener;
import location.LocationResultCallback;
import app.present.PaymentActionResultHandler;
import app.present.PaymentMethodsResultHandler;
import app.ui2.SettingsCallback;

import s7.K;

/**
 * Each instance serves one call. Its behaviour is fixed by kind, and its fields are final, so the
 * pairing of kind, dialog and listener cannot change after construction.
 */
public final class TaskCallback implements h {
    // Selects which request's handling this instance performs.
    public final int kind;
    /**
     * SessionManager that hides the loading dialog in f and in some branches of n, and that is
     * passed to RequestErrorHandler.handle in the others.
     */
    public final SessionManager owner;
    /**
     * Every branch casts payload to LoadingDialog, so it must hold the dialog shown for this call
     * or be null.
     */
    public final Object payload;
    /**
     * Its expected type depends on kind. For example, kind 0 needs an OperateDevicesCallback,
     * kinds 16 and 17 a PurchaseResultCallback, and kinds 18, 19, 25, 27 and default an
     * ApiResponseCallback.
     */
    public final Object listener;

    /**
     * kind comes last here although it is declared first, so a caller listing arguments by field
     * order would misplace it.
     */
    public TaskCallback(SessionManager owner, Object payload, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public void f(e_2 call, Q_2 response) {
        // Every branch hides the dialog before touching the listener, so the dialog is gone
        // whether the listener is called, the server error is shown, or nothing further happens.
        switch (this.kind) {
            case 0: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // hideLoading runs before the listener cast, so a listener of the wrong type
                // throws only after the dialog has been handled.
                manager.hideLoading(dialog);
                OperateDevicesCallback callback = (OperateDevicesCallback) this.listener;
                K responseBody = response.a;
                // Only when q is set does the listener hear of the response. Otherwise a d of 500
                // shows the server error, and any other value, for example 404, ends silently.
                if (responseBody.q) {
                    callback.onResponse(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 1: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                LovenseResponseCallback callback = (LovenseResponseCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kind 1 follows the same q and 500 pattern but calls onResult on a
                    // LovenseResponseCallback.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 2: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ActivityResponseHandler callback = (ActivityResponseHandler) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kinds 2 and 3 share ActivityResponseHandler and behave identically here and
                    // in n.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 3: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ActivityResponseHandler callback = (ActivityResponseHandler) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 4: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                RegisterResponseCallback callback = (RegisterResponseCallback) this.listener;
                K responseBody = response.a;
                // Kind 4 skips the q test and the 500 check, so the RegisterResponseCallback
                // receives every response, failed ones included, with d and b as they are.
                callback.onResult(responseBody.d, response.b);
                return;
            }
            case 5: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                LocationRequestCallback callback = (LocationRequestCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kind 5 reports successes here, and in n it also forwards throwables to the
                    // same LocationRequestCallback.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 6: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                PunishResponseCallback callback = (PunishResponseCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // On success the PunishResponseCallback gets d and b, but kind 6 failures go
                    // to RequestErrorHandler.handle in n rather than to this listener.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            // Kinds 7 and 8 cast to the same ChangePhoneCallback type and behave alike here. In n
            // both go through RequestErrorHandler.handle.
            case 7: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                com.ixrotor.stringzz.activity.ChangePhoneCallback callback = (com.ixrotor.stringzz.activity.ChangePhoneCallback) this.listener;
                K responseBody = response.a;
                callback.onResult(responseBody.d, response.b);
                return;
            }
            case 8: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ChangePhoneCallback callback = (ChangePhoneCallback) this.listener;
                K responseBody = response.a;
                callback.onResult(responseBody.d, response.b);
                return;
            }
            // Kinds 9 and 11 share VerificationCallback and match here. In n, both use
            // RequestErrorHandler.handle.
            case 9: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                VerificationCallback callback = (VerificationCallback) this.listener;
                K responseBody = response.a;
                callback.onResult(responseBody.d, response.b);
                return;
            }
            case 10: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                UpdateProfileCallback callback = (UpdateProfileCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kind 10 notifies UpdateProfileCallback only on success; its throwables
                    // merely hide the dialog in n.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 11: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                VerificationCallback callback = (VerificationCallback) this.listener;
                K responseBody = response.a;
                callback.onResult(responseBody.d, response.b);
                return;
            }
            case 12: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                SettingsCallback callback = (SettingsCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kinds 12 and 24 both use SettingsCallback and match here as well as in n.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 13: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                MyAccountCallback callback = (MyAccountCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kind 13 calls onResponse rather than onResult, as do kinds 0, 18, 19, 25, 27
                    // and default.
                    callback.onResponse(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 14: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                LocationResultCallback callback = (LocationResultCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kinds 14 and 21 share LocationResultCallback and the same success path, but
                    // in n only kind 21 passes the throwable to the listener, while kind 14 uses
                    // RequestErrorHandler.handle.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 15: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ResponseListener callback = (ResponseListener) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // ResponseListener follows the common q and 500 pattern.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 16: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                PurchaseResultCallback callback = (PurchaseResultCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kinds 16 and 17 both cast to PurchaseResultCallback and behave alike in f
                    // and n.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 17: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                PurchaseResultCallback callback = (PurchaseResultCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 18: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ApiResponseCallback callback = (ApiResponseCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kinds 18, 19, 25, 27 and default share this ApiResponseCallback branch here,
                    // but kind 25 differs from the rest in n.
                    callback.onResponse(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 19: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ApiResponseCallback callback = (ApiResponseCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    callback.onResponse(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 20: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                UpdateAddressCallback callback = (UpdateAddressCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kind 20 notifies UpdateAddressCallback only on success; a throwable merely
                    // hides the dialog in n.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 21: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                LocationResultCallback callback = (LocationResultCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Same handling as kind 14 here, for the same listener type.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 22: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                PaymentMethodsResultHandler callback = (PaymentMethodsResultHandler) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // PaymentMethodsResultHandler gets d and b only when q is set.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 23: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                PaymentActionResultHandler callback = (PaymentActionResultHandler) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // PaymentActionResultHandler follows the same pattern, and its failures go to
                    // RequestErrorHandler.handle.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 24: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                SettingsCallback callback = (SettingsCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 25: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ApiResponseCallback callback = (ApiResponseCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // Kind 25 reports success like the other ApiResponseCallback kinds, but a
                    // throwable for it only hides the dialog.
                    callback.onResponse(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            // No case handles 26, so kind 26, like any negative value or one above 28, takes the
            // default branch and needs an ApiResponseCallback listener.
            case 27: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ApiResponseCallback callback = (ApiResponseCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    callback.onResponse(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            case 28: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                SetPinCallback callback = (SetPinCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    // SetPinCallback follows the common pattern, and its failures use
                    // RequestErrorHandler.handle.
                    callback.onResult(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
            default: {
                // The default branch matches kinds 18, 19 and 27 exactly, so a kind with no case
                // still works if its listener is an ApiResponseCallback.
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ApiResponseCallback callback = (ApiResponseCallback) this.listener;
                K responseBody = response.a;
                if (responseBody.q) {
                    callback.onResponse(responseBody.d, response.b);
                } else if (responseBody.d == 500) {
                    SessionManager.showServerError();
                }
                return;
            }
        }
    }

    /**
     * Handles a throwable in one of three ways. Kinds 0, 1, 5 and 21 hide the dialog and then pass
     * the throwable to the listener's onFailure. Kinds 2, 3, 10, 12, 20, 24 and 25 only hide
     * the dialog, so their listeners never learn of the failure. All other kinds, including
     * default, pass owner, dialog and throwable to RequestErrorHandler.handle.
     */
    @Override
    public void n(e_2 call, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // The dialog is hidden before the listener's onFailure runs, so the listener sees
                // the screen without it.
                manager.hideLoading(dialog);
                ((OperateDevicesCallback) this.listener).onFailure(throwable);
                return;
            }
            case 1: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ((LovenseResponseCallback) this.listener).onFailure(throwable);
                return;
            }
            case 2: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // With no listener call, any waiting state the screen keeps for this request is
                // left as it was.
                manager.hideLoading(dialog);
                return;
            }
            case 3: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                return;
            }
            case 4: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // This branch does not call hideLoading itself; the dialog is passed with the
                // owner to RequestErrorHandler.handle.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 5: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ((LocationRequestCallback) this.listener).onFailure(throwable);
                return;
            }
            case 6: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kinds 6 through 9 all delegate to RequestErrorHandler.handle with the same three
                // arguments.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 7: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 8: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 9: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 10: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kind 10 returns right after hiding the dialog, so UpdateProfileCallback gets no
                // callback for this request.
                manager.hideLoading(dialog);
                return;
            }
            case 11: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 12: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                return;
            }
            case 13: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kind 13 delegates, so MyAccountCallback is never called on a throwable.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 14: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Unlike kind 21, kind 14 does not reach its LocationResultCallback here.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 15: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 16: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kinds 16 and 17 delegate identically.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 17: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 18: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kinds 18 and 19 delegate, matching the default branch.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 19: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 20: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kind 20 only hides the dialog, so UpdateAddressCallback is not told.
                manager.hideLoading(dialog);
                return;
            }
            case 21: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                ((LocationResultCallback) this.listener).onFailure(throwable);
                return;
            }
            case 22: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kinds 22 and 23 delegate their payment-related failures to
                // RequestErrorHandler.handle.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 23: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 24: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                manager.hideLoading(dialog);
                return;
            }
            case 25: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kind 25 is the only ApiResponseCallback kind that just hides the dialog; kinds
                // 18, 19, 27 and default delegate.
                manager.hideLoading(dialog);
                return;
            }
            case 27: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kind 27 delegates exactly as the default branch does.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            case 28: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Kind 28 delegates, so SetPinCallback is not called on a throwable.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
            default: {
                LoadingDialog dialog = (LoadingDialog) this.payload;
                SessionManager manager = this.owner;
                // Any kind without its own case, kind 26 included, has its throwable handled by
                // RequestErrorHandler.handle.
                RequestErrorHandler.handle(manager, dialog, throwable);
                return;
            }
        }
    }
}
