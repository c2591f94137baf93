package com.ixrotor.stringzz.api;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.GetPunishmentHistoryResponseInfo;
import com.ixrotor.stringzz.model.GetPunishmentPointsResponse;
import com.ixrotor.stringzz.model.PunishmentDetailResponse;
import com.ixrotor.stringzz.model.SavedPunishmentListResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.model.ZonesResponseInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*This class is to handle all API requests*/
public class APIManager {

//Edit zone

    public void editZoneForSubmissive(final int zoneID, final int userID, final double latitude,
                                      final double longitude, final String title, final float distance
            , final int type, final int actionType, final int when,
                                      final int frequently, final int frequentlyUnitTime, final int frequentlyUnitType,
                                      final APIResponseCallBack apiResponseCallBack) {

        // Every request method here follows one shape: check connectivity, read the stored token,
        // enqueue the call, and report back through apiResponseCallBack. The try only guards this
        // synchronous setup. Anything thrown later inside onResponse or onFailure happens after
        // this method has returned, so it is not caught here.
        try {
            // With no connection, no request is made and the callback is not invoked here. The
            // method name and its arguments go to showConnectionDialog instead.
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                // Arguments are listed in the same order as the method's parameters, with the
                // callback last. Keep both in step when a parameter is added, removed or moved.
                Object[] objs = {zoneID, userID, latitude, longitude, title, distance, type, actionType,
                        when, frequently, frequentlyUnitTime, frequentlyUnitType, apiResponseCallBack};
                showConnectionDialog("editZoneForSubmissive", objs);
            } else {
                // Each request gets its own ProgressHUD. It is held in a final local so the
                // anonymous callback below dismisses that same instance.
                final ProgressHUD pd = showPD(null);
                // The token is read from preferences on every call rather than held in a field, so
                // a token stored after a new login is used by the next request.
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                // Values go to the interface in parameter order after the token. The interface
                // signature must match this order, because most of them are ints or doubles and a
                // swap would still compile.
                Call<BaseResponse> call = mAPI.editZone(token, zoneID, userID, latitude, longitude, title, distance, type, actionType
                        , when, frequently, frequentlyUnitTime, frequentlyUnitType);
                // enqueue runs the request off the calling thread and returns at once. On Android,
                // Retrofit delivers onResponse and onFailure on the main thread, so the caller's
                // callback may touch views directly.
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // The HUD is dismissed before the caller is notified, on every path. A
                        // callback that opens a new screen or dialog therefore does not leave it
                        // showing.
                        dismissPD(pd);
                        // Only a 2xx code reaches onSuccess, together with the parsed body.
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            // A 500 is handled as a session problem rather than passed to the
                            // caller. Any other non-2xx code matches neither branch, so the caller
                            // receives neither onSuccess nor onFailure for it.
                            tokenBecameInvalid();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // onFailure covers network errors and bodies that could not be converted.
                        // No HTTP code exists on this path, only the Throwable.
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

        // This follows the same flow as editZoneForSubmissive but has no zoneID. The offline
        // argument array therefore starts at userID.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID, latitude, longitude, title, distance, type, actionType,
                        when, frequently, frequentlyUnitTime, frequentlyUnitType, apiResponseCallBack};
                showConnectionDialog("saveZoneForSubmissive", objs);
            } else {
                // The HUD, token and dismiss-before-callback order are as in
                // editZoneForSubmissive.
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<BaseResponse> call = mAPI.saveZone(token, userID, latitude, longitude, title, distance, type, actionType
                        , when, frequently, frequentlyUnitTime, frequentlyUnitType);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissPD(pd);
                        // Only a 2xx code reaches onSuccess. A 500 goes to tokenBecameInvalid, and
                        // other error codes produce no callback.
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

        // Zones are fetched one page at a time. This class keeps no paging state, so the caller
        // decides which page number to ask for next.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID,page, apiResponseCallBack};
                showConnectionDialog("getZonesOfSubmissives", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                // userID and page are sent exactly as given, with no range check. A page the
                // server does not recognise is reported through the response alone.
                Call<ZonesResponseInfo> call = mAPI.getZones(token, userID,page);
                call.enqueue(new Callback<ZonesResponseInfo>() {
                    @Override
                    public void onResponse(Call<ZonesResponseInfo> call, Response<ZonesResponseInfo> response) {
                        dismissPD(pd);
                        // The body is a ZonesResponseInfo. The caller's onSuccess receives it
                        // through the same callback type used for BaseResponse, so the caller has
                        // to know which type to expect.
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
     * Only the zone id and the token are sent. The offline argument array holds just these two
     * values.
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
                        // Only a 2xx code reaches onSuccess. A 500 goes to tokenBecameInvalid, and
                        // other error codes produce no callback.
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

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID, apiResponseCallBack};
                showConnectionDialog("getPunishmentPoints", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                // The points come back as a GetPunishmentPointsResponse for the given userID.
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
     * save and savedPunishmentID are sent as plain ints next to the title and description. This
     * method sends savedPunishmentID whatever the value of save, and does not check the two
     * against each other.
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
                // The argument order here must match the interface: token, id, points, title,
                // description, save, then savedPunishmentID.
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

        // The saved list is chosen by type alone. No user id is sent, only the token.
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
     * History is requested per userID and returned as a GetPunishmentHistoryResponseInfo.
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
     * Both userID and punishID are sent with the token to identify the entry being removed.
     */
    public void deletePunishmentHistory( final int userID,final int punishID, final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {userID, apiResponseCallBack};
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

        // Unlike the methods above, the verification calls hand every HTTP response to onSuccess,
        // error codes included. They never call tokenBecameInvalid.
        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {mobNo, apiResponseCallBack};
                // The name passed here is the one showConnectionDialog receives for this call, and
                // it is not this method's own name.
                showConnectionDialog("sendVerificationCodeToMobile", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.sendVerificationCodeToNewMobile(token, mobNo);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        // For a non-2xx code, Retrofit's body() is null. The callback has to check
                        // the code before reading the body.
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

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {mobNo,otp, apiResponseCallBack};
                // The name passed here is "verifyMobile" for this method.
                showConnectionDialog("verifyMobile", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                // The interface receives the mobile number before the code, in the same order as
                // this method's parameters.
                Call<CommonResponseInfo> call = mAPI.verifyCodeForNewMobile(token, mobNo,otp);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        // Any HTTP code lands here, and body() is null when the code is not 2xx.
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

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {email, apiResponseCallBack};
                showConnectionDialog("sendVerificationCodeToEmail", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                Call<CommonResponseInfo> call = mAPI.sendVerificationCodeToNewEmail(token, email);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        // Any HTTP code lands here, and body() is null when the code is not 2xx.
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

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {email,emailOTP, apiResponseCallBack};
                showConnectionDialog("verifyEmailCode", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                // The interface receives emailOTP first and then email, which is the reverse of
                // this method's parameter order. The interface signature has to agree with this
                // order.
                Call<CommonResponseInfo> call = mAPI.verifyCodeForNewEmail(token, emailOTP,email);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        // Any HTTP code lands here, and body() is null when the code is not 2xx.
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
     * frequency is sent as given, with no range check here.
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
                // A successful update returns a UserProfileResponseInfo rather than a
                // BaseResponse, so the caller gets the profile back.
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
     * firebaseToken is sent in addition to the session token read below.
     */
    public void closeAccount( final String firebaseToken, final APIResponseCallBack apiResponseCallBack) {

        try {
            if (!Utils.isConnectedToInternet((MyApplication.getAppInstance()))) {
                Object[] objs = {firebaseToken, apiResponseCallBack};
                // The offline name for this call contains a space, unlike the other names passed
                // to showConnectionDialog.
                showConnectionDialog("close account", objs);
            } else {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                APIInterface mAPI = MyApplication.getAppInstance().getAPI();
                // Both tokens travel in one request. A failure here leaves the session token in
                // preferences as it was, since nothing below clears it.
                Call<CommonResponseInfo> call = mAPI.closeAccount(token, firebaseToken);
                call.enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        dismissPD(pd);
                        if (response.isSuccessful())
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        else if (response.code() == 500) {
                            // A 500 on close goes through tokenBecameInvalid, as for the other
                            // requests.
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
     * Details are fetched by punishmentID alone, with the session token.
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
                        // Only a 2xx code reaches onSuccess with a PunishmentDetailResponse. A 500
                        // goes to tokenBecameInvalid, and other error codes produce no callback.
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
}
