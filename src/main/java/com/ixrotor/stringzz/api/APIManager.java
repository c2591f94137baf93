/*
 * Turns each backend endpoint into one method that checks connectivity, shows a ProgressHUD over
 * the owning Activity, enqueues a Retrofit call with the stored session token and hands the
 * outcome to an APIResponseCallBack. Offline, a method packs its own arguments in declaration
 * order and passes them with its own name to showConnectionDialog. The dialog's retry finds that
 * method again through getParams and paramsMatch and invokes it on instance. Session endpoints
 * send a 500 answer to tokenBecameInvalid, which ends the session. The static methods work without
 * an Activity or HUD, and the last region funnels its calls through enqueueShopCall.
 */
package com.ixrotor.stringzz.api;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.BlockedUserListResponseInfo;
import com.ixrotor.stringzz.model.ChatIDResponseInfo;
import com.ixrotor.stringzz.model.ChatListResponseInfo;
import com.ixrotor.stringzz.model.CheckExclusivelyConnectionResponseInfo;
import com.ixrotor.stringzz.model.CommandDetailInfo;
import com.ixrotor.stringzz.model.CommandListResponseInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.DominasListResponseInfo;
import com.ixrotor.stringzz.model.FavoritesListResponseInfo;
import com.ixrotor.stringzz.model.GetAllQuestionsInfo;
import com.ixrotor.stringzz.model.GetShopTokenResponse;
import com.ixrotor.stringzz.model.GetLovenseDevicesResponseInfo;
import com.ixrotor.stringzz.model.GetPunishmentHistoryResponseInfo;
import com.ixrotor.stringzz.model.GetPunishmentPointsResponse;
import com.ixrotor.stringzz.model.LanguageTranslationsResponseInfo;
import com.ixrotor.stringzz.model.LastSentPitchResponseInfo;
import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;
import com.ixrotor.stringzz.model.LovenseDeviceRequestsResponseInfo;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.model.MyDeviceRequestStatusResponseInfo;
import com.ixrotor.stringzz.model.MyLovenseDeviceControlByOthersResponseInfo;
import com.ixrotor.stringzz.model.MyPatchesListResponseInfo;
import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.model.NearestCommandDeadlineInfo;
import com.ixrotor.stringzz.model.NoteResponseInfo;
import com.ixrotor.stringzz.model.NotificationDetailResponseInfo;
import com.ixrotor.stringzz.model.NotificationListResponseInfo;
import com.ixrotor.stringzz.model.PayForGiftVoucherResponseInfo;
import com.ixrotor.stringzz.model.PayForGiftVoucherTransactionResponseInfo;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.ProposalsListResponseInfo;
import com.ixrotor.stringzz.model.PunishmentDetailResponse;
import com.ixrotor.stringzz.model.ReferenceSourceResponse;
import com.ixrotor.stringzz.model.RegisterResponseInfo;
import com.ixrotor.stringzz.model.RejectedMatchesListResponseInfo;
import com.ixrotor.stringzz.model.RejectedProposalsListResponseInfo;
import com.ixrotor.stringzz.model.RelationshipDataResponse;
import com.ixrotor.stringzz.model.SavedCommandListResponseInfo;
import com.ixrotor.stringzz.model.SavedPunishmentListResponseInfo;
import com.ixrotor.stringzz.model.SubscribePlanResponseInfo;
import com.ixrotor.stringzz.model.SubscriptionPlanResponseInfo;
import com.ixrotor.stringzz.model.UnreadCountResponseInfo;
import com.ixrotor.stringzz.model.UploadFileResponseInfo;
import com.ixrotor.stringzz.model.UserLocationResponse;
import com.ixrotor.stringzz.model.UserPhotoResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.model.WooCommerceProductsAPIResponseItem;
import com.ixrotor.stringzz.model.ZonesResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.Utils;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.ixrotor.stringzz.model.PresentModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the backend API, showing a progress dialog while a request runs and
 * offering a retry dialog when there is no internet connection.
 * <p>
 * Wraps each backend request. The auth token is read fresh from preferences per call. Results come
 * back through APIResponseCallBack on Retrofit's callback thread, which is the main thread on
 * Android, and no method returns data directly. Apart from the register and verification calls,
 * a non-2xx response other than 500 reaches neither onSuccess nor onFailure, so callers get no
 * callback in that case.
 */
public class APIManager {

    /**
     * Set to this by the constructor and used as the receiver of the reflective retry, so a
     * retried call runs on the same manager and shows its HUD over the same Activity.
     */
    public APIManager instance;
    /**
     * Owner of every HUD and connection dialog this manager opens, and the source of the default
     * HUD text. Connectivity checks and token reads use the Application context instead, so only
     * the UI pieces depend on it. If it is null, showPD catches the failure and returns null, and
     * dismissPD skips that null.
     */
    public Activity context = null;

    /**
     * One manager per screen: callers construct it with the Activity that should host the HUD and
     * retry dialog. Nothing else is initialised, and the Retrofit services are fetched from the
     * Application object on every call, so a manager holds no request state between calls.
     */
    public APIManager(Activity c){
        this.context = c;
        instance = this;
    }

    // region Commonly Used Methods
    public static void tokenBecameInvalid() {
        // Static so the static methods and any callback can reach it without a manager, and it
        // uses the Application context, so it still works after the calling Activity has finished.
        // The toast is shown before logout runs. Within this class it is reached only when an
        // endpoint answers 500; a 401 or any other error code does not reach it.
        Toast.makeText(MyApplication.getAppInstance(), MyApplication.getAppInstance().getString(R.string.session_expired), Toast.LENGTH_SHORT).show();
        MyApplication.getAppInstance().logout();
    }

