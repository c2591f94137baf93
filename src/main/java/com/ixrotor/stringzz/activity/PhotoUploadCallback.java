package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import app.api.ApiCallback;
import app.api.ApiService2;
import api.ResponseCallback;

import com.ixrotor.stringzz.model.PhotoUploadResponse;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;
import com.ixrotor.stringzz.util.MyApplication;

import java.io.File;

/**
 * Handles the upload result, then either sets the uploaded photo as the profile photo
 * (ActivityCallback mode 2) or adds it to the profile (mode 4), depending on isProfilePhoto.
 */
public final class PhotoUploadCallback implements ApiCallback {
    public final UserPhotosActivity activity;
    public final boolean isProfilePhoto;
    public final LoadingDialog loadingDialog;

    public PhotoUploadCallback(UserPhotosActivity userPhotosActivity, LoadingDialog loadingDialog, boolean isProfilePhoto) {
        this.activity = userPhotosActivity;
        this.loadingDialog = loadingDialog;
        this.isProfilePhoto = isProfilePhoto;
    }

    @Override
    public final void onResponse(int i, Object result) {
        UserPhotosActivity userPhotosActivity = this.activity;
        // Dismissed first so the dialog closes on every path, including the results ignored below.
        LoadingHelper.dismiss(this.loadingDialog);
        if (result instanceof PhotoUploadResponse) {
            PhotoUploadResponse photoUploadResponse = (PhotoUploadResponse) result;
            // Only HTTP 200 with status 1 goes on; any other code or result type ends here with no
            // message.
            if (i == 200) {
                if (photoUploadResponse.getStatus() == 1) {
                    if (this.isProfilePhoto) {
                        userPhotosActivity.apiService.setProfilePhoto(photoUploadResponse.getData(), new ActivityCallback(userPhotosActivity, 2));
                    } else {
                        // The data returned by the upload is used as the photo path for the
                        // follow-up request.
                        String photoPath = photoUploadResponse.getData();
                        ApiService2 apiService2 = userPhotosActivity.apiService;
                        ActivityCallback activityCallback = new ActivityCallback(userPhotosActivity, 4);
                        try {
                            // Offline, the call is queued under its method name with its
                            // arguments, and no loading dialog is shown.
                            if (!AppUtils.isNetworkAvailable(MyApplication.instance)) {
                                apiService2.queueOfflineRequest("addPhotoToProfile", new Object[]{photoPath, activityCallback});
                                return;
                            }
                            LoadingDialog dialog = apiService2.showLoading();
                            File file = new File(photoPath);
                            s7.w_2 mediaType = l3.a_2.m("image/*");
                            s7.F_2 requestBody = new s7.F_2(mediaType, file);
                            // The multipart part is built but not sent; the request carries only the path.
                            X6.i_2.e("photo", file.getName(), requestBody);
                            String token = AppUtils.getToken(MyApplication.instance);
                            MyApplication.apiInterface.addPhotoToProfile(token, photoPath).g(new ResponseCallback(apiService2, dialog, activityCallback, 7));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (photoUploadResponse.getMessage() != null) {
                    Toast.makeText(userPhotosActivity, "" + photoUploadResponse.getMessage(), 0).show();
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        LoadingHelper.dismiss(this.loadingDialog);
        // Failures are only logged; the user sees no message.
        throwable.printStackTrace();
    }
}
