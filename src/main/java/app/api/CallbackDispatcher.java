/*
 * Hides a loading dialog and passes the outcome of one Retrofit call to an APIResponseCallBack.
 * The routeId fixed at construction picks one of several near-identical branches in each of the
 * two Retrofit callback methods. Retrofit invokes only one of these methods for a given call:
 * onFailure when no HTTP response was obtained, or onResponse when one was. Both read the same
 * three final fields, so one instance carries one route, one dialog and one callback. On every
 * branch the dialog is dismissed first, and only then is the callback or
 * APIManager.tokenBecameInvalid told anything. The branches differ in two ways: whether a null
 * dialog is tolerated, and whether onResponse filters responses by isSuccessful() and diverts code
 * 500.
 */
package app.api;

import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixrotor.stringzz.util.ProgressHUD;


/**
 * Response callback shared by the API calls: hides the loading dialog, then forwards the
 * result or the failure to the {@link APIResponseCallBack}. {@code routeId} selects the variant.
 */
public final class CallbackDispatcher implements Callback {

    /**
     * Used only for the getClass() calls; dismissPD and tokenBecameInvalid are called
     * statically.
     */
    public final APIManager owner;
    /**
     * Selects the branch taken in both onFailure and onResponse. Values 0 to 26 have their own case, and any other
     * value goes to default.
     */
    public final int routeId;
    /**
     * Receives the outcome, either onFailure with the Throwable or onSuccess with the HTTP code
     * and body. It is never tested for null, so a null callback throws NullPointerException after
     * the dialog has already been dismissed.
     */
    public final APIResponseCallBack callback;
    /**
     * Only routes 0 and 11 test this for null before dismissPD; every other route passes it to
     * dismissPD as it is.
     */
    public final ProgressHUD token;

    /**
     * Stores the four arguments without checks, and routeId is not range-tested. A value outside 0
     * to 26 is accepted and lands in the default branches, which in onResponse behave like route
     * 24. The parameter order differs from the field order: the dialog comes second and routeId
     * last.
     */
    public CallbackDispatcher(APIManager owner, ProgressHUD token, APIResponseCallBack cb, int routeId) {
        this.routeId = routeId;
        this.owner = owner;
        this.token = token;
        // All fields are final, so none of them can be changed later. A different route, dialog or
        // callback needs a new instance.
        this.callback = cb;
    }

