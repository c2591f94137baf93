package com.ixrotor.stringzz.api;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.GetLovenseDevicesResponseInfo;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;
import com.ixrotor.stringzz.model.LovenseDeviceRequestsResponseInfo;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.model.MyDeviceRequestStatusResponseInfo;
import com.ixrotor.stringzz.model.MyLovenseDeviceControlByOthersResponseInfo;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.SubscribePlanResponseInfo;
import com.ixrotor.stringzz.model.SubscriptionPlanResponseInfo;
import com.ixrotor.stringzz.model.UserLocationResponse;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wrapper around the app's Retrofit service. Every public method follows one shape: check
 * connectivity, show a progress HUD, read the auth token, enqueue the request, and pass the result
 * to the caller's APIResponseCallBack. Results always arrive asynchronously, and no method here
 * returns data.
 */
public class APIManager {

    /*
        delete the chat with the given id
     */
    public void deleteChat(final int chatID, final APIResponseCallBack apiResponseCallBack) {
        // The try only covers building and enqueuing the request. onResponse and onFailure run
        // later on another call stack, so an exception thrown inside them, including one from the
        // caller's callback, is not caught here.
        try {
            // Without a connection no request is sent, no HUD is shown and neither callback runs.
            // The dialog is the only outcome.
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // Each call keeps its own HUD in a final local, so the callbacks close exactly the
                // one this call opened, even when several requests overlap.
                final ProgressHUD pd = showPD(null);
                // The token is read from preferences on every call rather than cached, so a token
                // stored after login is used by the next request.
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure
                // on the main thread, so the HUD can be dismissed directly inside them.
                MyApplication.getAppInstance().getAPI().deleteChat(token, chatID).enqueue(new Callback<CommonResponseInfo>() {
                    @Override
                    public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                        // Dismiss before handing off so the HUD is gone whatever the callback
                        // does, even if it throws.
                        dismissPD(pd);
                        // isSuccessful covers any 2xx code. The body can be null here, for example
                        // on a 204, so onSuccess may receive null.
                        if (response.isSuccessful()) {
                            // The status code is passed along so callers can tell different 2xx
                            // codes apart.
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        } else {
                            // A 500 is treated as an invalid token, not as a general server error.
                            // For any other non-success code neither callback runs, so the caller
                            // gets no reply.
                            if(response.code() == 500){
                                tokenBecameInvalid();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                        dismissPD(pd);
                        // Reached for transport problems such as timeouts, unreachable hosts, or a
                        // body that fails to convert. HTTP error codes never arrive here.
                        apiResponseCallBack.onFailure(t);
                    }
                });
            } else {
                // The dialog receives this method's name and its arguments in parameter order,
                // with the callback last.
                showConnectionDialog("deleteChat", new Object[]{chatID, apiResponseCallBack});
            }
        } catch (Exception e) {
            // Setup errors are only logged. The caller gets no callback in that case.
            e.printStackTrace();
        }
    }

    /**
     *
     * List all the available subscription plans
     */
    public void listSubscriptionPlans(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                MyApplication.getAppInstance().getAPI().listSubscriptionPlans(token).enqueue(new Callback<SubscriptionPlanResponseInfo>() {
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
                // Only the callback is passed, because this request takes nothing else.
                showConnectionDialog("listSubscriptionPlans", new Object[]{apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the available payment methods with the same flow and error handling as deleteChat.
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
     * Subscribes userID to planID. planDays and paymentType are sent exactly as given, and nothing
     * here checks them for null or format.
     */
    public void subscribePlan(final int planID, int userID, String planDays,
                              String paymentType, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // The argument order here must match the service method: token, planID, userID,
                // planDays, paymentType.
                MyApplication.getAppInstance().getAPI().subscribePlan(token, planID, userID, planDays,
                        paymentType).enqueue(new Callback<SubscribePlanResponseInfo>() {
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
                // All four request arguments and the callback are passed in declaration order.
                showConnectionDialog("subscribePlan", new Object[]{planID, userID,
                        planDays, paymentType,apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Lists devices through getLovenseDevices with the stored token only.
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
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // Only name, type, MAC address, toy ID and toy type come from the caller. Every
                // other field is always sent as 0 or null.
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
                // The array holds only the five caller-supplied fields. The fixed zeros and nulls
                // are not part of it.
                showConnectionDialog("addLovenseDevice", new Object[]{deviceName,deviceType, toyMacAddress,
                        toyID, toyType, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Removes the device with deviceID. The service method it calls is named deleteLovedevice.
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
     * Shares deviceID with userID. No check is made here that the device belongs to the current
     * user.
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
     * requestID and status go to the server unchanged. No range check is made on status here, so
     * any int is sent.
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
     * id and page are passed through unchanged. Nothing here bounds page or guards against zero or
     * negative values.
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
     * Same pagination as getDeviceSentControlRequest, but the result is a
     * MyConnectionsResponseInfo list.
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
     * Pages through control requests for the current user. Only the page number and token are
     * sent.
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
     * userID and page are sent as given. Each page arrives as a separate callback, and nothing
     * here merges pages.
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
     * deviceID and page are sent as given and the result is a
     * MyLovenseDeviceControlByOthersResponseInfo.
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
                        new Object[]{page, apiResponseCallBack});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the auth token and firebaseToken together. Nothing in this method clears the stored
     * token, so on success that is left to the caller.
     */
    public void logout(String firebaseToken, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                final ProgressHUD pd = showPD(null);
                String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());

                // The auth token is read before logout is sent, so the request goes out with the
                // session that is ending.
                MyApplication.getAppInstance().getAPI().logout(token, firebaseToken)
                        .enqueue(new Callback<CommonResponseInfo>() {
                            @Override
                            public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {
                                dismissPD(pd);
                                if (response.isSuccessful()) {
                                    apiResponseCallBack.onSuccess(response.code(), response.body());
                                } else {
                                    if(response.code() == 500){
                                        // A 500 on logout also calls tokenBecameInvalid, the same
                                        // as for any other request.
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
     * Requests the location of userID. The response type is UserLocationResponse, not one of the
     * ResponseInfo models.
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

}
