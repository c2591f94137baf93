/*
 * Bridges one network call to one of many listener types, with kind choosing the interface that
 * target is cast to in each method. On a response, every branch first runs owner.getClass() and
 * hides the loading dialog. Most branches then forward the K body's d code and response.b to
 * onResult only when its q flag is set, and otherwise call ApiService2.handleServerError for code
 * 500. Depending on kind, a failure either goes to FileNames.handleFailure or hides the dialog and
 * reaches the target's onError. The constructor stores four final values, and both methods only
 * read them.
 */
package app.api;

import R7.Q_2;
import R7.e_2;
import R7.h;

import callback.CodeCallback;

import com.ixrotor.stringzz.activity.ActivityCallback;
import com.ixrotor.stringzz.activity.ActivityCallback2;
import com.ixrotor.stringzz.activity.ConnectionCallback;
import com.ixrotor.stringzz.activity.MatchesLoadCallback;
import com.ixrotor.stringzz.activity.MyConnectionsResultCallback;
import com.ixrotor.stringzz.activity.RequestCallback;
import com.ixrotor.stringzz.activity.ResponseCallback;
import com.ixrotor.stringzz.activity.ResponseHandler;
import com.ixrotor.stringzz.activity.ResultCallback;
import com.ixrotor.stringzz.activity.SetPinCallback;
import com.ixrotor.stringzz.activity.StatusCallback;
import com.ixrotor.stringzz.fragment.FragmentResponseCallback;
import com.ixrotor.stringzz.util.LoadingDialog;

import common.FileNames;

import s7.K;

/**
 * Nothing ties kind to target's runtime type at construction. A mismatch shows up only as a
 * ClassCastException when a result or failure arrives, for example kind 17 with a target that does
 * not implement RequestCallback.
 */
public final class SwitchCallback implements h {

    // Selects the callback type that target is cast to.
    public final int kind;

    /**
     * Used in these methods only through getClass() and as an argument to FileNames.handleFailure.
     */
    public final ApiService2 owner;
    /**
     * Passed to ApiService2.hideLoading on every response; on a failure it goes either to
     * hideLoading or to FileNames.handleFailure.
     */
    public final LoadingDialog helper;
    /**
     * Typed as ApiCallback so that a single class serves every listener; each branch narrows it
     * with a cast before calling onResult or onError.
     */
    public final ApiCallback target;

    public SwitchCallback(ApiService2 owner, LoadingDialog helper, ApiCallback target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
        this.target = target;
    }