    /**
     * Failure path. Every route hides the dialog and then passes t to onFailure. The routes differ
     * only in whether they test the dialog for null first.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        // Copies the fields into locals once. Because all three are final, the copies match the
        // fields for the whole call, and every branch reads only these locals and this.callback.
        int id = this.routeId;
        APIManager owner = this.owner;
        ProgressHUD dialog = this.token;
        // There is a case for each route and each case ends in return, so no case falls through
        // into the next.
        switch (id) {
            case 0: {
                // Routes 0 and 11 may run without a loading dialog.
                if (dialog != null) {
                    // getClass() is called only for its side effect, and its result is discarded.
                    // On a null owner it throws NullPointerException here, before dismissPD runs.
                    owner.getClass();
                    // On this route dismissPD is reached only with a non-null dialog, so an
                    // instance built for route 0 may carry a null dialog and still reach the
                    // callback.
                    owner.dismissPD(dialog);
                }
                // The dialog is hidden before onFailure runs, so an exception thrown by the callback
                // does not leave the dialog showing.
                this.callback.onFailure(t);
                return;
            }
            // Routes 1 to 10 and 12 to 26 are identical. Unlike routes 0 and 11, they hand the
            // dialog to dismissPD without a null test.
            case 1: {
                // Same owner null check as in route 0. Here it is the only guard, because the
                // dialog is passed on without a test.
                owner.getClass();
                // What dismissPD does with a null dialog decides whether these routes work when
                // built without one. If it throws, the onFailure call below is never reached.
                owner.dismissPD(dialog);
                // t is forwarded unchanged. The Call is not passed on, so the callback has no
                // handle to the request it is being told about.
                this.callback.onFailure(t);
                return;
            }
            case 2: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 3: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 4: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 5: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 6: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 7: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 8: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 9: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 10: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            // Route 11 shares route 0's handling of a possibly null dialog, and in onFailure the
            // two cases do exactly the same thing.
            case 11: {
                if (dialog != null) {
                    owner.getClass();
                    owner.dismissPD(dialog);
                }
                this.callback.onFailure(t);
                return;
            }
            case 12: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 13: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 14: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 15: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 16: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 17: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 18: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 19: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 20: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 21: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 22: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 23: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            // Route 24 needs no special handling on this path, and its difference from its
            // neighbours shows only in onResponse.
            case 24: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 25: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            case 26: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
            // Unlike in onResponse, the default branch here matches routes 1 to 10 and 12 to 26.
            // An unknown routeId therefore changes behaviour only on the response path.
            default: {
                owner.getClass();
                owner.dismissPD(dialog);
                this.callback.onFailure(t);
                return;
            }
        }
    }

    /**
     * Response path. Most routes call onSuccess only when isSuccessful() is set. When isSuccessful() is clear, code 500 goes
     * to tokenBecameInvalid, and any other code returns without calling the callback, so the
     * caller gets neither onSuccess nor onFailure. Routes 24 and default forward every response
     * instead.
     */
    @Override
    public void onResponse(Call call, Response apiResponse) {
        // The route is read from the same final field as in onFailure, so both methods of one
        // instance take the case with the same number.
        int id = this.routeId;
        APIManager owner = this.owner;
        ProgressHUD dialog = this.token;
        // Every case dismisses the dialog before it reads the response. The dialog is therefore
        // gone before onSuccess or tokenBecameInvalid runs, whichever branch is taken.
        switch (id) {
            case 0: {
                // Same null test as in onFailure for route 0.
                if (dialog != null) {
                    owner.getClass();
                    owner.dismissPD(dialog);
                }
                // code is read before the branch because both the onSuccess call and the 500 check
                // use it.
                okhttp3.Response response = apiResponse.raw();
                // raw() gives the underlying OkHttp response, and code() is its HTTP status, such
                // as 200, 404 or 500.
                int code = response.code();
                // OkHttp's isSuccessful() is true only for codes 200 to 299. For example, 204
                // reaches onSuccess (Retrofit gives it a null body), while 301 and 304 fall
                // through to the silent return below.
                if (response.isSuccessful()) {
                    // The callback receives the code together with b, so it can branch on the code
                    // even though isSuccessful() is already set.
                    this.callback.onSuccess(code, apiResponse.body());
                    return;
                }
                // Only 500 is singled out. It triggers tokenBecameInvalid instead of a callback,
                // so onSuccess never sees a 500 on this route.
                if (code == 500) {
                    // It is called through the class with no arguments, so it receives neither the
                    // route, the Call nor the response.
                    APIManager.tokenBecameInvalid();
                    return;
                }
                // Every other code with isSuccessful() clear ends here silently. For example, a response with
                // code 404 and isSuccessful() clear reaches neither onSuccess nor onFailure.
                return;
            }
            // Routes 1 to 23, 25 and 26 repeat route 0 but call dismissPD without the dialog
            // null test.
            case 1: {
                owner.getClass();
                owner.dismissPD(dialog);
                // Trace for this route: code 201 gives onSuccess(201, body), code 500 runs
                // tokenBecameInvalid, and code 401 or 302 returns without calling anything.
                okhttp3.Response response2 = apiResponse.raw();
                int code2 = response2.code();
                if (response2.isSuccessful()) {
                    this.callback.onSuccess(code2, apiResponse.body());
                    return;
                }
                // This test is reached only when isSuccessful() was false, which is always the
                // case for 500, so the order of the two tests does not change the result.
                if (code2 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                // This return covers every unsuccessful code except 500. Other 5xx codes such as
                // 502 or 503 are not sent to tokenBecameInvalid and produce no callback either.
                return;
            }
            case 2: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response3 = apiResponse.raw();
                int code3 = response3.code();
                if (response3.isSuccessful()) {
                    this.callback.onSuccess(code3, apiResponse.body());
                    return;
                }
                if (code3 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 3: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response4 = apiResponse.raw();
                int code4 = response4.code();
                if (response4.isSuccessful()) {
                    this.callback.onSuccess(code4, apiResponse.body());
                    return;
                }
                if (code4 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 4: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response5 = apiResponse.raw();
                int code5 = response5.code();
                if (response5.isSuccessful()) {
                    this.callback.onSuccess(code5, apiResponse.body());
                    return;
                }
                if (code5 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 5: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response6 = apiResponse.raw();
                int code6 = response6.code();
                if (response6.isSuccessful()) {
                    this.callback.onSuccess(code6, apiResponse.body());
                    return;
                }
                if (code6 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 6: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response7 = apiResponse.raw();
                int code7 = response7.code();
                if (response7.isSuccessful()) {
                    this.callback.onSuccess(code7, apiResponse.body());
                    return;
                }
                if (code7 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 7: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response8 = apiResponse.raw();
                int code8 = response8.code();
                if (response8.isSuccessful()) {
                    this.callback.onSuccess(code8, apiResponse.body());
                    return;
                }
                if (code8 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 8: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response9 = apiResponse.raw();
                int code9 = response9.code();
                if (response9.isSuccessful()) {
                    this.callback.onSuccess(code9, apiResponse.body());
                    return;
                }
                if (code9 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 9: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response10 = apiResponse.raw();
                int code10 = response10.code();
                if (response10.isSuccessful()) {
                    this.callback.onSuccess(code10, apiResponse.body());
                    return;
                }
                if (code10 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 10: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response11 = apiResponse.raw();
                int code11 = response11.code();
                if (response11.isSuccessful()) {
                    this.callback.onSuccess(code11, apiResponse.body());
                    return;
                }
                if (code11 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 11: {
                // This null test makes route 11 match route 0 here as well. Apart from the local
                // variable names, cases 0 and 11 are identical in both methods.
                if (dialog != null) {
                    owner.getClass();
                    owner.dismissPD(dialog);
                }
                okhttp3.Response response12 = apiResponse.raw();
                int code12 = response12.code();
                if (response12.isSuccessful()) {
                    this.callback.onSuccess(code12, apiResponse.body());
                    return;
                }
                if (code12 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 12: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response13 = apiResponse.raw();
                int code13 = response13.code();
                if (response13.isSuccessful()) {
                    this.callback.onSuccess(code13, apiResponse.body());
                    return;
                }
                if (code13 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 13: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response14 = apiResponse.raw();
                int code14 = response14.code();
                if (response14.isSuccessful()) {
                    this.callback.onSuccess(code14, apiResponse.body());
                    return;
                }
                if (code14 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 14: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response15 = apiResponse.raw();
                int code15 = response15.code();
                if (response15.isSuccessful()) {
                    this.callback.onSuccess(code15, apiResponse.body());
                    return;
                }
                if (code15 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 15: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response16 = apiResponse.raw();
                int code16 = response16.code();
                if (response16.isSuccessful()) {
                    this.callback.onSuccess(code16, apiResponse.body());
                    return;
                }
                if (code16 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 16: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response17 = apiResponse.raw();
                int code17 = response17.code();
                if (response17.isSuccessful()) {
                    this.callback.onSuccess(code17, apiResponse.body());
                    return;
                }
                if (code17 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 17: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response18 = apiResponse.raw();
                int code18 = response18.code();
                if (response18.isSuccessful()) {
                    this.callback.onSuccess(code18, apiResponse.body());
                    return;
                }
                if (code18 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 18: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response19 = apiResponse.raw();
                int code19 = response19.code();
                if (response19.isSuccessful()) {
                    this.callback.onSuccess(code19, apiResponse.body());
                    return;
                }
                if (code19 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 19: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response20 = apiResponse.raw();
                int code20 = response20.code();
                if (response20.isSuccessful()) {
                    this.callback.onSuccess(code20, apiResponse.body());
                    return;
                }
                if (code20 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 20: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response21 = apiResponse.raw();
                int code21 = response21.code();
                if (response21.isSuccessful()) {
                    this.callback.onSuccess(code21, apiResponse.body());
                    return;
                }
                if (code21 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 21: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response22 = apiResponse.raw();
                int code22 = response22.code();
                if (response22.isSuccessful()) {
                    this.callback.onSuccess(code22, apiResponse.body());
                    return;
                }
                if (code22 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 22: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response23 = apiResponse.raw();
                int code23 = response23.code();
                if (response23.isSuccessful()) {
                    this.callback.onSuccess(code23, apiResponse.body());
                    return;
                }
                if (code23 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 23: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response24 = apiResponse.raw();
                int code24 = response24.code();
                if (response24.isSuccessful()) {
                    this.callback.onSuccess(code24, apiResponse.body());
                    return;
                }
                if (code24 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 24: {
                // Forwards every response, successful or not.
                owner.getClass();
                owner.dismissPD(dialog);
                // isSuccessful() is never read here. A 500 reaches onSuccess like any other code, and
                // tokenBecameInvalid is not called. For example, code 404 arrives as
                // onSuccess(404, b), where route 3 would return silently.
                int code25 = apiResponse.raw().code();
                // body() is read without checking the status. Retrofit fills it only for a
                // response in 200 to 299, so for 404 or 500 the callback normally gets null, and
                // the error payload stays in errorBody(), which is never read.
                Object data = apiResponse.body();
                // The code is the only sign of failure here, so the callback has to inspect it. No
                // route calls onFailure from onResponse.
                this.callback.onSuccess(code25, data);
                return;
            }
            case 25: {
                owner.getClass();
                owner.dismissPD(dialog);
                // Route 25, like route 26 below, uses the filtering behaviour. Route 24 is the
                // only numbered route that forwards unsuccessful responses.
                okhttp3.Response response25 = apiResponse.raw();
                int code26 = response25.code();
                if (response25.isSuccessful()) {
                    this.callback.onSuccess(code26, apiResponse.body());
                    return;
                }
                if (code26 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            case 26: {
                owner.getClass();
                owner.dismissPD(dialog);
                okhttp3.Response response26 = apiResponse.raw();
                int code27 = response26.code();
                if (response26.isSuccessful()) {
                    this.callback.onSuccess(code27, apiResponse.body());
                    return;
                }
                if (code27 == 500) {
                    APIManager.tokenBecameInvalid();
                    return;
                }
                return;
            }
            // A routeId outside 0 to 26 behaves like route 24, not like the other numbered routes:
            // every code, 500 included, goes to onSuccess, and isSuccessful() is ignored.
            default: {
                // The owner check and the unconditional dismissPD call match routes 1 to 26. Only
                // the handling of the response differs from the filtering routes.
                owner.getClass();
                owner.dismissPD(dialog);
                // As in route 24, the body is forwarded even when the code is an error, so the
                // callback must not assume it holds a successful result.
                int code28 = apiResponse.raw().code();
                Object data2 = apiResponse.body();
                // Trace: routeId 27 or -1 with code 500 gives onSuccess(500, body) and no
                // tokenBecameInvalid call. With the same response, routeId 3 would call
                // tokenBecameInvalid and skip the callback.
                this.callback.onSuccess(code28, data2);
                return;
            }
        }
    }

}
