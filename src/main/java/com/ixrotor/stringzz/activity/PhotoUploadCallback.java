/*
 * Handles the server reply to a photo upload made from UserPhotosActivity and starts the follow-up
 * request. The loading dialog passed in is dismissed first, on both success and failure. On an
 * accepted reply, the returned data string goes to updateAvatar for a profile photo. Otherwise it
 * becomes a multipart addPhotoToProfile request built here, whose reply is routed through
 * CallbackDispatcher to an ActivityCallback. A rejected reply only shows the server message.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.api.APIManager;
import app.api.CallbackDispatcher;

import com.ixrotor.stringzz.model.PhotoUploadResponse;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.MyApplication;

import java.io.File;

public final class PhotoUploadCallback implements APIResponseCallBack {
    public final UserPhotosActivity activity;
    /**
     * Set by the caller. True sends the uploaded data to updateAvatar; false adds it through
     * addPhotoToProfile.
     */
    public final boolean isProfilePhoto;
    public final ProgressHUD loadingDialog;

    public PhotoUploadCallback(UserPhotosActivity userPhotosActivity, ProgressHUD loadingDialog, boolean isProfilePhoto) {
        this.activity = userPhotosActivity;
        this.loadingDialog = loadingDialog;
        this.isProfilePhoto = isProfilePhoto;
    }

    @Override
    public final void onSuccess(int i, Object result) {
        UserPhotosActivity userPhotosActivity = this.activity;
        this.activity.dismissPD(this.loadingDialog);
        if (result instanceof PhotoUploadResponse) {
            PhotoUploadResponse photoUploadResponse = (PhotoUploadResponse) result;
            // Nothing follows unless the reply is a PhotoUploadResponse with HTTP 200 and status
            // 1.
            if (i == 200) {
                if (photoUploadResponse.getStatus() == 1) {
                    if (this.isProfilePhoto) {
                        userPhotosActivity.apiManager.updateAvatar(photoUploadResponse.getData(), new ActivityCallback(userPhotosActivity, 2));
                    } else {
                        String photoPath = photoUploadResponse.getData();
                        APIManager apiService2 = userPhotosActivity.apiManager;
                        ActivityCallback activityCallback = new ActivityCallback(userPhotosActivity, 4);
                        try {
                            // Without a network connection, the call is handed to
                            // showConnectionDialog with its method name and arguments, and no
                            // progress dialog or request is created.
                            if (!AppUtils.isNetworkAvailable(MyApplication.getAppInstance())) {
                                apiService2.showConnectionDialog("addPhotoToProfile", new Object[]{photoPath, activityCallback});
                                return;
                            }
                            ProgressHUD dialog = apiService2.showPD(null);
                            File file = new File(photoPath);
                            okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/*");
                            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(file, mediaType);
                            okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
                            // The request carries the stored token. CallbackDispatcher receives
                            // the progress dialog opened above, the callback and the integer 7.
                            String token = AppUtils.getToken(MyApplication.getAppInstance());
                            MyApplication.getAppInstance().getAPI().addPhotoToProfile(token, part).enqueue(new CallbackDispatcher(apiService2, dialog, activityCallback, 7));
                        } catch (Exception e) {
                            // An exception while building or queueing the request is only printed,
                            // and the callback is not told.
                            e.printStackTrace();
                        }
                    }
                } else if (photoUploadResponse.getMsg() != null) {
                    Toast.makeText(userPhotosActivity, "" + photoUploadResponse.getMsg(), 0).show();
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The dialog is dismissed before logging. The failure is printed but never shown to the
        // user.
        this.activity.dismissPD(this.loadingDialog);
        throwable.printStackTrace();
    }
}
