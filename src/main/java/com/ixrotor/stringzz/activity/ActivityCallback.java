/*
 * Handles the answers to UserPhotosActivity's backend calls, and the caller picks kind. Any code
 * other than 200 is dropped without notice. Photo list answers (kinds 0, 1 and 4) replace the
 * adapter's items. A profile answer (kind 2) stores and saves the returned user and reloads the
 * picture. The remaining kinds expect a plain status and fetch the photo list again, so a deleted
 * photo disappears only after that second fetch.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserPhotoResponseInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Results for UserPhotosActivity. kind 0 and 1 list another user's or the own photos, 2 a new
 * profile photo, 3 a deleted photo and 4 an added photo.
 */
public final class ActivityCallback implements APIResponseCallBack {
    public final UserPhotosActivity activity;
    public final int kind;

    public ActivityCallback(UserPhotosActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int code, Object result) {
        if (code != 200) {
            return;
        }
        switch (kind) {
            case 0:
            case 1:
            // Kind 4 is handled like a listing: its answer is a photo list that replaces the shown
            // one.
            case 4:
                if (result instanceof UserPhotoResponseInfo) {
                    UserPhotoResponseInfo photos = (UserPhotoResponseInfo) result;
                    if (photos.getStatus() == 1) {
                        activity.adapter.setItems(photos.getListPhotos());
                    } else {
                        showMessage(photos.getMsg());
                    }
                }
                return;
            case 2:
                if (result instanceof UserProfileResponseInfo) {
                    UserProfileResponseInfo profile = (UserProfileResponseInfo) result;
                    if (profile.getStatus() == 1) {
                        activity.currentUser = profile.getUserInfo();
                        AppUtils.saveUserInfo(activity, activity.currentUser);
                        activity.loadProfileImage();
                    }
                    // This message is shown on success and failure alike, while the other kinds
                    // show one only when status isn't 1.
                    showMessage(profile.getMsg());
                }
                return;
            // Kind 3 and any kind without a case end up here.
            default:
                if (result instanceof CommonResponseInfo) {
                    CommonResponseInfo response = (CommonResponseInfo) result;
                    if (response.getStatus() == 1) {
                        activity.loadUserPhotos();
                    } else {
                        showMessage(response.getMsg());
                    }
                }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
    }

    private void showMessage(String message) {
        // A null message shows nothing.
        if (message != null) {
            Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
        }
    }
}