    // On retry, calls the named method of this manager again with the same arguments
    public final void showConnectionDialog(final String methodName, final Object objs[]) {
        // Retry works by name, not by a stored lambda: objs must hold the arguments in the
        // target's declaration order because invoke passes them by position. Example: storeUserPIN
        // offline saves {pin, callback}, getParams gives {String, APIResponseCallBack}, and only
        // storeUserPIN(String, APIResponseCallBack) passes paramsMatch. The target repeats its own
        // connectivity check, so retrying while still offline opens this dialog again.
        AlertMessages.showErrorInConnection(context, new AlertMessages.AlertConnectionCallback() {

            @Override
            public void onRetry() {
                try {
                    // Parameter types come from each argument's runtime class, so the target
                    // method's declared parameter types must be exactly the ones getParams
                    // produces for the saved arguments. A null slot matches any non-primitive
                    // parameter type.
                    Class<?> params[] = getParams(objs);

                    // Stays null if no public method has this name with matching parameter types.
                    java.lang.reflect.Method myMethod = null;
                    // getMethods lists public methods only, inherited ones included, so a private
                    // helper such as enqueueShopCall can never be the target; its wrappers pass
                    // their own public names instead. If several methods match, the last one
                    // iterated wins, and the platform defines no order for that array.
                    for (java.lang.reflect.Method m : instance.getClass().getMethods()) {
                        if (m.getName().equals(methodName) && paramsMatch(m.getParameterTypes(), params)) myMethod = m;
                    }
                    // With no match, myMethod is null and the resulting NullPointerException goes
                    // to the catch below, so the tap has no visible effect. An exception thrown
                    // inside the target reaches the same catch, wrapped in an
                    // InvocationTargetException.
                    myMethod.invoke(instance, objs);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Lengths must agree first, so a method with an extra or missing parameter never matches.
     * Apart from null entries, each entry must be the identical Class, with no subclass or boxing
     * leeway. Example: {int.class, APIResponseCallBack.class} matches (int, APIResponseCallBack)
     * but neither (long, APIResponseCallBack) nor (Integer, APIResponseCallBack).
     */
    private static boolean paramsMatch(Class<?>[] declared, Class<?>[] params) {
        if (declared.length != params.length) return false;
        for (int i = 0; i < params.length; i++) {
            if (params[i] == null ? declared[i].isPrimitive() : declared[i] != params[i]) return false;
        }
        return true;
    }

    /**
     * A null message falls back to the please_wait resource. The two booleans go to
     * ProgressHUD.show unchanged, and their meaning is defined there. Any exception while showing,
     * for example from a null context, is printed and null is returned; every caller hands that
     * result to dismissPD, which accepts null.
     */
    public ProgressHUD showPD(String message) {
        try {

            ProgressHUD pd = ProgressHUD.show(context, message == null ? context.getString(R.string.please_wait): message, true, false);
            return pd;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Accepts null, a second call, or a HUD already closed: it acts only on one still showing and
     * prints rather than throws. Every response path can therefore call it first, without checks
     * of its own.
     */
    public void dismissPD(ProgressHUD pd) {
        try {
            if (pd != null) {
                if (pd.isShowing()) pd.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each saved argument to the class used for the reflective lookup. Boxed numbers and
     * booleans map to their primitive classes, as the methods declare them; String, JsonObject,
     * RequestBody and APIResponseCallBack are mapped as they are. Any other argument, including
     * null, leaves its slot null.
     */
    public final Class<?>[] getParams(Object objs[]) {
        // One slot per saved argument; a slot stays null unless a branch below fills it.
        Class<?> params[] = new Class[objs.length];

        for (int i = 0; i < objs.length; i++) {
            // The branches test disjoint types, so their order does not change the result. Types
            // not listed here, such as Short, Byte, Character or File, leave a null slot, which
            // paramsMatch accepts only for a reference parameter.
            if (objs[i] instanceof Integer) {
                // The int argument was autoboxed when the caller built objs, so it is mapped back
                // to int.class here; for example, registerSubCouple1's gender and isExclusive both
                // become int.class.
                params[i] = int.class;
            } else if (objs[i] instanceof Long) {
                // myPlanDetails saves its startTime and endTime as Long values, which become
                // long.class here.
                params[i] = long.class;
            } else if (objs[i] instanceof Double) {
                // The latitude and longitude of the zone methods arrive as Double and must match
                // their double parameters.
                params[i] = double.class;
            } else if (objs[i] instanceof Float) {
                // giveFeedbackToCommand's rating and the zone methods' distance arrive as Float.
                params[i] = float.class;
            } else if (objs[i] instanceof Boolean) {
                params[i] = boolean.class;
            } else if (objs[i] instanceof String) {
                // A null String is not instanceof String, so its slot stays null; paramsMatch
                // still accepts that slot for a String parameter.
                params[i] = String.class;
            } else if (objs[i] instanceof JsonObject) {
                params[i] = JsonObject.class;
            } else if (objs[i] instanceof okhttp3.RequestBody) {
                // instanceof also accepts any subclass, such as a MultipartBody a caller built,
                // and maps it to RequestBody, the declared type in saveQueAnswers and
                // saveBDSMSuggestion.
                params[i] = okhttp3.RequestBody.class;
            } else if (objs[i] instanceof APIResponseCallBack) {
                // Activities and anonymous classes that implement the interface all map to the
                // interface itself, which is how every method here declares its callback.
                params[i] = APIResponseCallBack.class;
            }
        }
        return params;
    }
    // endregion

    // region Register

    public void registerDominantFemale(final String nickName, final String mobNo, final String voucher, final APIResponseCallBack apiResponseCallBack) {
        // Signup needs no session, so no token is read. Any HTTP answer, error codes included, is
        // passed to onSuccess with its status. On a non-2xx answer Retrofit's body() is null, so
        // the caller must check the code before it touches the body.
        try {
            // Checked through the Application context, so the check itself does not depend on
            // context being set.
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                // Saved in parameter order so the retry resolves registerDominantFemale(String,
                // String, String, APIResponseCallBack).
                Object objs[] = {nickName, mobNo, voucher, apiResponseCallBack};
                showConnectionDialog("registerDominantFemale", objs);
            } else {
                // The HUD is created only on the online path; offline, the connection dialog takes
                // its place.
                final ProgressHUD pd = showPD(null);

                // The three strings are forwarded as given; voucher goes out even when empty or
                // null, since nothing here checks it.
                MyApplication.getAppInstance().getAPI().registerDominantFemale(nickName, mobNo, voucher).enqueue(new Callback<RegisterResponseInfo>() {
                    @Override
                    public void onResponse(Call<RegisterResponseInfo> call, Response<RegisterResponseInfo> response) {
                        // Dismissing before the callback means the HUD is already gone even if the
                        // callback throws or opens another screen.
                        dismissPD(pd);
                        // There is no isSuccessful gate and no 500 handling here, unlike the
                        // session calls further down.
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<RegisterResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        // Connection errors, timeouts and failures while converting the body all
                        // arrive here as a Throwable.
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            // Only failures while building or enqueueing the request land here, and the callback
            // is then never called.
            e.printStackTrace();
        }
    }


    /**
     * Signup for another role with the same three strings and no token. Every status code reaches
     * onSuccess, and the retry signature is (String, String, String, APIResponseCallBack).
     */
    public void registerSubmissiveMale(final String nickName, final String mobNo, final String voucher, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {nickName, mobNo, voucher, apiResponseCallBack};
                showConnectionDialog("registerSubmissiveMale", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                MyApplication.getAppInstance().getAPI().registerSubmissiveMale(nickName, mobNo, voucher).enqueue(new Callback<RegisterResponseInfo>() {
                    @Override
                    public void onResponse(Call<RegisterResponseInfo> call, Response<RegisterResponseInfo> response) {
                        dismissPD(pd);
                        // The status is forwarded unfiltered; a body is present only for 2xx
                        // answers.
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<RegisterResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds two int fields, gender before the strings and isExclusive after them. Because they are
     * autoboxed into objs, getParams maps them back to int.class, and the retry matches (int,
     * String, String, String, int, APIResponseCallBack). All status codes go to onSuccess.
     */
    public void registerSubCouple1(final int gender, final String nickName, final String mobNo, final String voucher, final int isExclusive, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                // The order must mirror the signature exactly: swapping gender and isExclusive
                // would still match by type on retry but would send the swapped values.
                Object objs[] = {gender, nickName, mobNo, voucher, isExclusive, apiResponseCallBack};
                showConnectionDialog("registerSubCouple1", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                MyApplication.getAppInstance().getAPI().registerSubCouple1(gender, nickName, mobNo, voucher, isExclusive).enqueue(new Callback<RegisterResponseInfo>() {
                    @Override
                    public void onResponse(Call<RegisterResponseInfo> call, Response<RegisterResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<RegisterResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as registerSubCouple1, but the last request field is the String coupleCode
     * instead of the int isExclusive. The retry signature is therefore (int, String, String,
     * String, String, APIResponseCallBack).
     */
    public void registerSubCouple2(final int gender, final String nickName, final String mobNo, final String voucher, final String coupleCode, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                // A null coupleCode leaves a null slot, which still matches its String parameter
                // on retry.
                Object objs[] = {gender, nickName, mobNo, voucher, coupleCode, apiResponseCallBack};
                showConnectionDialog("registerSubCouple2", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                MyApplication.getAppInstance().getAPI().registerSubCouple2(gender, nickName, mobNo, voucher, coupleCode).enqueue(new Callback<RegisterResponseInfo>() {
                    @Override
                    public void onResponse(Call<RegisterResponseInfo> call, Response<RegisterResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    // This failure path logs, hides the HUD and then invokes the caller's
                    // onFailure.
                    @Override
                    public void onFailure(Call<RegisterResponseInfo> call, Throwable t) {
                        t.printStackTrace();
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a code for phoneNum before any session exists, so no token is sent. As with the
     * register calls, every status reaches onSuccess with its code, and the retry signature is
     * (String, APIResponseCallBack).
     */
    public void sendVerificationCodeToMobile(final String phoneNum, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {phoneNum,apiResponseCallBack};
                showConnectionDialog("sendVerificationCodeToMobile", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                MyApplication.getAppInstance().getAPI().sendVerificationCodeToMobile(phoneNum).enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        // The status is passed on unchanged, and a 500 here does not log the user
                        // out.
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                }) ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a battery level without a manager, HUD or callback. It returns early when no user is
     * stored, when the stored user's gender is 0, when the level equals the last one accepted, or
     * when no token is stored. Example: stored 80 and new 80 sends nothing; new 79 sends a
     * request, and on a 2xx answer the stored level becomes 79. On failure it stays 80, so a later
     * 79 is sent again.
     */
    public static void storeBatteryLevel(final String deviceName, final int batteryLevel) {
        try {
            // The stored user is read twice; the first read guards the getGender call on this line
            // from a null user.
            if (PreferenceUtils.getUserInfoFromPreferences(MyApplication.getAppInstance()) == null) return;
            if (PreferenceUtils.getUserInfoFromPreferences(MyApplication.getAppInstance()).getGender() == 0) return;

            // The last level the server accepted, kept under the same key that is written after a
            // successful answer.
            int storedLevel = PreferenceUtils.getIntFromPrefereces(MyApplication.getAppInstance(),"stored_battery_level");
            if (storedLevel == batteryLevel) return;

            // Despite its name, this holds the session token from preferences; a missing or empty
            // one stops the report.
            String fcmToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            if (fcmToken == null || fcmToken.length() == 0) return;

            // There is no connectivity check here: offline, the request simply fails and onFailure
            // only prints.
            MyApplication.getAppInstance().getAPI().userUpdateBattery(fcmToken, deviceName, batteryLevel).enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Saved only after a 2xx answer, so after a rejected or failed report
                            // the same level is sent again on the next call.
                            PreferenceUtils.saveIntToPreferences(MyApplication.getAppInstance(),"stored_battery_level", batteryLevel);
                        } else {
                            // A 500 here ends the session, as it does for the session calls.
                            if (response.code() == 500) {//Unauthorized
                                tokenBecameInvalid();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the location permission flag and coordinates with no HUD and no retry. Offline, or
     * with no stored token, it returns without calling the callback at all. Every HTTP answer, 500
     * included, reaches onSuccess with its code, so this call never logs the user out;
     * apiResponseCallBack must be non-null.
     */
    public static void updateUserLocation(final boolean isAllow, final double lat, final double lon, final APIResponseCallBack apiResponseCallBack) {
        try {
            // Trace line written on every call, at error level.
            Log.e("UPDATE_USER_LOCATION" , ":::updateUserLocation");
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                // Silent exit: the caller gets neither onSuccess nor onFailure.
                return;
            }
            String fcmToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            if (fcmToken == null || fcmToken.length() == 0) return;

            // Example: isAllow true with lat 52.5 and lon 13.4 sends (token, 1, 52.5, 13.4); false
            // would send 0 instead of 1.
            MyApplication.getAppInstance().getAPI().updateUserLocation(fcmToken, isAllow ? 1 : 0, lat, lon).enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    apiResponseCallBack.onSuccess(response.code(),response.body());
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                   apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the code for phoneNum and answers with a LoginResponseInfo. No token is read, and
     * every status reaches onSuccess, so a rejected code shows up as a non-2xx status with a null
     * body rather than as onFailure.
     */
    public void verifyMobile(final String phoneNum, final String code, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {phoneNum, code, apiResponseCallBack};
                showConnectionDialog("verifyMobile", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                // The service method is verifyPhoneCode, which takes the number and then the code.
                MyApplication.getAppInstance().getAPI().verifyPhoneCode(phoneNum, code).enqueue(new Callback<LoginResponseInfo>() {
                    @Override
                    public void onResponse(Call<LoginResponseInfo> call, Response<LoginResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<LoginResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the caller supplies the token as fcmToken instead of it being read from preferences,
     * and it is saved in objs so a retry sends the same one. Every status reaches onSuccess, and
     * the retry signature is (String, String, APIResponseCallBack).
     */
    public void sendVerificationCodeToEmail(final String fcmToken,final String eMail, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {fcmToken,eMail,apiResponseCallBack};
                showConnectionDialog("sendVerificationCodeToEmail", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                MyApplication.getAppInstance().getAPI().sendVerificationCode(fcmToken, eMail).enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The token is again supplied by the caller and forwarded with emailOTP. Status codes are
     * passed through unfiltered, 500 included, so this call never logs the user out.
     */
    public void verifyEmailCode(final String token, final String emailOTP, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {token, emailOTP, apiResponseCallBack};
                showConnectionDialog("verifyEmailCode", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                MyApplication.getAppInstance().getAPI().verifyEmailCode(token, emailOTP).enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion


    // region Update profile
    public void updateProfile(final String nickname, final int language, final String birthdate, final String countryCode, final String country,
                              final String placeResidence, final String city, final String postCode, final String street, final String number,
                              final String feel, final String aboutMe, final int dobPrivacy, final int cityPrivacy, final int streetPrivacy,
                              final APIResponseCallBack apiResponseCallBack) {

        // Sends every profile field in one request. Offline, all 16 arguments go to the dialog:
        // the four ints map to int.class, and any null String still matches its parameter. On a
        // 2xx answer the callback gets the updated UserProfileResponseInfo.
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {nickname, language, birthdate, countryCode, country, placeResidence, city, postCode, street, number, feel, aboutMe, dobPrivacy, cityPrivacy, streetPrivacy, apiResponseCallBack};
                showConnectionDialog("updateProfile", objs);
                // Returning here, instead of using an else branch, keeps the HUD and the request
                // out of the offline path.
                return;
            }

            // Shown before the token is read and the request is built, and dismissed in both
            // callbacks.
            final ProgressHUD pd = showPD(null);
            // No empty-token check is made here; the request is sent with whatever is stored.
            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            // Arguments follow the service signature: the token first, then the fields in the same
            // order as this method's parameters.
            MyApplication.getAppInstance().getAPI().updateProfile(token, nickname, language, birthdate, countryCode, country, placeResidence, city, postCode, street,
                    number, feel, aboutMe, dobPrivacy, cityPrivacy, streetPrivacy).enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {//Unauthorized
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The language and notification flag travel together to updateLanguage, so changing one still
     * sends the other. Retry signature is (int, int, APIResponseCallBack), and a 2xx answer
     * carries the updated profile.
     */
    public void updateLanguageAndNotificationStatus(final int language, final int notificationEnable, final APIResponseCallBack apiResponseCallBack) {

        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {language, notificationEnable, apiResponseCallBack};
                showConnectionDialog("updateLanguageAndNotificationStatus", objs);
                return;
            }

            final ProgressHUD pd = showPD(null);
            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            MyApplication.getAppInstance().getAPI().updateLanguage(token, language, notificationEnable).enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {//Unauthorized
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the photo at path to the note about noteUserId, as the multipart field "photo".
     */
    public void addNotePhoto(final int noteUserId, final String path, final APIResponseCallBack apiResponseCallBack) {

        try {
            // Offline, the retry is (int, String, APIResponseCallBack); the file is touched only
            // once the call runs online.
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                Object objs[] = {noteUserId, path, apiResponseCallBack};
                showConnectionDialog("addNotePhoto", objs);
                return;
            }

            final ProgressHUD pd = showPD(null);
            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            // Only a path: nothing checks that the file exists before the request is built.
            File file = new File(path);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));

            // noteUserId travels as a text/plain part next to the photo; for example, 42 becomes
            // the part body "42".
            MyApplication.getAppInstance().getAPI().addNotePhoto(token, RequestBody.create(String.valueOf(noteUserId), MediaType.parse("text/plain")), photo).enqueue(new Callback<NoteResponseInfo>() {
                @Override
                public void onResponse(Call<NoteResponseInfo> call, Response<NoteResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<NoteResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only the address fields through updateAddress. The literal 1 is passed as the second
     * service argument ahead of the address, and its meaning is set by the service. The retry
     * signature is seven Strings and the callback, and null Strings still match.
     */
    public void updateAddressInProfile(final String countryCode, final String country, final String placeResidence, final String city,
                                       final String postCode, final String street, final String number, final APIResponseCallBack apiResponseCallBack) {

        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {countryCode, country, placeResidence, city, postCode, street, number, apiResponseCallBack};
                showConnectionDialog("updateAddressInProfile", objs);
                return;
            }

            final ProgressHUD pd = showPD(null);
            // The token is read fresh, so a login that happened after the manager was built is
            // picked up.
            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            MyApplication.getAppInstance().getAPI().updateAddress(token, 1, countryCode, country, placeResidence, city, postCode, street, number).enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {//Unauthorized
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the three privacy flags alone, the same three that updateProfile carries at its end.
     * Retry signature is (int, int, int, APIResponseCallBack), and a 2xx answer returns the
     * profile.
     */
    public void updatePrivacy(final int dobPrivacy, final int cityPrivacy, final int streetPrivacy,
                              final APIResponseCallBack apiResponseCallBack) {

        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {dobPrivacy, cityPrivacy, streetPrivacy, apiResponseCallBack};
                showConnectionDialog("updatePrivacy", objs);
                return;
            }

            final ProgressHUD pd = showPD(null);
            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            MyApplication.getAppInstance().getAPI().updatePrivacy(token, dobPrivacy, cityPrivacy, streetPrivacy).enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {//Unauthorized
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    //region Update App Version
    public void updateCurrentAppVersion(final int version, final String timezone, final APIResponseCallBack apiResponseCallBack) {
        // Reports version and timezone, with no connectivity check, no HUD and no retry: offline,
        // the request fails into onFailure. It never touches context, so it works without an
        // Activity. A 2xx answer reaches onSuccess and a 500 logs out.
        try {

            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            MyApplication.getAppInstance().getAPI().updateCurrentAppVersion(token, version, timezone).enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {//Unauthorized
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    apiResponseCallBack.onFailure(t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    public void getLanguageTranslations(final APIResponseCallBack apiResponseCallBack) {
        // Fetches translations without a token or HUD. The callback may be null, because both
        // callbacks check for it. Offline with a null callback, getParams leaves the single slot
        // null, which still matches getLanguageTranslations(APIResponseCallBack) on retry.
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {apiResponseCallBack};
                showConnectionDialog("getLanguageTranslations", objs);
            } else {

                MyApplication.getAppInstance().getAPI().getLanguageTranslations().enqueue(new Callback<LanguageTranslationsResponseInfo>() {
                    @Override
                    public void onResponse(Call<LanguageTranslationsResponseInfo> call, Response<LanguageTranslationsResponseInfo> response) {
                        // The outer check splits success from error, and the inner one also skips
                        // the callback when it is null.
                        if (response.isSuccessful()) {
                            if (response.isSuccessful() && apiResponseCallBack!=null)
                                apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // A 500 logs out even though no token was sent with this request.
                            if (response.code() == 500) {//Unauthorized
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LanguageTranslationsResponseInfo> call, Throwable t) {
                        // Guarded the same way, so with a null callback network failures are
                        // simply dropped.
                        if (apiResponseCallBack!=null) apiResponseCallBack.onFailure(t);                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the latest version without a token or HUD, for callers that may pass a null callback,
     * which both callbacks check. The service method is spelled getCurrentVerson. A 500 still logs
     * out.
     */
    public void getCurrentVersion(final APIResponseCallBack apiResponseCallBack) {
        try {

            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {apiResponseCallBack};
                showConnectionDialog("getCurrentVersion", objs);
            } else {

                MyApplication.getAppInstance().getAPI().getCurrentVerson().enqueue(new Callback<LatestAppVersionInfo>() {
                    @Override
                    public void onResponse(Call<LatestAppVersionInfo> call, Response<LatestAppVersionInfo> response) {
                        if (response.isSuccessful()) {
                            if (apiResponseCallBack != null)
                                apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if (response.code() == 500) {//Unauthorized
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LatestAppVersionInfo> call, Throwable t) {
                        if (apiResponseCallBack != null) apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches plan limits for startTime to endTime and, on a 2xx answer, caches them in the shared
     * static Constants.myPlanLimitResponse before notifying the callback, so other code can read
     * the limits later. The longs are boxed into objs and mapped back to long.class for the retry.
     * No HUD is shown, and the callback may be null.
     */
    public void myPlanDetails(long startTime, long endTime, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("myPlanDetails", new Object[]{startTime, endTime, apiResponseCallBack});
                return;
            }
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyPlanLimitResponse> api = MyApplication.getAppInstance().getAPI().myPlanDetails(authToken, startTime, endTime);
            api.enqueue(new Callback<MyPlanLimitResponse>() {
                @Override
                public void onResponse(Call<MyPlanLimitResponse> call, Response<MyPlanLimitResponse> response) {
                    if (response.isSuccessful()) {
                        MyPlanLimitResponse myPlanLimitResponse = response.body();
                        // Status 1 stores the body; any other status clears the field, so readers
                        // see null instead of a stale plan. Example: a status 0 answer after an
                        // earlier status 1 leaves the cache null.
                        if (myPlanLimitResponse.getStatus() == 1) {
                            Constants.myPlanLimitResponse = myPlanLimitResponse;
                        } else {
                            Constants.myPlanLimitResponse = null;
                        }
                        // The cache is updated even when the callback is null, so this call can
                        // refresh the shared limits on its own.
                        if (apiResponseCallBack != null) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        }
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<MyPlanLimitResponse> call, Throwable t) {
                    if (apiResponseCallBack != null) {
                        apiResponseCallBack.onFailure(t);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the signed-in user's profile behind a HUD. Offline it returns at once, with no dialog
     * and no callback, unlike most methods here, so a caller waiting for an answer gets none.
     */
    public void getProfile(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<UserProfileResponseInfo> api = MyApplication.getAppInstance().getAPI().getProfile(authToken);
            api.enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches unread counts behind a HUD. Offline it also returns silently, without the dialog or
     * any callback.
     */
    public void getUnreadCounts(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<UnreadCountResponseInfo> api = MyApplication.getAppInstance().getAPI().getUnreadCounts(authToken);
            api.enqueue(new Callback<UnreadCountResponseInfo>() {
                @Override
                public void onResponse(Call<UnreadCountResponseInfo> call, Response<UnreadCountResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<UnreadCountResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the service whether the signed-in user is exclusively connected; the answer type is
     * CheckExclusivelyConnectionResponseInfo. It takes only the callback, so the retry signature
     * is (APIResponseCallBack).
     */
    public void checkUserExclusivelyConnectedOrNot(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("checkUserExclusivelyConnectedOrNot", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CheckExclusivelyConnectionResponseInfo> api = MyApplication.getAppInstance().getAPI().checkUserIsExclusivelyConnected(authToken);
            api.enqueue(new Callback<CheckExclusivelyConnectionResponseInfo>() {
                @Override
                public void onResponse(Call<CheckExclusivelyConnectionResponseInfo> call, Response<CheckExclusivelyConnectionResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CheckExclusivelyConnectionResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The PIN is forwarded with no local check of length or format. A 2xx answer carries the
     * updated profile, and a 500 logs out.
     */
    public void storeUserPIN(String pin, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // The PIN and the callback are passed on here, in parameter order.
                showConnectionDialog("storeUserPIN", new Object[]{pin, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<UserProfileResponseInfo> api = MyApplication.getAppInstance().getAPI().storeUserPin(authToken, pin);
            api.enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hideSetting goes to saveHideSettings as a single string, so any combining of several
     * settings is left to the caller. Retry signature is (String, APIResponseCallBack), and a 2xx
     * answer returns the profile.
     */
    public void storeHideSettings(String hideSetting, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("storeHideSettings", new Object[]{hideSetting, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<UserProfileResponseInfo> api = MyApplication.getAppInstance().getAPI().saveHideSettings(authToken, hideSetting);
            api.enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the push token and device details for the current session, without a manager, HUD,
     * retry or callback. It stops when offline or when no session token is stored. Any answer is
     * ignored, and only a network failure is printed.
     */
    public static void saveFCMTokenAndDeviceInformation(String fcmToken) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                return;
            }
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            if (authToken == null || authToken.length() == 0) {
                return;
            }
            // fcmToken is the push token from the caller; authToken above is the session token.
            String deviceToken = fcmToken;
            String device = Build.DEVICE;
            String model = Build.MODEL;
            // Example: a device of "a" and a model of "b" are sent as "a-b".
            String deviceInfo = device + "-" + model;
            String versionRelease = Build.VERSION.RELEASE;
            // A fixed value, not read from the installed package.
            int appVersion = 29;
            // A literal platform tag, sent alongside the release string above.
            String deviceType = "android";

            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().saveFCMTokenAndDeviceInformation(authToken, deviceToken, deviceType, versionRelease, deviceInfo, appVersion);
            api.enqueue(new Callback<CommonResponseInfo>() {
                // Empty: a 500 here does not end the session, unlike the session calls.
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {

                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the session token to forgotPIN and passes a 2xx answer on. The retry signature is
     * (APIResponseCallBack).
     */
    public void forgotPIN(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("forgotPIN", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().forgotPIN(authToken);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts or rejects a package request, as action says.
     */
    public void packageRequestAcceptOrReject(final int requestId, final int action, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // Both ints are saved so the retry matches (int, int, APIResponseCallBack).
                showConnectionDialog("packageRequestAcceptOrReject", new Object[]{requestId, action, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            // action is forwarded as given; which values mean accept and reject is decided by the
            // service.
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().packageRequestAcceptOrReject(authToken, requestId, action);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts or rejects a request to buy a present, as action says.
     */
    public void buyPresentRequestAcceptOrReject(final int presentId, final int action, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // The retry signature is (int, int, APIResponseCallBack), with presentId first as
                // in the request.
                showConnectionDialog("buyPresentRequestAcceptOrReject", new Object[]{presentId, action, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            // action is sent unchanged after presentId; nothing here limits its values.
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().buyPresentRequestAcceptOrReject(authToken, presentId, action);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the list of ways a user can have heard of the app; it needs no session.
     */
    public void getReferenceSources(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getReferenceSources", new Object[]{apiResponseCallBack});
                return;
            }
            // A HUD is shown even though no session is needed.
            final ProgressHUD pd = showPD(null);
            // No token is passed: the request goes out without a session.
            MyApplication.getAppInstance().getAPI().getReferenceSources().enqueue(new Callback<ReferenceSourceResponse>() {
                @Override
                public void onResponse(Call<ReferenceSourceResponse> call, Response<ReferenceSourceResponse> response) {
                    dismissPD(pd);
                    // Every status reaches onSuccess here, 500 included, which therefore does not
                    // log out.
                    apiResponseCallBack.onSuccess(response.code(), response.body());
                }

                @Override
                public void onFailure(Call<ReferenceSourceResponse> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves where the signed-in user heard of the app.
     */
    public void submitReferenceSource(final int referenceSourceId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("submitReferenceSource", new Object[]{referenceSourceId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            // Unlike getReferenceSources, this call carries the session token.
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            MyApplication.getAppInstance().getAPI().submitReferenceSource(authToken, referenceSourceId).enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    // Only a 2xx answer reaches the callback; a 500 logs out.
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads another user's profile by userId with the caller's session; the answer type is the
     * same UserProfileResponseInfo as getProfile. Unlike getProfile, offline it opens the retry
     * dialog.
     */
    public void getOtherUserProfile(final int userId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getOtherUserProfile", new Object[]{userId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<UserProfileResponseInfo> api = MyApplication.getAppInstance().getAPI().getUserProfile(authToken, userId);
            api.enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userId to addToFavorite. Calling it twice for the same user sends two requests, since
     * nothing here tracks what is already a favourite. Retry signature is (int,
     * APIResponseCallBack).
     */
    public void addToFavorites(final int userId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("addToFavorites", new Object[]{userId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().addToFavorite(authToken, userId);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userId to removeFromFavorite, the counterpart of addToFavorites. A 2xx answer reaches
     * the callback, whether or not the user was a favourite before.
     */
    public void removeFromFavorites(final int userId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("removeFromFavorites", new Object[]{userId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().removeFromFavorite(authToken, userId);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Promotes an already uploaded photo, by its id, through makePhotoToAvatar. The answer is the
     * updated profile rather than a photo list.
     */
    public void makePhotoToProfilePicture(final int photoId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("makePhotoToProfilePicture", new Object[]{photoId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<UserProfileResponseInfo> api = MyApplication.getAppInstance().getAPI().makePhotoToAvatar(authToken, photoId);
            api.enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks userId for the signed-in user; retry signature is (int, APIResponseCallBack), and a
     * 2xx CommonResponseInfo goes to the callback.
     */
    public void blockUser(final int userId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("blockUser", new Object[]{userId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().blockUser(authToken, userId);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userId to unblockUser; the answer shape matches blockUser, so callers can share one
     * handler.
     */
    public void unblockUser(final int userId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("unblockUser", new Object[]{userId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().unblockUser(authToken, userId);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks how the signed-in user relates to userId; the answer is a RelationshipDataResponse,
     * passed on only for 2xx answers.
     */
    public void checkRelationship(final int userId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("checkRelationship", new Object[]{userId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<RelationshipDataResponse> api = MyApplication.getAppInstance().getAPI().checkRelationship(authToken, userId);
            api.enqueue(new Callback<RelationshipDataResponse>() {
                @Override
                public void onResponse(Call<RelationshipDataResponse> call, Response<RelationshipDataResponse> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<RelationshipDataResponse> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userId to endConnection; the caller refreshes any lists itself, since this method only
     * forwards the answer.
     */
    public void endConnection(final int userId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("endConnection", new Object[]{userId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().endConnection(authToken, userId);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a photo by id through deletePhoto; the answer is a plain CommonResponseInfo, not the
     * remaining photos.
     */
    public void deletePhoto(final int photoId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("deletePhoto", new Object[]{photoId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().deletePhoto(authToken, photoId);
            api.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void updateAvatar(String path, APIResponseCallBack apiResponseCallBack)  {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {path,apiResponseCallBack};
                showConnectionDialog("updateAvatar",objs);

            } else {
                ProgressHUD pd = showPD(null);
                File file = new File(path);
                RequestBody requestFile =RequestBody.create(file, MediaType.parse("image/*"));

                // The server sees the file's own name as the part's filename.
                MultipartBody.Part body =MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
                String authToken= PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserProfileResponseInfo> call = MyApplication.getAppInstance().getAPI().updateAvatar(authToken, body);

                call.enqueue(new Callback<UserProfileResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                        dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                    }
                    @Override
                    public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Uploads the file at path as the part photo and answers with UserPhotoResponseInfo, the same
     * type that getUserPhotos returns. Retry signature is (String, APIResponseCallBack).
     */
    public void addPhotoToProfile(String path,APIResponseCallBack apiResponseCallBack)  {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {path,apiResponseCallBack};
                showConnectionDialog("addPhotoToProfile",objs);

            }else {

                ProgressHUD pd = showPD(null);

                File file = new File(path);
                RequestBody requestFile =RequestBody.create(file, MediaType.parse("image/*"));

                MultipartBody.Part body =MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserPhotoResponseInfo> call = MyApplication.getAppInstance().getAPI().addPhotoToProfile(authToken, body);
                call.enqueue(new Callback<UserPhotoResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserPhotoResponseInfo> call,Response<UserPhotoResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }


                    @Override
                    public void onFailure(Call<UserPhotoResponseInfo> call, Throwable t) {

                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);

                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lists the signed-in user's photos behind a HUD; takes only the callback, so the retry
     * signature is (APIResponseCallBack).
     */
    public void getUserPhotos(APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {apiResponseCallBack};
                showConnectionDialog("getUserPhotos",objs);

            }else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserPhotoResponseInfo> call = MyApplication.getAppInstance().getAPI().getUserPhotos(authToken);
                call.enqueue(new Callback<UserPhotoResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserPhotoResponseInfo> call,
                                           Response<UserPhotoResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());

                        else if (response.code() == 500)
                            tokenBecameInvalid();
                    }

                    @Override
                    public void onFailure(Call<UserPhotoResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fetches NearestCommandDeadlineInfo for the session; a 2xx answer goes to onSuccess and a 500
     * logs out.
     */
    public void nearestCommandDeadLine(APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {apiResponseCallBack};
                showConnectionDialog("nearestCommandDeadLine",objs);

            }else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<NearestCommandDeadlineInfo> call = MyApplication.getAppInstance().getAPI().nearestCommandDeadLine(authToken);
                call.enqueue(new Callback<NearestCommandDeadlineInfo>() {
                    @Override
                    public void onResponse(Call<NearestCommandDeadlineInfo> call,
                                           Response<NearestCommandDeadlineInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());

                        else if (response.code() == 500)
                            tokenBecameInvalid();
                    }

                    @Override
                    public void onFailure(Call<NearestCommandDeadlineInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Lists another user's photos by id, returning the same UserPhotoResponseInfo as
     * getUserPhotos. Retry signature is (int, APIResponseCallBack).
     */
    public void getOtherUserPhotos(int otherUserID,APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {otherUserID, apiResponseCallBack};
                showConnectionDialog("getOtherUserPhotos",objs);

            } else{

                ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserPhotoResponseInfo> call = MyApplication.getAppInstance().getAPI().getOtherUserPhotos(authToken,otherUserID);
                call.enqueue(new Callback<UserPhotoResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserPhotoResponseInfo> call,Response<UserPhotoResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }


                    @Override
                    public void onFailure(Call<UserPhotoResponseInfo> call, Throwable t) {

                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);

                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the question set as GetAllQuestionsInfo with the session token, behind a HUD.
     */
    public void getBDSMQuestions(APIResponseCallBack apiResponseCallBack) {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {apiResponseCallBack};
                showConnectionDialog("getBDSMQuestions",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<GetAllQuestionsInfo> call = MyApplication.getAppInstance().getAPI().getBDSMQuestions(authToken);
                call.enqueue(new Callback<GetAllQuestionsInfo>() {
                    @Override
                    public void onResponse(Call<GetAllQuestionsInfo> call,Response<GetAllQuestionsInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }
                    @Override
                    public void onFailure(Call<GetAllQuestionsInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The caller builds the whole answer body, which is forwarded unchanged after the token. On
     * retry the same RequestBody object is sent again, matched through getParams' RequestBody
     * mapping. The answer type is LoginResponseInfo.
     */
    public void saveQueAnswers(RequestBody body,final APIResponseCallBack apiResponseCallBack){
            try {
                if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                    Object[] objs = {body, apiResponseCallBack};
                    showConnectionDialog("saveQueAnswers", objs);

                } else {
                    final ProgressHUD pd = showPD(null);
                    String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                    Call<LoginResponseInfo> call = MyApplication.getAppInstance().getAPI().saveQueAnswers(authToken,
                            body);
                    call.enqueue(new Callback<LoginResponseInfo>() {

                        @Override
                        public void onResponse(Call<LoginResponseInfo> call, Response<LoginResponseInfo> response) {
                                        dismissPD(pd);
                                        if (response.isSuccessful())
                                            apiResponseCallBack.onSuccess(response.code(), response.body());

                                        else if (response.code() == 500)
                                            tokenBecameInvalid();
                                    }
                            @Override
                            public void onFailure(Call<LoginResponseInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);

                            }
                        });
                    }
            }catch (Exception e){
                e.printStackTrace();
            }
    }
    /**
     * Forwards a caller-built RequestBody to saveBDSMSuggestion. As with saveQueAnswers, the retry
     * matches (RequestBody, APIResponseCallBack).
     */
    public void saveBDSMSuggestion(RequestBody body,final APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {body, apiResponseCallBack};
                showConnectionDialog("saveBDSMSuggestion", objs);

            } else {
                final ProgressHUD pd = showPD(null);

                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().saveBDSMSuggestion(authToken,
                        body);
                call.enqueue(new Callback<CommonResponseInfo>() {

                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Chooses one of two endpoints by whether path is null. With a file, subject and body become
     * text/html parts beside an attachment part; without one, they go as the form fields subject
     * and description. Retry signature is (String, String, String, APIResponseCallBack), and a
     * null path leaves a null slot that still matches.
     */
    public void saveFeedback(String subject,String body, String path, APIResponseCallBack apiResponseCallBack)  {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {subject, body, path, apiResponseCallBack};
                showConnectionDialog("saveFeedback", objs);

            } else {
                final ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                if (path != null) {

                    RequestBody requestSubject = RequestBody.create(subject,
                            MediaType.parse("text/html"));
                    RequestBody requestBody = RequestBody.create(body,
                            MediaType.parse("text/html"));

                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(file,MediaType.parse("*/*"));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("attachment", file.getName(), requestFile);

                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().saveFeedbackWithAttachment(authToken,
                            requestSubject, requestBody, part);

                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());
                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);

                        }
                    });
                } else {

                    // The body parameter is sent under the field name description.
                    RequestBody body1 = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("subject", subject)
                                    .addFormDataPart("description", body)
                                    .build();

                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().saveFeedback(authToken,
                            body1);
                    call.enqueue(new Callback<CommonResponseInfo>() {

                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());

                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);

                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same split as saveFeedback: with a path, title and receiver_user_id become text/html parts
     * and the file goes as pitch_media; without one, both are plain form fields. The receiver id
     * is a String here, so the retry signature is (String, String, String, APIResponseCallBack).
     */
    public void sendMyPitch(String title,String receiver_user_id, String path, APIResponseCallBack apiResponseCallBack) {
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {title, receiver_user_id, path, apiResponseCallBack};
                showConnectionDialog("sendMyPitch", objs);

            } else {
                final ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                if (path != null) {

                    RequestBody requestTitle = RequestBody.create(title,
                            MediaType.parse("text/html"));

                    RequestBody requestId = RequestBody.create(receiver_user_id,
                            MediaType.parse("text/html"));

                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(file,MediaType.parse("*/*"));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("pitch_media", file.getName(), requestFile);

                    // The service order is token, receiver id, title, file, which differs from
                    // this method's parameter order.
                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().sendMyPitchWithAttachment(authToken,
                            requestId, requestTitle, part);

                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());

                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);
                        }
                    });
                } else {

                    RequestBody body1 = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("receiver_user_id", receiver_user_id)
                            .addFormDataPart("title", title)
                            .build();

                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().sendMyPitch(authToken,
                            body1);
                    call.enqueue(new Callback<CommonResponseInfo>() {

                        @Override
                        public void onResponse(Call<CommonResponseInfo> call,Response<CommonResponseInfo> response) {
                                    dismissPD(pd);
                                    if (response.isSuccessful())
                                        apiResponseCallBack.onSuccess(response.code(), response.body());
                                    else if (response.code() == 500)
                                        tokenBecameInvalid();
                                }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                    dismissPD(pd);
                                    apiResponseCallBack.onFailure(t);

                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Fetches a matched user's details by id; the answer reuses UserProfileResponseInfo.
     */
    public void getMatchDetails(int otherUserID, APIResponseCallBack apiResponseCallBack){
        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {otherUserID,apiResponseCallBack};
                showConnectionDialog("getMatchDetails",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<UserProfileResponseInfo> call = MyApplication.getAppInstance().getAPI().getMatchDetails(authToken, otherUserID);
                call.enqueue(new Callback<UserProfileResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserProfileResponseInfo> call,Response<UserProfileResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                else if (response.code() == 500)
                                    tokenBecameInvalid();
                            }


                    @Override
                    public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {

                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);

                    }

                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Pages notifications: currentPage and type are forwarded as given, and a null type still
     * matches on retry. Each page is a separate call with its own HUD.
     */
    public void getNotificationList(int currentPage, String type, APIResponseCallBack apiResponseCallBack) {

        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {currentPage, type, apiResponseCallBack};
                showConnectionDialog("getNotificationList",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                Call<NotificationListResponseInfo> call = MyApplication.getAppInstance().getAPI().getNotificationList(authToken, currentPage, type);

                call.enqueue(new Callback<NotificationListResponseInfo>() {
                    @Override
                    public void onResponse(Call<NotificationListResponseInfo> call,Response<NotificationListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());

                        else if (response.code() == 500)
                            tokenBecameInvalid();
                    }

                    @Override
                    public void onFailure(Call<NotificationListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads one notification by appNotificationID as NotificationDetailResponseInfo.
     */
    public void getNotificationDetail(int appNotificationID,APIResponseCallBack apiResponseCallBack)   {

        try {
            if(!Utils.isConnectedToInternet(MyApplication.getAppInstance())){
                Object[] objs = {appNotificationID,apiResponseCallBack};
                showConnectionDialog("getNotificationDetail",objs);

            } else {

                ProgressHUD pd = showPD(null);
                String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<NotificationDetailResponseInfo> call = MyApplication.getAppInstance().getAPI().getNotificationDetail(authToken, appNotificationID);

                call.enqueue(new Callback<NotificationDetailResponseInfo>() {
                    @Override
                    public void onResponse(Call<NotificationDetailResponseInfo> call,Response<NotificationDetailResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful())
                                    apiResponseCallBack.onSuccess(response.code(), response.body());

                                else if (response.code() == 500)
                                    tokenBecameInvalid();

                            }
                    @Override
                    public void onFailure(Call<NotificationDetailResponseInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Marks every notification read with one request; the answer is a bare BaseResponse.
     */
    public void markAllNotificationToRead(APIResponseCallBack apiResponseCallBack){
       try {
           if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
               Object[] objs = {apiResponseCallBack};
               showConnectionDialog("markAllNotificationToRead", objs);

           } else {

               ProgressHUD pd = showPD(null);
               String authToken =   PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

               Call<BaseResponse> call = MyApplication.getAppInstance().getAPI().markAllNotificationToRead(authToken);
               call.enqueue(new Callback<BaseResponse>() {
                   @Override
                   public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                               dismissPD(pd);
                               if (response.isSuccessful())
                                   apiResponseCallBack.onSuccess(response.code(), response.body());
                               else if (response.code() == 500)
                                   tokenBecameInvalid();
                           }
                   @Override
                   public void onFailure(Call<BaseResponse> call, Throwable t) {
                               dismissPD(pd);
                               apiResponseCallBack.onFailure(t);
                   }
               });
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }


    /**
     * Search text, ordering and page go straight to getMatchesList. Paging state lives with the
     * caller, and each page is a separate call with its own HUD. Retry signature is (String,
     * String, int, APIResponseCallBack).
     */
    public void getProposedMatches(String searchText, String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getProposedMatches", new Object[]{searchText, orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMatchesList(token, searchText, orderFilter, currentPage);
            callResult.enqueue(new Callback<MatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<MatchesListResponseInfo> call, Response<MatchesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lists the pitches of the signed-in user as MyPatchesListResponseInfo; it takes only the
     * callback.
     */
    public void getMyPitchesList(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getMyPitchesList", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyPatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMyPitches(token);
            callResult.enqueue(new Callback<MyPatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<MyPatchesListResponseInfo> call, Response<MyPatchesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyPatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * offerStatus is forwarded unchanged to lastSentPitchDetails; the retry matches (int,
     * APIResponseCallBack).
     */
    public void lastSentPitchDetails(int offerStatus, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("lastSentPitchDetails", new Object[]{offerStatus, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<LastSentPitchResponseInfo> callResult = MyApplication.getAppInstance().getAPI().lastSentPitchDetails(token, offerStatus);
            callResult.enqueue(new Callback<LastSentPitchResponseInfo>() {
                @Override
                public void onResponse(Call<LastSentPitchResponseInfo> call, Response<LastSentPitchResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LastSentPitchResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same answer type as getMyPitchesList against getMyPitchesBySubmissives.
     */
    public void getMyPitchesListBySubmissives(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getMyPitchesListBySubmissives", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyPatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMyPitchesBySubmissives(token);
            callResult.enqueue(new Callback<MyPatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<MyPatchesListResponseInfo> call, Response<MyPatchesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyPatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pages the favourites list of other users with a DominasListResponseInfo answer; retry is
     * (int, APIResponseCallBack).
     */
    public void getFavoriteListByOther(int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getFavoriteListByOther", new Object[]{currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<DominasListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getFavoriteListByOther(token, currentPage);
            callResult.enqueue(new Callback<DominasListResponseInfo>() {
                @Override
                public void onResponse(Call<DominasListResponseInfo> call, Response<DominasListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DominasListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same parameters as getProposedMatches, sent to getRejectedProposedMatchesListByOthers, with
     * RejectedMatchesListResponseInfo as the answer.
     */
    public void getRejectedProposedMatches(String searchText, String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getRejectedProposedMatches", new Object[]{searchText, orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<RejectedMatchesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getRejectedProposedMatchesListByOthers(token, searchText, orderFilter, currentPage);
            callResult.enqueue(new Callback<RejectedMatchesListResponseInfo>() {
                @Override
                public void onResponse(Call<RejectedMatchesListResponseInfo> call, Response<RejectedMatchesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RejectedMatchesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes no filters or page: the whole list comes back in one
     * RejectedProposalsListResponseInfo.
     */
    public void getRejectedProposalsByMe(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getRejectedProposalsByMe", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<RejectedProposalsListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getRejectedProposalsListByMe(token);
            callResult.enqueue(new Callback<RejectedProposalsListResponseInfo>() {
                @Override
                public void onResponse(Call<RejectedProposalsListResponseInfo> call, Response<RejectedProposalsListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RejectedProposalsListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same parameters and order as getProposedMatches, sent to getFavoriteProposedMatchesList.
     */
    public void getFavoritesProposedMatches(String searchText, String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getFavoritesProposedMatches", new Object[]{searchText, orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<FavoritesListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getFavoriteProposedMatchesList(token, searchText, orderFilter, currentPage);
            callResult.enqueue(new Callback<FavoritesListResponseInfo>() {
                @Override
                public void onResponse(Call<FavoritesListResponseInfo> call, Response<FavoritesListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavoritesListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * orderFilter and currentPage go to getMyConnections; a null orderFilter still matches on
     * retry.
     */
    public void getMyConnections(String orderFilter, int currentPage, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getMyConnections", new Object[]{orderFilter, currentPage, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyConnectionsResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getMyConnections(token, orderFilter, currentPage);
            callResult.enqueue(new Callback<MyConnectionsResponseInfo>() {
                @Override
                public void onResponse(Call<MyConnectionsResponseInfo> call, Response<MyConnectionsResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyConnectionsResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nine values follow the token in parameter order: five ints (dominationStringId, privacy,
     * inviteType, isSaved, saveCmdId) and four Strings. Date and time strings are not checked
     * here. All nine and the callback are saved for the retry.
     */
    public void sendCommand(int dominationStringId, String commandTitle, String commandDetails, int privacy, String submissionDate, int inviteType, String submissionTime, int isSaved, int saveCmdId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // Each int is autoboxed here and mapped back to int.class by getParams, so the ten
                // slots match sendCommand's signature.
                showConnectionDialog("sendCommand", new Object[]{dominationStringId, commandTitle, commandDetails, privacy, submissionDate, inviteType, submissionTime, isSaved, saveCmdId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> callResult = MyApplication.getAppInstance().getAPI().sendCommand(token, dominationStringId, commandTitle, commandDetails, privacy, submissionDate, inviteType, submissionTime, isSaved, saveCmdId);
            callResult.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like sendCommand, but it ends with commandId, which picks the command to change, and it has
     * no isSaved or saveCmdId. The int after submissionDate is named submissionTimeType here.
     * Eight values plus the callback are saved for retry.
     */
    public void updateCommand(int dominationStringId, String commandTitle, String commandDetails, int privacy, String submissionDate, int submissionTimeType, String submissionTime, int commandId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("updateCommand", new Object[]{dominationStringId, commandTitle, commandDetails, privacy, submissionDate, submissionTimeType, submissionTime, commandId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> callResult = MyApplication.getAppInstance().getAPI().updateCommand(token, dominationStringId, commandTitle, commandDetails, privacy, submissionDate, submissionTimeType, submissionTime, commandId);
            callResult.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists saved commands as SavedCommandListResponseInfo; takes only the callback.
     */
    public void savedCommandList(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("savedCommandList", new Object[]{apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<SavedCommandListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().getSavedCommandList(token);
            callResult.enqueue(new Callback<SavedCommandListResponseInfo>() {
                @Override
                public void onResponse(Call<SavedCommandListResponseInfo> call, Response<SavedCommandListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SavedCommandListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filters received commands by user and archive flag, one page at a time; the three ints are
     * saved so the retry matches (int, int, int, APIResponseCallBack).
     */
    public void receiveCommandList(int userIdToFilterBy, int isArchived, int currentPageNumber, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("receiveCommandList", new Object[]{userIdToFilterBy, isArchived, currentPageNumber, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommandListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().receiveCommands(token, userIdToFilterBy, isArchived, currentPageNumber);
            callResult.enqueue(new Callback<CommandListResponseInfo>() {
                @Override
                public void onResponse(Call<CommandListResponseInfo> call, Response<CommandListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommandListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the counterpart of receiveCommandList for sent commands, with the same parameters
     * and response type. A 500 here goes to tokenBecameInvalid(), and no error status reaches
     * the callback.
     */
    public void sentCommandList(int userIdToFilterBy, int isArchived, int currentPageNumber, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // Saved as three Integers and the callback, which map back to (int, int, int,
                // APIResponseCallBack).
                showConnectionDialog("sentCommandList", new Object[]{userIdToFilterBy, isArchived, currentPageNumber, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommandListResponseInfo> callResult = MyApplication.getAppInstance().getAPI().sentCommands(token, userIdToFilterBy, isArchived, currentPageNumber);
            callResult.enqueue(new Callback<CommandListResponseInfo>() {
                @Override
                public void onResponse(Call<CommandListResponseInfo> call, Response<CommandListResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommandListResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one command as CommandDetailInfo by commandId.
     */
    public void getCommandDetails(int commandId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getCommandDetails", new Object[]{commandId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommandDetailInfo> callResult = MyApplication.getAppInstance().getAPI().getCommandDetails(token, commandId);
            callResult.enqueue(new Callback<CommandDetailInfo>() {
                @Override
                public void onResponse(Call<CommandDetailInfo> call, Response<CommandDetailInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommandDetailInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends commandId to seeCommand; the answer is a plain CommonResponseInfo.
     */
    public void seeCommand(int commandId, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("seeCommand", new Object[]{commandId, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<CommonResponseInfo> callResult = MyApplication.getAppInstance().getAPI().seeCommand(token, commandId);
            callResult.enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else {
                        if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Command Approval

    public void approveCommand(int id, final APIResponseCallBack apiResponseCallBack) {
        // Approves the command with this id; retry signature is (int, APIResponseCallBack), and
        // only a 2xx answer reaches the callback.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("approveCommand", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().approveCommand(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Delete Command

    public void deleteCommand(int id, final APIResponseCallBack apiResponseCallBack) {
        // Sends the command id to deleteCommand; saved commands have their own deleteSavedCommand.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("deleteCommand", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().deleteCommand(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Deny Command

    public void denyCommand(int id, String message, final APIResponseCallBack apiResponseCallBack) {
        // Sends the id with a message; a null message still matches on retry, and nothing here
        // checks its length.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("denyCommand", new Object[]{id, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().denyCommand(token, id, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Command Completion

    public void completeCommand(int id, String imageUri, final APIResponseCallBack apiResponseCallBack) {
        // Chooses an endpoint by whether imageUri is null: without it, only the id is sent; with
        // it, the file goes as a proof part. Both branches share the same response handling. Retry
        // signature is (int, String, APIResponseCallBack).
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("completeCommand", new Object[]{id, imageUri, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                if (imageUri == null) {
                    // The id becomes a text/html part; for example, 7 becomes the string "7".
                    RequestBody commandID = RequestBody.create(id + "", MediaType.parse("text/html"));
                    //server API endpoint
                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().completeCommandWithoutProof(token, commandID);
                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                            dismissPD(pd);
                            if (response.isSuccessful()) {
                                // task was successful and we have the data
                                apiResponseCallBack.onSuccess(response.code(), response.body());
                            } else {
                                // got an error from the server
                                if (response.code() == 500) {
                                    tokenBecameInvalid();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                            dismissPD(pd);
                            apiResponseCallBack.onFailure(t);
                        }
                    });
                } else {
                    RequestBody commandID = RequestBody.create(id + "", MediaType.parse("text/html"));

                    File file = new File(imageUri);
                    RequestBody requestFile = RequestBody.create(file, MediaType.parse("*/*"));
                    // Part name proof_pic, with any content type and the file's own name.
                    MultipartBody.Part proofPic = MultipartBody.Part.createFormData("proof_pic", file.getName(), requestFile);

                    //server API endpoint
                    Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().completeCommandWithProof(token, commandID, proofPic);
                    call.enqueue(new Callback<CommonResponseInfo>() {
                        @Override
                        public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                            dismissPD(pd);
                            if (response.isSuccessful()) {
                                // task was successful and we have the data
                                apiResponseCallBack.onSuccess(response.code(), response.body());
                            } else {
                                // got an error from the server
                                if (response.code() == 500) {
                                    tokenBecameInvalid();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                            dismissPD(pd);
                            apiResponseCallBack.onFailure(t);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Give feedback to a command

    public void giveFeedbackToCommand(int id, float rating, String review, final APIResponseCallBack apiResponseCallBack) {
        // rating is a float; saved as a Float, it maps to float.class, so the retry finds (int,
        // float, String, APIResponseCallBack). A value such as 4.5f is sent as-is, and no range is
        // enforced here.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("giveFeedbackToCommand", new Object[]{id, rating, review, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().giveFeedbackToCommand(token, id, rating, review);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Proposal creation

    public void propose(int id, int isExclusive, String message, final APIResponseCallBack apiResponseCallBack) {
        // Sends the target id, an int exclusivity flag and a message to propose; retry is (int,
        // int, String, APIResponseCallBack).
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("propose", new Object[]{id, isExclusive, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().propose(token, id, isExclusive, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Making an exclusive connection

    public void makeAnExlusiveConnection(int id, String message, final APIResponseCallBack apiResponseCallBack) {
        // Sends the id and message to makeAnExclusive; the retry name keeps this method's own
        // spelling, makeAnExlusiveConnection.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("makeAnExlusiveConnection", new Object[]{id, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().makeAnExclusive(token, id, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get Notes

    public void getNotes(int id, final APIResponseCallBack apiResponseCallBack) {
        // Loads notes about the user id as NoteResponseInfo, the same type addNotePhoto returns.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getNotes", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<NoteResponseInfo> call = MyApplication.getAppInstance().getAPI().getNotes(token, id);
                call.enqueue(new Callback<NoteResponseInfo>() {
                    @Override
                    public void onResponse(Call<NoteResponseInfo> call, Response<NoteResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoteResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get List of Proposals

    public void getProposalList(final APIResponseCallBack apiResponseCallBack) {
        // Lists proposals as ProposalsListResponseInfo; takes only the callback.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getProposalList", new Object[]{apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<ProposalsListResponseInfo> call = MyApplication.getAppInstance().getAPI().getProposalList(token);
                call.enqueue(new Callback<ProposalsListResponseInfo>() {
                    @Override
                    public void onResponse(Call<ProposalsListResponseInfo> call, Response<ProposalsListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProposalsListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Accept a Proposal

    public void acceptProposal(int id, final APIResponseCallBack apiResponseCallBack) {
        // Accepts the proposal with this id; the answer is a plain CommonResponseInfo.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("acceptProposal", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().acceptProposal(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Reject a Proposal

    public void rejectProposal(int id, final APIResponseCallBack apiResponseCallBack) {
        // Counterpart of acceptProposal against rejectProposal, with the same signature.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("rejectProposal", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().rejectProposal(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get list of Blocked users

    public void getBlockedUsers(final APIResponseCallBack apiResponseCallBack) {
        // Lists blocked users as BlockedUserListResponseInfo; unblockUser removes entries from it.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getBlockedUsers", new Object[]{apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<BlockedUserListResponseInfo> call = MyApplication.getAppInstance().getAPI().getBlockedList(token);
                call.enqueue(new Callback<BlockedUserListResponseInfo>() {
                    @Override
                    public void onResponse(Call<BlockedUserListResponseInfo> call, Response<BlockedUserListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BlockedUserListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Add note

    public void addNotes(int id, String message, final APIResponseCallBack apiResponseCallBack) {
        // Sends the id and a text note to addNotes; photo notes go through addNotePhoto instead.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("addNotes", new Object[]{id, message, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().addNotes(token, id, message);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get Chat List

    public void getChatList(int page, final APIResponseCallBack apiResponseCallBack) {
        // Pages the chat list by page; each page is its own request and HUD.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getChatList", new Object[]{page, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<ChatListResponseInfo> call = MyApplication.getAppInstance().getAPI().getChatList(token, page);
                call.enqueue(new Callback<ChatListResponseInfo>() {
                    @Override
                    public void onResponse(Call<ChatListResponseInfo> call, Response<ChatListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Get Chat ID

    public void getChatID(int userId, final APIResponseCallBack apiResponseCallBack) {
        // Looks up the chat id for a conversation with userId as ChatIDResponseInfo.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getChatID", new Object[]{userId, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<ChatIDResponseInfo> call = MyApplication.getAppInstance().getAPI().getChatID(token, userId);
                call.enqueue(new Callback<ChatIDResponseInfo>() {
                    @Override
                    public void onResponse(Call<ChatIDResponseInfo> call, Response<ChatIDResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatIDResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Add media within chat

    public void addMediaToChat(String filePath, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("addMediaToChat", new Object[]{filePath, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                //Header
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                //server API endpoint
                Call<UploadFileResponseInfo> call = MyApplication.getAppInstance().getAPI().addMediaToChat(token, body);
                call.enqueue(new Callback<UploadFileResponseInfo>() {
                    @Override
                    public void onResponse(Call<UploadFileResponseInfo> call, Response<UploadFileResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            // task was successful and we have the data
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // got an error from the server
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadFileResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
        delete the chat with the given id
     */
    public void deleteChat(final int chatID, final APIResponseCallBack apiResponseCallBack) {
        // The branches are inverted compared with most methods here: the online path comes first
        // and the connection dialog sits in the else.
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().deleteChat(token, chatID).enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("deleteChat", new Object[]{chatID, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * List all the available subscription plans
     */
    public void listSubscriptionPlans(String voucherCode, final APIResponseCallBack apiResponseCallBack) {
        try {
            // Online path first; offline falls through to the dialog at the end.
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // voucherCode goes with the token; a null voucher still matches (String,
                // APIResponseCallBack) on retry.
                MyApplication.getAppInstance().getAPI().listSubscriptionPlans(token, voucherCode).enqueue(new Callback<SubscriptionPlanResponseInfo>() {
                    @Override
                    public void onResponse(Call<SubscriptionPlanResponseInfo> call, Response<SubscriptionPlanResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubscriptionPlanResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                // Saved as voucherCode and the callback, mirroring the parameter order.
                showConnectionDialog("listSubscriptionPlans", new Object[]{voucherCode, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lists payment methods as PaymentMethodResponseInfo; takes only the callback.
     */
    public void getPaymentMethods(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getPaymentMethods(token).enqueue(new Callback<PaymentMethodResponseInfo>() {
                    @Override
                    public void onResponse(Call<PaymentMethodResponseInfo> call, Response<PaymentMethodResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentMethodResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("getPaymentMethods", new Object[]{apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * planID and userID are ints, while planDays, paymentType and voucherCode are Strings, so the
     * saved objs map to (int, int, String, String, String, APIResponseCallBack).
     */
    public void subscribePlan(final int planID, int userID, String planDays,
                              String paymentType, String voucherCode, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // The argument order here must match the service method: token, planID, userID,
                // planDays, paymentType, voucherCode.
                MyApplication.getAppInstance().getAPI().subscribePlan(token, planID, userID, planDays,
                        paymentType, voucherCode).enqueue(new Callback<SubscribePlanResponseInfo>() {
                    @Override
                    public void onResponse(Call<SubscribePlanResponseInfo> call, Response<SubscribePlanResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubscribePlanResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                // All five request arguments and the callback are passed in declaration order.
                showConnectionDialog("subscribePlan", new Object[]{planID, userID,
                        planDays, paymentType, voucherCode, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Lists the session user's registered devices; only the callback is saved for retry.
     */
    public void getLovenseDevices(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getLovenseDevices(token).enqueue(new Callback<GetLovenseDevicesResponseInfo>() {
                    @Override
                    public void onResponse(Call<GetLovenseDevicesResponseInfo> call, Response<GetLovenseDevicesResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetLovenseDevicesResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("getLovenseDevices", new Object[]{apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a Lovense device.
     *
     * @param deviceName                 Device name of the lovense device
     * @param deviceType                 Type of lovense device
     * @param toyMacAddress              The MAC address of the Lovense device
     * @param toyID                      toyID
     * @param toyType                    Type of toy
     * @param apiResponseCallBack        Any interface which implements APIResponseCallback for getting back the response of API.
     */
    public void addLovenseDevice(final String deviceName, final String deviceType,
                                 String toyMacAddress, final String toyID, String toyType,
                                 final APIResponseCallBack apiResponseCallBack) {
        try {
            // Online path first, as in the other device calls.
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // The service takes more fields than this method: two 0s before the name, and 0,
                // 0, null, null after toyType, always sent as fixed values whose meaning the
                // service defines.
                MyApplication.getAppInstance().getAPI().addLovenseDevice(token,
                        0,0, deviceName, deviceType, toyMacAddress,
                        toyID, toyType,0,0,null,null)
                        .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                // Saved as five Strings and the callback; a null field leaves a null slot, which
                // still matches its String parameter.
                showConnectionDialog("addLovenseDevice", new Object[]{deviceName,deviceType, toyMacAddress,
                        toyID, toyType, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Sends deviceID to the service method spelled deleteLovedevice; answer is a BaseResponse.
     */
    public void deleteLovenseDevice(int deviceID, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().deleteLovedevice(token, deviceID)
                        .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("deleteLovenseDevice", new Object[]{deviceID, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * userID comes before deviceID in both the request and the saved arguments; swapping them
     * would still match (int, int, APIResponseCallBack) on retry but would send the ids the wrong
     * way round.
     */
    public void shareLovenseDevice(int userID, int deviceID, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().shareLovenseDevice(token, userID, deviceID)
                        .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("shareLovenseDevice", new Object[]{userID, deviceID, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * status is forwarded unchanged after requestID; its values are defined by the service.
     */
    public void acceptOrCancelLovenseDeviceRequest(int requestID, int status, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().acceptOrCancelLovenseDeviceRequest(token, requestID, status)
                        .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("acceptOrCancelLovenseDeviceRequest", new Object[]{requestID, status, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pages requests sent for device id, with MyDeviceRequestStatusResponseInfo as the answer.
     */
    public void getDeviceSentControlRequest(int id, int page, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getDeviceSentControlRequest(token,
                        id,page).enqueue(new Callback<MyDeviceRequestStatusResponseInfo>() {
                    @Override
                    public void onResponse(Call<MyDeviceRequestStatusResponseInfo> call, Response<MyDeviceRequestStatusResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyDeviceRequestStatusResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("getDeviceSentControlRequest", new Object[]{id, page, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pages users who have not requested device id; the answer reuses MyConnectionsResponseInfo.
     */
    public void getUsersWhoNotRequestedForDevice(int id, int page, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getUsersWhoNotRequestedForDevice(token,
                        id,page).enqueue(new Callback<MyConnectionsResponseInfo>() {
                    @Override
                    public void onResponse(Call<MyConnectionsResponseInfo> call, Response<MyConnectionsResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyConnectionsResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("getUsersWhoNotRequestedForDevice", new Object[]{id, page, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Pages incoming control requests with LovenseDeviceRequestsResponseInfo; retry is (int,
     * APIResponseCallBack).
     */
    public void getLovenseDeviceControlRequests(int page, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getLovenseDeviceControlRequests(token,
                        page).enqueue(new Callback<LovenseDeviceRequestsResponseInfo>() {
                    @Override
                    public void onResponse(Call<LovenseDeviceRequestsResponseInfo> call, Response<LovenseDeviceRequestsResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LovenseDeviceRequestsResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("getLovenseDeviceControlRequests", new Object[]{page, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pages the devices of userID that the session user controls.
     */
    public void getLovenseDeviceUserListControlByMe(int userID, int page, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getLovenseDeviceUserListControlByMe(token,
                        userID, page).enqueue(new Callback<LovenseDeviceListControlByMeResponseInfo>() {
                    @Override
                    public void onResponse(Call<LovenseDeviceListControlByMeResponseInfo> call,
                                           Response<LovenseDeviceListControlByMeResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LovenseDeviceListControlByMeResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("getLovenseDeviceUserListControlByMe",
                        new Object[]{userID, page, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Pages who controls the session user's device deviceID.
     */
    public void getMyLovenseDeviceControlledByOthers(int deviceID, int page,
                                                     final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getMyLovenseDeviceControlledByOthers(token,
                        deviceID,page).enqueue(new Callback<MyLovenseDeviceControlByOthersResponseInfo>() {
                    @Override
                    public void onResponse(Call<MyLovenseDeviceControlByOthersResponseInfo> call, Response<MyLovenseDeviceControlByOthersResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyLovenseDeviceControlByOthersResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                showConnectionDialog("getMyLovenseDeviceControlledByOthers",
                        new Object[]{deviceID, page, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the session token and firebaseToken to logout. Nothing local is cleared here: only a
     * 500 answer calls tokenBecameInvalid, so on success any local sign-out is left to the
     * callback.
     */
    public void logout(String firebaseToken, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().logout(token, firebaseToken)
                        .enqueue(new Callback<CommonResponseInfo>() {
                            @Override
                            public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful()) {
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                } else {
                                    if(response.code() == 500){
                                        tokenBecameInvalid();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);
                            }
                        });
            } else {
                showConnectionDialog("logout", new Object[]{firebaseToken, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Fetches the stored location of userID as UserLocationResponse; retry is (int,
     * APIResponseCallBack).
     */
    public void getUserLocation(int userID, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().getUserLocation(token, userID)
                        .enqueue(new Callback<UserLocationResponse>() {
                            @Override
                            public void onResponse(Call<UserLocationResponse> call, Response<UserLocationResponse> response) {
                                dismissPD(pd);
                                if (response.isSuccessful()) {
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                } else {
                                    if(response.code() == 500){
                                        tokenBecameInvalid();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UserLocationResponse> call, Throwable t) {
                                dismissPD(pd);
                                apiResponseCallBack.onFailure(t);
                            }
                        });
            } else {
                showConnectionDialog("getUserLocation", new Object[]{userID, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


//Edit zone

    public void editZoneForSubmissive(final int zoneID, final int userID, final double latitude,
                                      final double longitude, final String title, final float distance
            , final int type, final int actionType, final int when,
                                      final int frequently, final int frequentlyUnitTime, final int frequentlyUnitType,
                                      final APIResponseCallBack apiResponseCallBack) {

        // Thirteen arguments in all: eight ints (zoneID, userID, type, actionType, when,
        // frequently, frequentlyUnitTime, frequentlyUnitType), two doubles, one float, one String
        // and the callback. The request repeats them in the same order after the token.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                // Example of the mapping: latitude 48.1 is saved as a Double and maps to
                // double.class, and distance 250f as a Float maps to float.class, so the retry
                // finds this thirteen-parameter signature.
                Object[] objs = {zoneID, userID, latitude, longitude, title, distance, type, actionType,
                        when, frequently, frequentlyUnitTime, frequentlyUnitType, apiResponseCallBack};
                showConnectionDialog("editZoneForSubmissive", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                // Fetched once into a local only because the argument list that follows is long.
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<BaseResponse> call = mAPI.editZone(token, zoneID, userID, latitude, longitude, title, distance, type, actionType
                        , when, frequently, frequentlyUnitTime, frequentlyUnitType);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//Save zone

    public void saveZoneForSubmissive(final int userID, final double latitude,
                                      final double longitude, final String title, final float distance
            , final int type, final int actionType, final int when,
                                      final int frequently, final int frequentlyUnitTime, final int frequentlyUnitType,
                                      final APIResponseCallBack apiResponseCallBack) {

        // Same fields as editZoneForSubmissive without zoneID, twelve arguments in all, sent to
        // saveZone.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID, latitude, longitude, title, distance, type, actionType,
                        when, frequently, frequentlyUnitTime, frequentlyUnitType, apiResponseCallBack};
                showConnectionDialog("saveZoneForSubmissive", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<BaseResponse> call = mAPI.saveZone(token, userID, latitude, longitude, title, distance, type, actionType
                        , when, frequently, frequentlyUnitTime, frequentlyUnitType);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


//show submissive zones

    public void getZonesOfSubmissives( final int userID,final int page,
                                      final APIResponseCallBack apiResponseCallBack) {

        // Pages zones for userID as ZonesResponseInfo; retry is (int, int, APIResponseCallBack).
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID,page, apiResponseCallBack};
                showConnectionDialog("getZonesOfSubmissives", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<ZonesResponseInfo> call = mAPI.getZones(token, userID,page);
                call.enqueue(new Callback<ZonesResponseInfo>() {
                    @Override
                    public void onResponse(Call<ZonesResponseInfo> call, Response<ZonesResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<ZonesResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes one zone by zoneID; the answer is a bare BaseResponse.
     */
    public void deleteZone(final int zoneID,final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {zoneID, apiResponseCallBack};
                showConnectionDialog("deleteZone", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<BaseResponse> call = mAPI.deleteZone(token, zoneID);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//    GET PUNISHMENT POINTS
    public void getPunishmentPoints( final int userID,
                                      final APIResponseCallBack apiResponseCallBack) {

        // Reads the punishment points for userID as GetPunishmentPointsResponse.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID, apiResponseCallBack};
                showConnectionDialog("getPunishmentPoints", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<GetPunishmentPointsResponse> call = mAPI.getPunishmentPoints(token, userID);
                call.enqueue(new Callback<GetPunishmentPointsResponse>() {
                    @Override
                    public void onResponse(Call<GetPunishmentPointsResponse> call, Response<GetPunishmentPointsResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetPunishmentPointsResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Six values follow the token in parameter order: four ints (id, punishmentPoints, save,
     * savedPunishmentID) and two Strings. All seven arguments are saved for the retry.
     */
    public void sendPunishment(final int id, final int punishmentPoints
            ,final String title, final String description, final int save
            ,final int savedPunishmentID,final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {id,punishmentPoints,title,description,save,savedPunishmentID,apiResponseCallBack};
                showConnectionDialog("sendPunishment", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.sendPunishment(token, id,punishmentPoints,title,description,save,savedPunishmentID);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //SAVED PUNISHMENT LIST
    public void savedPunishmentList( final int type, final APIResponseCallBack apiResponseCallBack) {

        // Lists saved punishments filtered by type as SavedPunishmentListResponseInfo.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {type, apiResponseCallBack};
                showConnectionDialog("savedPunishmentList", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<SavedPunishmentListResponseInfo> call = mAPI.getSavedPunishmentList(token, type);
                call.enqueue(new Callback<SavedPunishmentListResponseInfo>() {
                    @Override
                    public void onResponse(Call<SavedPunishmentListResponseInfo> call, Response<SavedPunishmentListResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<SavedPunishmentListResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the punishment history for userID; deletePunishmentHistory removes entries from it.
     */
    public void getPunishmentHistory( final int userID, final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID, apiResponseCallBack};
                showConnectionDialog("getPunishmentHistory", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<GetPunishmentHistoryResponseInfo> call = mAPI.getPunishmentHistory(token, userID);
                call.enqueue(new Callback<GetPunishmentHistoryResponseInfo>() {
                    @Override
                    public void onResponse(Call<GetPunishmentHistoryResponseInfo> call, Response<GetPunishmentHistoryResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetPunishmentHistoryResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends userID, then punishID; both are ints, so their order is what tells them apart on
     * retry.
     */
    public void deletePunishmentHistory( final int userID,final int punishID, final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID, punishID, apiResponseCallBack};
                showConnectionDialog("deletePunishmentHistory", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.deletePunishmentHistory(token, userID,punishID);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Send Mobile verification code
    public void sendVerificationCodeToNewMobile(final String mobNo, final APIResponseCallBack apiResponseCallBack) {

        // Although a session token is sent, every status reaches onSuccess here, as in the signup
        // calls, and a 500 does not log out.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {mobNo, apiResponseCallBack};
                showConnectionDialog("sendVerificationCodeToNewMobile", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.sendVerificationCodeToNewMobile(token, mobNo);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


//check mobile verification code

    public void verifyCodeForNewMobile( final String mobNo,final String otp, final APIResponseCallBack apiResponseCallBack) {

        // Sends the new number and the code with the session token; all status codes go to
        // onSuccess unfiltered.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {mobNo,otp, apiResponseCallBack};
                showConnectionDialog("verifyCodeForNewMobile", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.verifyCodeForNewMobile(token, mobNo,otp);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Send email verification code
    public void sendVerificationCodeToNewEmail(final String email, final APIResponseCallBack apiResponseCallBack) {

        // Like sendVerificationCodeToNewMobile, but for an email address; a 500 is passed to the
        // callback rather than logging out.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {email, apiResponseCallBack};
                showConnectionDialog("sendVerificationCodeToNewEmail", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.sendVerificationCodeToNewEmail(token, email);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


//check email verification code

    public void verifyCodeForNewEmail( final String email,final String emailOTP, final APIResponseCallBack apiResponseCallBack) {

        // Forwards the email and code with the session token; every status reaches onSuccess, so
        // callers judge the result by its code.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {email,emailOTP, apiResponseCallBack};
                showConnectionDialog("verifyCodeForNewEmail", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.verifyCodeForNewEmail(token, emailOTP,email);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the frequency as an int and answers with the updated profile; retry is (int,
     * APIResponseCallBack).
     */
    public void updateLocationFrequency( final int frequency, final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {frequency, apiResponseCallBack};
                showConnectionDialog("updateLocationFrequency", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<UserProfileResponseInfo> call = mAPI.updateLocationFrequency(token, frequency);
                call.enqueue(new Callback<UserProfileResponseInfo>() {
                    @Override
                    public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserProfileResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the session token and firebaseToken to closeAccount; as with logout, any local
     * sign-out after a 2xx answer is left to the callback.
     */
    public void closeAccount( final String firebaseToken, final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {firebaseToken, apiResponseCallBack};
                showConnectionDialog("closeAccount", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.closeAccount(token, firebaseToken);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one punishment as PunishmentDetailResponse by punishmentID.
     */
    public void getPunishmentDetails( final int punishmentID, final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {punishmentID, apiResponseCallBack};
                showConnectionDialog("getPunishmentDetails", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<PunishmentDetailResponse> call = mAPI.getPunishmentDetails(token, punishmentID);
                call.enqueue(new Callback<PunishmentDetailResponse>() {
                    @Override
                    public void onResponse(Call<PunishmentDetailResponse> call, Response<PunishmentDetailResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<PunishmentDetailResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Delete Saved Command
    public void deleteSavedCommand(int id, final APIResponseCallBack apiResponseCallBack) {
        // Deletes a saved command template by id, distinct from deleteCommand.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("deleteSavedCommand", new Object[]{id, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<CommonResponseInfo> call = MyApplication.getAppInstance().getAPI().deleteSavedCommand(token, id);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shop products offered as presents, from the shop site
    public void buyPresentProductList(final APIResponseCallBack apiResponseCallBack) {
        // Reads the product list from the separate shop service through getShopAPI, so no session
        // token is sent and a 500 does not log out.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("buyPresentProductList", new Object[]{apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                // The answer is a plain JSON list of products rather than one of the app's
                // response wrappers.
                Call<List<WooCommerceProductsAPIResponseItem>> call = MyApplication.getAppInstance().getShopAPI().getProducts();
                call.enqueue(new Callback<List<WooCommerceProductsAPIResponseItem>>() {
                    @Override
                    public void onResponse(Call<List<WooCommerceProductsAPIResponseItem>> call, Response<List<WooCommerceProductsAPIResponseItem>> response) {
                        dismissPD(pd);
                        // The shop site holds no session of ours, so its error codes go to the caller
                        // like the register calls' do.
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    }

                    @Override
                    public void onFailure(Call<List<WooCommerceProductsAPIResponseItem>> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shop token for buying a present, sent with the product link
    public void getShopToken(String buyPresentId, final APIResponseCallBack apiResponseCallBack) {
        // buyPresentId is a String here, although the related shop calls take it as an int; retry
        // is (String, APIResponseCallBack).
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getShopToken", new Object[]{buyPresentId, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<GetShopTokenResponse> call = MyApplication.getAppInstance().getAPI().getShopToken(token, buyPresentId);
                call.enqueue(new Callback<GetShopTokenResponse>() {
                    @Override
                    public void onResponse(Call<GetShopTokenResponse> call, Response<GetShopTokenResponse> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetShopTokenResponse> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Payment link for a gift voucher
    public void payForVoucher(int giftCardId, int userId, String paymentType, final APIResponseCallBack apiResponseCallBack) {
        // Sends giftCardId, userId and paymentType; the answer is a PayForGiftVoucherResponseInfo,
        // whose transaction can then be checked with checkStatusOfPayment.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("payForVoucher", new Object[]{giftCardId, userId, paymentType, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<PayForGiftVoucherResponseInfo> call = MyApplication.getAppInstance().getAPI().payForVoucher(token, giftCardId, userId, paymentType);
                call.enqueue(new Callback<PayForGiftVoucherResponseInfo>() {
                    @Override
                    public void onResponse(Call<PayForGiftVoucherResponseInfo> call, Response<PayForGiftVoucherResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PayForGiftVoucherResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Payment status of a gift voucher transaction
    public void checkStatusOfPayment(int transactionId, final APIResponseCallBack apiResponseCallBack) {
        // Looks up a gift voucher transaction by its int id; only a 2xx answer reaches the
        // callback.
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("checkStatusOfPayment", new Object[]{transactionId, apiResponseCallBack});
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                Call<PayForGiftVoucherTransactionResponseInfo> call = MyApplication.getAppInstance().getAPI().checkStatusOfPayment(token, transactionId);
                call.enqueue(new Callback<PayForGiftVoucherTransactionResponseInfo>() {
                    @Override
                    public void onResponse(Call<PayForGiftVoucherTransactionResponseInfo> call, Response<PayForGiftVoucherTransactionResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful()) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if (response.code() == 500) {
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PayForGiftVoucherTransactionResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        apiResponseCallBack.onFailure(t);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region Shop: gift cards, presents and packages

    /**
     * The shape of every call of this region: offline, the method name and its arguments go to the
     * connection dialog; online, the progress HUD shows while request runs with the stored token.
     */
    private <T> void enqueueShopCall(String methodName, Object[] args, java.util.function.Function<String, Call<T>> request, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // methodName must be the public wrapper's name and args its own arguments, since
                // getMethods cannot see this private helper.
                showConnectionDialog(methodName, args);
                return;
            }
            final ProgressHUD pd = showPD(null);
            // The token is read at call time and handed to the lambda, so a retry uses whatever
            // token is stored at that moment.
            request.apply(PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance())).enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists gift card shops; the helper gives it the usual offline retry, HUD and 500 handling.
     */
    public void getGiftCardShopsList(final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getGiftCardShopsList", new Object[]{apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getGiftCardShopsList(token), apiResponseCallBack);
    }

    /**
     * shopId is captured by the lambda and also saved in args, so a retry sends the same shop.
     */
    public void getGiftCardCodes(int shopId, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getGiftCardCodes", new Object[]{shopId, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getGiftCardCodes(token, shopId), apiResponseCallBack);
    }

    /**
     * Pages gift cards sent by the session user.
     */
    public void getSentGiftCards(int page, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getSentGiftCards", new Object[]{page, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getSentGiftCards(token, page), apiResponseCallBack);
    }

    /**
     * Pages gift cards received by the session user.
     */
    public void getReceivedGiftCards(int page, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getReceivedGiftCards", new Object[]{page, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getReceivedGiftCards(token, page), apiResponseCallBack);
    }

    /**
     * Pages presents sent by the session user.
     */
    public void getSentPresents(int page, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getSentPresents", new Object[]{page, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getSentPresents(token, page), apiResponseCallBack);
    }

    /**
     * Pages presents received by the session user.
     */
    public void getReceivedPresents(int page, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getReceivedPresents", new Object[]{page, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getReceivedPresents(token, page), apiResponseCallBack);
    }

    /**
     * Pages packages sent by the session user.
     */
    public void getSentPackages(int page, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getSentPackages", new Object[]{page, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getSentPackages(token, page), apiResponseCallBack);
    }

    /**
     * Pages packages received by the session user.
     */
    public void getReceivedPackages(int page, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getReceivedPackages", new Object[]{page, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getReceivedPackages(token, page), apiResponseCallBack);
    }

    /**
     * Presents are the shop site's products, 10 a page; every answer reaches the callback, since
     * the shop holds no session of ours.
     */
    public void getPresents(int page, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("getPresents", new Object[]{page, apiResponseCallBack});
                return;
            }
            final ProgressHUD pd = showPD(null);
            // Only page varies; the per-page count passed to the shop service is always 10.
            MyApplication.getAppInstance().getShopAPI().getPresents(page, 10).enqueue(new Callback<List<PresentModel>>() {
                @Override
                public void onResponse(Call<List<PresentModel>> call, Response<List<PresentModel>> response) {
                    dismissPD(pd);
                    apiResponseCallBack.onSuccess(response.code(), response.body());
                }

                @Override
                public void onFailure(Call<List<PresentModel>> call, Throwable t) {
                    dismissPD(pd);
                    apiResponseCallBack.onFailure(t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * userId, productId and size follow the token in that order; a null size still matches on
     * retry.
     */
    public void sendBuyPresentRequest(int userId, int productId, String size, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("sendBuyPresentRequest", new Object[]{userId, productId, size, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().sendBuyPresentRequest(token, userId, productId, size), apiResponseCallBack);
    }

    /**
     * Sends buyPresentId with a paymentType string; retry is (int, String, APIResponseCallBack).
     */
    public void getBuyPresentPurchaseLink(int buyPresentId, String paymentType, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getBuyPresentPurchaseLink", new Object[]{buyPresentId, paymentType, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getBuyPresentPurchaseLink(token, buyPresentId, paymentType), apiResponseCallBack);
    }

    /**
     * Reads the status of one buy-present request by its id.
     */
    public void getBuyPresentStatus(int buyPresentId, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getBuyPresentStatus", new Object[]{buyPresentId, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getBuyPresentStatus(token, buyPresentId), apiResponseCallBack);
    }

    /**
     * Despite its name, this enqueues the service's sendPackageRequest with the user id, under the
     * retry name sendPresent.
     */
    public void sendPresent(int userId, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("sendPresent", new Object[]{userId, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().sendPackageRequest(token, userId), apiResponseCallBack);
    }

    /**
     * Sends packageId with a paymentType string; retry is (int, String, APIResponseCallBack).
     */
    public void getSendPackagePurchaseLink(int packageId, String paymentType, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getSendPackagePurchaseLink", new Object[]{packageId, paymentType, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getSendPackagePurchaseLink(token, packageId, paymentType), apiResponseCallBack);
    }

    /**
     * orderType and page go to the service with the token; a null orderType still matches on
     * retry.
     */
    public void getMyConnectionsAndChatHistoryUsers(String orderType, int page, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getMyConnectionsAndChatHistoryUsers", new Object[]{orderType, page, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getMyConnectionsAndChatHistoryUsers(token, orderType, page), apiResponseCallBack);
    }

    /**
     * Reads the status of one package by packageId.
     */
    public void getSendPackageStatus(int packageId, final APIResponseCallBack apiResponseCallBack) {
        enqueueShopCall("getSendPackageStatus", new Object[]{packageId, apiResponseCallBack},
                token -> MyApplication.getAppInstance().getAPI().getSendPackageStatus(token, packageId), apiResponseCallBack);
    }
    // endregion
}
