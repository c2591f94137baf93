package com.ixrotor.stringzz.api;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.LanguageTranslationsResponseInfo;
import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.model.RegisterResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.Utils;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the backend API, showing a progress dialog while a request runs and
 * offering a retry dialog when there is no internet connection.
 */
public class APIManager {

    /**
     * Set only by the constructor, and always to the same object.
     */
    public APIManager instance;
    public Activity context = null;

    public APIManager(Activity c){
        this.context = c;
        // Kept so the anonymous retry callback in showConnectionDialog can reach this manager for
        // the reflective call.
        instance = this;
    }

    // region Commonly Used Methods
    public static void tokenBecameInvalid() {
        Toast.makeText(MyApplication.getAppInstance(), MyApplication.getAppInstance().getString(R.string.session_expired), Toast.LENGTH_SHORT).show();
        // Shows the toast first, then logs out.
        MyApplication.getAppInstance().logout();
    }

    // On retry, calls the named method of this manager again with the same arguments
    public final void showConnectionDialog(final String methodName, final Object objs[]) {
        AlertMessages.showErrorInConnection(context, new AlertMessages.AlertConnectionCallback() {

            @Override
            public void onRetry() {
                try {
                    // Parameter types come from each argument's runtime class, so the target
                    // method's declared parameter types must be exactly the ones getParams
                    // produces for the saved arguments.
                    Class<?> params[] = getParams(objs);

                    // Uses the field that the constructor sets to this, so the lookup runs against
                    // the runtime class of this manager and invokes on the same instance,
                    // including its context.
                    java.lang.reflect.Method myMethod = instance.getClass().getMethod(methodName, params);
                    myMethod.invoke(instance, objs);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Falls back to the please_wait string when message is null. Returns null if the dialog cannot
     * be shown, so callers must accept a null HUD.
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
     * Accepts the null that showPD can return, and a HUD that is already dismissed.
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
     * Maps each saved argument to the class used for the reflective lookup. Only Integer, String,
     * JsonObject, RequestBody and APIResponseCallBack are mapped. Any other argument, including
     * null, leaves its slot null.
     */
    public final Class<?>[] getParams(Object objs[]) {
        Class<?> params[] = new Class[objs.length];

        for (int i = 0; i < objs.length; i++) {
            // Primitive ints arrive here already boxed, so they map to Integer.class, not
            // int.class.
            if (objs[i] instanceof Integer) {
                params[i] = Integer.class;
            } else if (objs[i] instanceof String) {
                params[i] = String.class;
            } else if (objs[i] instanceof JsonObject) {
                params[i] = JsonObject.class;
            } else if (objs[i] instanceof okhttp3.RequestBody) {
                params[i] = okhttp3.RequestBody.class;
            } else if (objs[i] instanceof APIResponseCallBack) {
                params[i] = APIResponseCallBack.class;
            }
        }
        return params;
    }
    // endregion

    // region Register

    public void registerDominantFemale(final String nickName, final String mobNo, final String voucher, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                // The order must match the method's parameter order, because these values are
                // passed back positionally on retry.
                Object objs[] = {nickName, mobNo, voucher, apiResponseCallBack};
                showConnectionDialog("registerDominantFemale", objs);
            } else {
                final ProgressHUD pd = showPD(null);

                MyApplication.getAppInstance().getAPI().registerDominantFemale(nickName, mobNo, voucher).enqueue(new Callback<RegisterResponseInfo>() {
                    @Override
                    public void onResponse(Call<RegisterResponseInfo> call, Response<RegisterResponseInfo> response) {
                        // The HUD is dismissed before the callback runs, so anything the caller
                        // shows next is not covered by it.
                        dismissPD(pd);
                        // Called for every HTTP response, not just 2xx. For an error status
                        // Retrofit's body() is null, so callers must check the code.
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

    public void registerSubCouple1(final int gender, final String nickName, final String mobNo, final String voucher, final int isExclusive, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                // gender and isExclusive are stored here as boxed Integers.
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

    public void registerSubCouple2(final int gender, final String nickName, final String mobNo, final String voucher, final String coupleCode, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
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

                    // This failure path only logs and hides the HUD. The caller's onFailure is not
                    // invoked.
                    @Override
                    public void onFailure(Call<RegisterResponseInfo> call, Throwable t) {
                        t.printStackTrace();
                        dismissPD(pd);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * Sends the battery level only when a user is stored, the stored gender is not 0, the level
     * differs from the last one the server accepted, and a token exists. Otherwise it returns
     * without a request.
     */
    public static void storeBatteryLevel(final String deviceName, final int batteryLevel) {
        try {
            if (PreferenceUtils.getUserInfoFromPreferences(MyApplication.getAppInstance()) == null) return;
            if (PreferenceUtils.getUserInfoFromPreferences(MyApplication.getAppInstance()).getGender() == 0) return;

            // Holds the last level the server accepted. For example, if it is 80 and the device
            // reports 80 again, nothing is sent. A report of 79 is sent.
            int storedLevel = PreferenceUtils.getIntFromPrefereces(MyApplication.getAppInstance(),"stored_battery_level");
            if (storedLevel == batteryLevel) return;

            String fcmToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            if (fcmToken == null || fcmToken.length() == 0) return;

            MyApplication.getAppInstance().getAPI().userUpdateBattery(fcmToken, deviceName, batteryLevel).enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The level is cached only after a successful response. After a
                            // failure the same level is sent again on the next call.
                            PreferenceUtils.saveIntToPreferences(MyApplication.getAppInstance(),"stored_battery_level", batteryLevel);
                        } else {
                            // A 500 status is handled as an expired session here and in the other
                            // calls below.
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
     * Static and silent: no progress dialog and no retry dialog. When offline or without a token
     * it returns, and the callback is never invoked.
     */
    public static void updateUserLocation(final boolean isAllow, final double lat, final double lon, final APIResponseCallBack apiResponseCallBack) {
        try {
            Log.e("UPDATE_USER_LOCATION" , ":::updateUserLocation");
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                return;
            }
            String fcmToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            if (fcmToken == null || fcmToken.length() == 0) return;

            // The server receives the permission flag as 1 or 0.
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


    public void verifyMobile(final String phoneNum, final String code, final APIResponseCallBack apiResponseCallBack) {
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {phoneNum, code, apiResponseCallBack};
                showConnectionDialog("verifyMobile", objs);
            } else {
                final ProgressHUD pd = showPD(null);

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
     * The token is passed in by the caller rather than read from preferences.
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

        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                // Sixteen values in the same order as the parameter list. Adding or reordering
                // parameters needs the same change here.
                Object objs[] = {nickname, language, birthdate, countryCode, country, placeResidence, city, postCode, street, number, feel, aboutMe, dobPrivacy, cityPrivacy, streetPrivacy, apiResponseCallBack};
                showConnectionDialog("updateProfile", objs);
                return;
            }

            final ProgressHUD pd = showPD(null);
            // The session token is read when the request starts, not when this manager is created.
            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            MyApplication.getAppInstance().getAPI().updateProfile(token, nickname, language, birthdate, countryCode, country, placeResidence, city, postCode, street,
                    number, feel, aboutMe, dobPrivacy, cityPrivacy, streetPrivacy).enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    // The caller hears back only on a 2xx response or a transport failure. A 500
                    // logs out, and any other error status produces no callback.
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

            // The server endpoint is updateLanguage, but the notification flag is sent with it.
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
        // No network check and no HUD, so this can run in the background. Offline, it ends in
        // onFailure instead of the retry dialog.
        try {

            final String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

            MyApplication.getAppInstance().getAPI().updateCurrentAppVersion(token, version, timezone).enqueue(new Callback<CommonResponseInfo>() {
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                    // Only a 2xx response reaches the callback. A 500 logs out, and other error
                    // statuses are dropped.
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
        try {
            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {apiResponseCallBack};
                showConnectionDialog("getLanguageTranslations", objs);
            } else {

                MyApplication.getAppInstance().getAPI().getLanguageTranslations().enqueue(new Callback<LanguageTranslationsResponseInfo>() {
                    @Override
                    public void onResponse(Call<LanguageTranslationsResponseInfo> call, Response<LanguageTranslationsResponseInfo> response) {
                        if (response.isSuccessful()) {
                            // The repeated success check is always true inside this branch. Only
                            // the null check decides here.
                            if (response.isSuccessful() && apiResponseCallBack!=null)
                                apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            if (response.code() == 500) {//Unauthorized
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LanguageTranslationsResponseInfo> call, Throwable t) {
                        if (apiResponseCallBack!=null) apiResponseCallBack.onFailure(t);                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * No HUD and a nullable callback, like getLanguageTranslations. Offline still opens the retry
     * dialog.
     */
    public void getCurrentVersion(final APIResponseCallBack apiResponseCallBack) {
        try {

            boolean isNetworkAvailable = Utils.isConnectedToInternet(MyApplication.getAppInstance());

            if (!isNetworkAvailable) {
                Object objs[] = {apiResponseCallBack};
                showConnectionDialog("getCurrentVersion", objs);
            } else {

                // The API method is named getCurrentVerson and is called under that name.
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
}
