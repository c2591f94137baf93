package com.ixrotor.stringzz.api;

import android.os.Build;

import com.ixrotor.stringzz.model.CheckExclusivelyConnectionResponseInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.model.RelationshipDataResponse;
import com.ixrotor.stringzz.model.UnreadCountResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each backend request. The auth token is read fresh from preferences per call. Results come
 * back through APIResponseCallBack on Retrofit's callback thread, which is the main thread on
 * Android.
 */
public class APIManager {
    /**
     * Fetches the plan limits and caches them in Constants.myPlanLimitResponse. It shows no
     * progress HUD, so it can run in the background. The callback may be null here; this is the
     * only instance method that checks it.
     */
    public void myPlanDetails(long startTime, long endTime, final APIResponseCallBack apiResponseCallBack) {
        try {
            // When offline, this method's name and arguments go to the connection dialog in
            // parameter order, and no request is made.
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("myPlanDetails", new Object[]{startTime, endTime, apiResponseCallBack});
                return;
            }
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<MyPlanLimitResponse> api = MyApplication.getAppInstance().getAPI().myPlanDetails(authToken, startTime, endTime);
            api.enqueue(new Callback<MyPlanLimitResponse>() {
                @Override
                public void onResponse(Call<MyPlanLimitResponse> call, Response<MyPlanLimitResponse> response) {
                    // A status code of 500 is read as an expired session. Any other non-2xx code
                    // reaches neither the cache nor the callback.
                    if (response.isSuccessful()) {
                        MyPlanLimitResponse myPlanLimitResponse = response.body();
                        // A status of 1 marks a usable plan. Any other status clears the shared
                        // cache, so readers of Constants never see limits from an earlier answer.
                        if (myPlanLimitResponse.getStatus() == 1) {
                            Constants.myPlanLimitResponse = myPlanLimitResponse;
                        } else {
                            Constants.myPlanLimitResponse = null;
                        }
                        // The cache is updated before the callback runs, so the callback can
                        // already read the new Constants.myPlanLimitResponse.
                        if (apiResponseCallBack != null) {
                            apiResponseCallBack.onSuccess(response.code(), response.body());
                        }
                    } else if (response.code() == 500) {
                        tokenBecameInvalid();
                    }
                }

                // Transport failures leave the cached plan as it was.
                @Override
                public void onFailure(Call<MyPlanLimitResponse> call, Throwable t) {
                    if (apiResponseCallBack != null) {
                        apiResponseCallBack.onFailure(t);
                    }
                }
            });
        } catch (Exception e) {
            // Only setup and enqueue errors land here. The callbacks run later, outside this try,
            // so exceptions thrown in them are not caught.
            e.printStackTrace();
        }
    }

    /**
     * Loads the signed-in user's profile. When offline it returns silently: no dialog and no
     * callback, so the caller must not wait for an answer. apiResponseCallBack must not be null.
     */
    public void getProfile(final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                return;
            }
            // The HUD is shown before enqueue and dismissed first thing in both callbacks. This
            // keeps it from staying up on a 500, on other error codes, or if the caller's callback
            // throws.
            final ProgressHUD pd = showPD(null);
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            Call<UserProfileResponseInfo> api = MyApplication.getAppInstance().getAPI().getProfile(authToken);
            api.enqueue(new Callback<UserProfileResponseInfo>() {
                @Override
                public void onResponse(Call<UserProfileResponseInfo> call, Response<UserProfileResponseInfo> response) {
                    dismissPD(pd);
                    if (response.isSuccessful()) {
                        // Called without a null check, so a null callback throws here, outside the
                        // surrounding try.
                        apiResponseCallBack.onSuccess(response.code(), response.body());
                    } else if (response.code() == 500) {
                        // 500 is treated as an invalid token. Other non-2xx codes end with only
                        // the HUD dismissed and the callback never called.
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
     * Same flow as getProfile. Offline returns silently without a dialog or callback, and the
     * callback must not be null.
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
     * Asks whether the user is in an exclusive connection. Offline hands the callback to the
     * connection dialog; online shows a HUD until the answer arrives.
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
     * Sends the PIN with the auth token. The body comes back as a user profile. The callback must
     * not be null.
     */
    public void storeUserPIN(String pin, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                // Only the callback is passed on here, not the PIN.
                showConnectionDialog("storeUserPIN", new Object[]{apiResponseCallBack});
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
     * Saves the hide setting string as given. The response is parsed as a user profile.
     */
    public void storeHideSettings(String hideSetting, final APIResponseCallBack apiResponseCallBack) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                showConnectionDialog("storeHideSettings", new Object[]{apiResponseCallBack});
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
     * Static and fire-and-forget: it has no callback, no HUD and no dialog, and the server's
     * answer is ignored. It is silently skipped when offline.
     */
    public static void saveFCMTokenAndDeviceInformation(String fcmToken) {
        try {
            if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                return;
            }
            String authToken = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
            // Without a session token there is nothing to attach the push token to, so a null or
            // empty token skips the call.
            if (authToken == null || authToken.length() == 0) {
                return;
            }
            String deviceToken = fcmToken;
            String device = Build.DEVICE;
            String model = Build.MODEL;
            // Device and model are joined with a dash; for example, "alpha" and "beta" become
            // "alpha-beta".
            String deviceInfo = device + "-" + model;
            String versionRelease = Build.VERSION.RELEASE;
            int appVersion = 29;
            // Sent as the literal platform name, alongside the OS release string from
            // Build.VERSION.RELEASE.
            String deviceType = "android";

            Call<CommonResponseInfo> api = MyApplication.getAppInstance().getAPI().saveFCMTokenAndDeviceInformation(authToken, deviceToken, deviceType, versionRelease, deviceInfo, appVersion);
            api.enqueue(new Callback<CommonResponseInfo>() {
                // Success and error codes alike are ignored, including 500, so this call never
                // triggers tokenBecameInvalid.
                @Override
                public void onResponse(Call<CommonResponseInfo> call, Response<CommonResponseInfo> response) {

                }

                @Override
                public void onFailure(Call<CommonResponseInfo> call, Throwable t) {
                    // Failures are only logged, and nothing retries the upload.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a PIN reset for the signed-in user. It has no arguments beyond the callback, which
     * must not be null.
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
     * Loads another user's profile by id. The offline dialog gets the id and callback in parameter
     * order.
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
     * Adds the user to favorites. The answer carries only the common status fields.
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
     * Mirrors addToFavorites with the remove endpoint and the same error handling.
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
     * Sets an existing photo, by id, as the profile picture. The updated profile comes back in the
     * body.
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
     * Blocks the user by id. Like the other calls, a 500 goes to tokenBecameInvalid, not to the
     * callback.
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
     * Mirrors blockUser with the unblock endpoint.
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
     * Fetches the relationship data between the signed-in user and userId.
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
     * Ends the connection with userId. The callback receives only the common status body.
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
     * Deletes a photo by id. The HUD stays up until the server answers or the request fails.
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
}
