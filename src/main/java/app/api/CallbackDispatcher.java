package app.api;

import R7.Q_2;
import R7.e_2;
import R7.h;

import com.ixrotor.stringzz.util.LoadingDialog;

import s7.K;

/**
 * Response callback shared by the API calls: hides the loading dialog, then forwards the
 * result or the failure to the {@link ApiCallback}. {@code routeId} selects the variant.
 */
public final class CallbackDispatcher implements h {

    /**
     * Used only for the getClass() calls; hideLoading and handleSessionExpired are called
     * statically.
     */
    public final ApiService2 owner;
    /**
     * Selects the branch taken in both n and f. Values 0 to 26 have their own case, and any other
     * value goes to default.
     */
    public final int routeId;
    public final ApiCallback callback;
    /**
     * Only routes 0 and 11 test this for null before hideLoading; every other route passes it to
     * hideLoading as it is.
     */
    public final LoadingDialog token;

    /**
     * The argument order differs from the field order: owner, dialog, callback, then routeId.
     */
    public CallbackDispatcher(ApiService2 owner, LoadingDialog token, ApiCallback cb, int routeId) {
        this.routeId = routeId;
        this.owner = owner;
        this.token = token;
        this.callback = cb;
    }

    /**
     * Failure path. Every route hides the dialog and then passes t to onError. The routes differ
     * only in whether they test the dialog for null first.
     */
    @Override
    public void n(e_2 call, Throwable t) {
        int id = this.routeId;
        ApiService2 owner = this.owner;
        LoadingDialog dialog = this.token;
        switch (id) {
            case 0: {
                // Routes 0 and 11 may run without a loading dialog.
                if (dialog != null) {
                    // getClass() throws NullPointerException when owner is null, so a null owner
                    // fails here before the dialog is hidden or the callback runs.
                    owner.getClass();
                    ApiService2.hideLoading(dialog);
                }
                // The dialog is hidden before onError runs, so an exception thrown by the callback
                // does not leave the dialog showing.
                this.callback.onError(t);
                return;
            }
            // Routes 1 to 10 and 12 to 26 are identical. Unlike routes 0 and 11, they hand the
            // dialog to hideLoading without a null test.
            case 1: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 2: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 3: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 4: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 5: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 6: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 7: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 8: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 9: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 10: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            // Same as route 0.
            case 11: {
                if (dialog != null) {
                    owner.getClass();
                    ApiService2.hideLoading(dialog);
                }
                this.callback.onError(t);
                return;
            }
            case 12: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 13: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 14: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 15: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 16: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 17: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 18: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 19: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 20: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 21: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 22: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 23: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 24: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 25: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            case 26: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
            // A routeId outside 0 to 26 lands here and behaves like routes 1 to 26.
            default: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                this.callback.onError(t);
                return;
            }
        }
    }

    /**
     * Response path. Most routes call onResult only when q is set. When q is clear, code 500 goes
     * to handleSessionExpired, and any other code returns without calling the callback, so the
     * caller gets neither onResult nor onError. Routes 24 and default forward every response
     * instead.
     */
    @Override
    public void f(e_2 call, Q_2 apiResponse) {
        int id = this.routeId;
        ApiService2 owner = this.owner;
        LoadingDialog dialog = this.token;
        switch (id) {
            case 0: {
                // Same null test as in n for route 0.
                if (dialog != null) {
                    owner.getClass();
                    ApiService2.hideLoading(dialog);
                }
                // code is read before the branch because both the onResult call and the 500 check
                // use it.
                K response = apiResponse.a;
                int code = response.d;
                if (response.q) {
                    // The callback receives the code together with b, so it can branch on the code
                    // even though q is already set.
                    this.callback.onResult(code, apiResponse.b);
                    return;
                }
                // Only 500 is singled out. It triggers handleSessionExpired instead of a callback,
                // so onResult never sees a 500 on this route.
                if (code == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                // Every other code with q clear ends here silently. For example, a response with
                // code 404 and q clear reaches neither onResult nor onError.
                return;
            }
            // Routes 1 to 23, 25 and 26 repeat route 0 but call hideLoading without the dialog
            // null test.
            case 1: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response2 = apiResponse.a;
                int code2 = response2.d;
                if (response2.q) {
                    this.callback.onResult(code2, apiResponse.b);
                    return;
                }
                if (code2 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 2: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response3 = apiResponse.a;
                int code3 = response3.d;
                if (response3.q) {
                    this.callback.onResult(code3, apiResponse.b);
                    return;
                }
                if (code3 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 3: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response4 = apiResponse.a;
                int code4 = response4.d;
                if (response4.q) {
                    this.callback.onResult(code4, apiResponse.b);
                    return;
                }
                if (code4 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 4: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response5 = apiResponse.a;
                int code5 = response5.d;
                if (response5.q) {
                    this.callback.onResult(code5, apiResponse.b);
                    return;
                }
                if (code5 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 5: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response6 = apiResponse.a;
                int code6 = response6.d;
                if (response6.q) {
                    this.callback.onResult(code6, apiResponse.b);
                    return;
                }
                if (code6 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 6: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response7 = apiResponse.a;
                int code7 = response7.d;
                if (response7.q) {
                    this.callback.onResult(code7, apiResponse.b);
                    return;
                }
                if (code7 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 7: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response8 = apiResponse.a;
                int code8 = response8.d;
                if (response8.q) {
                    this.callback.onResult(code8, apiResponse.b);
                    return;
                }
                if (code8 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 8: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response9 = apiResponse.a;
                int code9 = response9.d;
                if (response9.q) {
                    this.callback.onResult(code9, apiResponse.b);
                    return;
                }
                if (code9 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 9: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response10 = apiResponse.a;
                int code10 = response10.d;
                if (response10.q) {
                    this.callback.onResult(code10, apiResponse.b);
                    return;
                }
                if (code10 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 10: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response11 = apiResponse.a;
                int code11 = response11.d;
                if (response11.q) {
                    this.callback.onResult(code11, apiResponse.b);
                    return;
                }
                if (code11 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            // Like route 0, this route tolerates a null dialog.
            case 11: {
                if (dialog != null) {
                    owner.getClass();
                    ApiService2.hideLoading(dialog);
                }
                K response12 = apiResponse.a;
                int code12 = response12.d;
                if (response12.q) {
                    this.callback.onResult(code12, apiResponse.b);
                    return;
                }
                if (code12 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 12: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response13 = apiResponse.a;
                int code13 = response13.d;
                if (response13.q) {
                    this.callback.onResult(code13, apiResponse.b);
                    return;
                }
                if (code13 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 13: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response14 = apiResponse.a;
                int code14 = response14.d;
                if (response14.q) {
                    this.callback.onResult(code14, apiResponse.b);
                    return;
                }
                if (code14 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 14: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response15 = apiResponse.a;
                int code15 = response15.d;
                if (response15.q) {
                    this.callback.onResult(code15, apiResponse.b);
                    return;
                }
                if (code15 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 15: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response16 = apiResponse.a;
                int code16 = response16.d;
                if (response16.q) {
                    this.callback.onResult(code16, apiResponse.b);
                    return;
                }
                if (code16 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 16: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response17 = apiResponse.a;
                int code17 = response17.d;
                if (response17.q) {
                    this.callback.onResult(code17, apiResponse.b);
                    return;
                }
                if (code17 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 17: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response18 = apiResponse.a;
                int code18 = response18.d;
                if (response18.q) {
                    this.callback.onResult(code18, apiResponse.b);
                    return;
                }
                if (code18 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 18: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response19 = apiResponse.a;
                int code19 = response19.d;
                if (response19.q) {
                    this.callback.onResult(code19, apiResponse.b);
                    return;
                }
                if (code19 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 19: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response20 = apiResponse.a;
                int code20 = response20.d;
                if (response20.q) {
                    this.callback.onResult(code20, apiResponse.b);
                    return;
                }
                if (code20 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 20: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response21 = apiResponse.a;
                int code21 = response21.d;
                if (response21.q) {
                    this.callback.onResult(code21, apiResponse.b);
                    return;
                }
                if (code21 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 21: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response22 = apiResponse.a;
                int code22 = response22.d;
                if (response22.q) {
                    this.callback.onResult(code22, apiResponse.b);
                    return;
                }
                if (code22 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 22: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response23 = apiResponse.a;
                int code23 = response23.d;
                if (response23.q) {
                    this.callback.onResult(code23, apiResponse.b);
                    return;
                }
                if (code23 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 23: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response24 = apiResponse.a;
                int code24 = response24.d;
                if (response24.q) {
                    this.callback.onResult(code24, apiResponse.b);
                    return;
                }
                if (code24 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 24: {
                // Forwards every response, successful or not.
                owner.getClass();
                ApiService2.hideLoading(dialog);
                // q is never read here. A 500 reaches onResult like any other code, and
                // handleSessionExpired is not called. For example, code 404 arrives as
                // onResult(404, b), where route 3 would return silently.
                int code25 = apiResponse.a.d;
                Object data = apiResponse.b;
                this.callback.onResult(code25, data);
                return;
            }
            case 25: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response25 = apiResponse.a;
                int code26 = response25.d;
                if (response25.q) {
                    this.callback.onResult(code26, apiResponse.b);
                    return;
                }
                if (code26 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            case 26: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                K response26 = apiResponse.a;
                int code27 = response26.d;
                if (response26.q) {
                    this.callback.onResult(code27, apiResponse.b);
                    return;
                }
                if (code27 == 500) {
                    ApiService2.handleSessionExpired();
                    return;
                }
                return;
            }
            // A routeId outside 0 to 26 behaves like route 24, not like the other numbered routes:
            // every code, 500 included, goes to onResult, and q is ignored.
            default: {
                owner.getClass();
                ApiService2.hideLoading(dialog);
                // As in route 24, the body b is forwarded even when the code is an error, so the
                // callback must not assume it holds a successful result.
                int code28 = apiResponse.a.d;
                Object data2 = apiResponse.b;
                this.callback.onResult(code28, data2);
                return;
            }
        }
    }

}