    @Override
    public final void f(e_2 call, Q_2 response) {

        // Success casts by kind: 0 SetPinCallback; 1, 7, 8, 10 ActivityCallback; 2
        // ConnectionCallback; 3 MyConnectionsResultCallback; 4, 17, 19, 21, 23 RequestCallback; 5,
        // 16 ActivityCallback2; 6, 14, 22 CodeCallback; 9 FragmentResponseCallback; 11, 12, 13,
        // 20, 27 ResponseHandler; 15 and any unlisted value ResponseCallback; 18, 24, 26
        // MatchesLoadCallback; 25 ResultCallback; 28 StatusCallback.
        switch (this.kind) {
            // SetPinCallback appears only for kind 0, whose failures go to
            // FileNames.handleFailure.
            case 0:
                // owner.getClass() throws NullPointerException for a null owner before anything
                // else runs. Hiding first means the dialog is already down when the target runs,
                // even if onResult throws.
                owner.getClass();ApiService2.hideLoading(helper);
                // The cast expects response.a to hold a K; any other body type throws
                // ClassCastException before target is reached.
                K website = (K)response.a;
                int status = website.d;
                // Only a set q lets the target see the response. With q false, a d of 500 goes to
                // handleServerError, while any other code, say 404, ends here with the dialog
                // hidden and no callback.
                if (website.q) {
                    ((SetPinCallback) target).onResult(status, response.b);
                } else if (status == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Kinds 1, 7, 8 and 10 run identical ActivityCallback branches, and on failure all
            // four go to FileNames.handleFailure.
            case 1:
                owner.getClass();ApiService2.hideLoading(helper);
                K website2 = (K)response.a;
                int status2 = website2.d;
                if (website2.q) {
                    ((ActivityCallback) target).onResult(status2, response.b);
                } else if (status2 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 2:
                owner.getClass();ApiService2.hideLoading(helper);
                K website3 = (K)response.a;
                int status3 = website3.d;
                if (website3.q) {
                    ((ConnectionCallback) target).onResult(status3, response.b);
                } else if (status3 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Kind 3's MyConnectionsResultCallback also receives failures, through onError in n.
            case 3:
                owner.getClass();ApiService2.hideLoading(helper);
                K website4 = (K)response.a;
                int status4 = website4.d;
                if (website4.q) {
                    ((MyConnectionsResultCallback) target).onResult(status4, response.b);
                } else if (status4 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Kind 4 succeeds into RequestCallback like 17, 19, 21 and 23, but on failure it takes
            // FileNames.handleFailure rather than onError.
            case 4:
                owner.getClass();ApiService2.hideLoading(helper);
                K website5 = (K)response.a;
                int status5 = website5.d;
                if (website5.q) {
                    ((RequestCallback) target).onResult(status5, response.b);
                } else if (status5 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Kinds 5 and 16 share the ActivityCallback2 branch, and both send failures to
            // FileNames.handleFailure.
            case 5:
                owner.getClass();ApiService2.hideLoading(helper);
                K website6 = (K)response.a;
                int status6 = website6.d;
                if (website6.q) {
                    ((ActivityCallback2) target).onResult(status6, response.b);
                } else if (status6 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Kinds 6, 14 and 22 skip the q check. The CodeCallback receives d and response.b on
            // every response, so a 500 reaches it too and handleServerError never runs.
            case 6:
                owner.getClass();ApiService2.hideLoading(helper);
                ((CodeCallback) target).onResult(((K)response.a).d, response.b);
                break;
            case 7:
                owner.getClass();ApiService2.hideLoading(helper);
                K website8 = (K)response.a;
                int status8 = website8.d;
                if (website8.q) {
                    ((ActivityCallback) target).onResult(status8, response.b);
                } else if (status8 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 8:
                owner.getClass();ApiService2.hideLoading(helper);
                K website9 = (K)response.a;
                int status9 = website9.d;
                if (website9.q) {
                    ((ActivityCallback) target).onResult(status9, response.b);
                } else if (status9 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 9:
                owner.getClass();ApiService2.hideLoading(helper);
                K website10 = (K)response.a;
                int status10 = website10.d;
                if (website10.q) {
                    ((FragmentResponseCallback) target).onResult(status10, response.b);
                } else if (status10 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 10:
                owner.getClass();ApiService2.hideLoading(helper);
                K website11 = (K)response.a;
                int status11 = website11.d;
                if (website11.q) {
                    ((ActivityCallback) target).onResult(status11, response.b);
                } else if (status11 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 11:
                owner.getClass();ApiService2.hideLoading(helper);
                K website12 = (K)response.a;
                int status12 = website12.d;
                // Kinds 11, 12, 13, 20 and 27 all cast to ResponseHandler on success but differ on
                // failure. Kinds 11, 12, 13 and 20 go to FileNames.handleFailure, and 27 calls
                // onError.
                if (website12.q) {
                    ((ResponseHandler) target).onResult(status12, response.b);
                } else if (status12 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 12:
                owner.getClass();ApiService2.hideLoading(helper);
                K website13 = (K)response.a;
                int status13 = website13.d;
                if (website13.q) {
                    ((ResponseHandler) target).onResult(status13, response.b);
                } else if (status13 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 13:
                owner.getClass();ApiService2.hideLoading(helper);
                K website14 = (K)response.a;
                int status14 = website14.d;
                if (website14.q) {
                    ((ResponseHandler) target).onResult(status14, response.b);
                } else if (status14 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Same unconditional CodeCallback path as kind 6.
            case 14:
                owner.getClass();ApiService2.hideLoading(helper);
                ((CodeCallback) target).onResult(((K)response.a).d, response.b);
                break;
            case 15:
                owner.getClass();ApiService2.hideLoading(helper);
                K website16 = (K)response.a;
                int status16 = website16.d;
                if (website16.q) {
                    ((ResponseCallback) target).onResult(status16, response.b);
                } else if (status16 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 16:
                owner.getClass();ApiService2.hideLoading(helper);
                K website17 = (K)response.a;
                int status17 = website17.d;
                if (website17.q) {
                    ((ActivityCallback2) target).onResult(status17, response.b);
                } else if (status17 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 17:
                owner.getClass();ApiService2.hideLoading(helper);
                K website18 = (K)response.a;
                int status18 = website18.d;
                if (website18.q) {
                    ((RequestCallback) target).onResult(status18, response.b);
                } else if (status18 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Kinds 18, 24 and 26 all feed MatchesLoadCallback, and n sends their failures to its
            // onError.
            case 18:
                owner.getClass();ApiService2.hideLoading(helper);
                K website19 = (K)response.a;
                int status19 = website19.d;
                if (website19.q) {
                    ((MatchesLoadCallback) target).onResult(status19, response.b);
                } else if (status19 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 19:
                owner.getClass();ApiService2.hideLoading(helper);
                K website21 = (K)response.a;
                int status21 = website21.d;
                if (website21.q) {
                    ((RequestCallback) target).onResult(status21, response.b);
                } else if (status21 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 20:
                owner.getClass();ApiService2.hideLoading(helper);
                K website22 = (K)response.a;
                int status22 = website22.d;
                if (website22.q) {
                    ((ResponseHandler) target).onResult(status22, response.b);
                } else if (status22 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 21:
                owner.getClass();ApiService2.hideLoading(helper);
                K website23 = (K)response.a;
                int status23 = website23.d;
                if (website23.q) {
                    ((RequestCallback) target).onResult(status23, response.b);
                } else if (status23 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Third unconditional CodeCallback kind, matching 6 and 14; its failures also go to
            // FileNames.handleFailure.
            case 22:
                owner.getClass();ApiService2.hideLoading(helper);
                ((CodeCallback) target).onResult(((K)response.a).d, response.b);
                break;
            case 23:
                owner.getClass();ApiService2.hideLoading(helper);
                K website25 = (K)response.a;
                int status25 = website25.d;
                if (website25.q) {
                    ((RequestCallback) target).onResult(status25, response.b);
                } else if (status25 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 24:
                owner.getClass();ApiService2.hideLoading(helper);
                K website26 = (K)response.a;
                int status26 = website26.d;
                if (website26.q) {
                    ((MatchesLoadCallback) target).onResult(status26, response.b);
                } else if (status26 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 25:
                owner.getClass();ApiService2.hideLoading(helper);
                K website27 = (K)response.a;
                int status27 = website27.d;
                if (website27.q) {
                    ((ResultCallback) target).onResult(status27, response.b);
                } else if (status27 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 26:
                owner.getClass();ApiService2.hideLoading(helper);
                K website28 = (K)response.a;
                int status28 = website28.d;
                if (website28.q) {
                    ((MatchesLoadCallback) target).onResult(status28, response.b);
                } else if (status28 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            case 27:
                owner.getClass();ApiService2.hideLoading(helper);
                K website29 = (K)response.a;
                int status29 = website29.d;
                if (website29.q) {
                    ((ResponseHandler) target).onResult(status29, response.b);
                } else if (status29 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // StatusCallback appears only for kind 28, and n groups its failures with kind 11
            // under FileNames.handleFailure.
            case 28:
                owner.getClass();ApiService2.hideLoading(helper);
                K website30 = (K)response.a;
                int status30 = website30.d;
                if (website30.q) {
                    ((StatusCallback) target).onResult(status30, response.b);
                } else if (status30 == 500) {
                    ApiService2.handleServerError();
                }
                break;
            // Any kind outside 0 to 28, negatives included, ends up here and treats target as a
            // ResponseCallback, the same as kind 15.
            default:
                owner.getClass();ApiService2.hideLoading(helper);

                K website31 = (K)response.a;


                int status31 = website31.d;
                if (website31.q) {
                    ((ResponseCallback) target).onResult(status31, response.b);
                } else if (status31 == 500) {
                    ApiService2.handleServerError();
                }
                break;
        }
    }

    @Override
    public final void n(e_2 call, Throwable exception) {
        // Failure routing falls into two groups. Some kinds go to FileNames.handleFailure, which
        // receives owner, helper and the exception while target is left untouched here. The rest
        // hide the dialog in this method and then call the target's onError.
        switch (this.kind) {
            case 0: case 1: case 2: case 4: case 5: case 6:
            case 7: case 8: case 9: case 10: case 12: case 13: case 14:
            case 16: case 20: case 22:
                FileNames.handleFailure(owner, helper, exception);
                break;
            case 3:
                // Among kinds 0 to 10, only 3 hands the failure straight to its target, through
                // MyConnectionsResultCallback.onError.
                owner.getClass();ApiService2.hideLoading(helper);
                ((MyConnectionsResultCallback) target).onError(exception);
                break;
            // Kinds 11 and 28 pass the failure to FileNames.handleFailure, like the kinds above.
            case 11: case 28:
                FileNames.handleFailure(owner, helper, exception);
                break;
            // Kind 15 is the only ResponseCallback kind with an onError path; unlisted kinds,
            // which also succeed into ResponseCallback, fall to the default below.
            case 15:
                owner.getClass();ApiService2.hideLoading(helper);
                ((ResponseCallback) target).onError(exception);
                break;
            // Every RequestCallback kind except 4 reports failures here.
            case 17: case 19: case 21: case 23:
                owner.getClass();ApiService2.hideLoading(helper);
                ((RequestCallback) target).onError(exception);
                break;
            case 18: case 24: case 26:
                owner.getClass();ApiService2.hideLoading(helper);
                ((MatchesLoadCallback) target).onError(exception);
                break;
            // ResultCallback is used only by kind 25, on both paths.
            case 25:
                owner.getClass();ApiService2.hideLoading(helper);
                ((ResultCallback) target).onError(exception);
                break;
            case 27:
                owner.getClass();ApiService2.hideLoading(helper);
                ((ResponseHandler) target).onError(exception);
                break;
            // Unknown kinds only hide the dialog, so target never hears of the failure even though
            // f gave such kinds the ResponseCallback cast, and FileNames.handleFailure is not
            // called either.
            default:
                owner.getClass();ApiService2.hideLoading(helper);
                break;
        }
    }

}
