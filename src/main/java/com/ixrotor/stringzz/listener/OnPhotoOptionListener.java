/*
 * Callback for the three actions on a user photo: make it the profile picture, delete it, or view
 * it.
 */
package com.ixrotor.stringzz.listener;

import com.ixrotor.stringzz.model.UserPhoto;

public interface OnPhotoOptionListener {

    void onMakeProfilePicture(UserPhoto userPhoto);

    void onDeletePhoto(UserPhoto userPhoto);

    void onSeePhoto(UserPhoto userPhoto);

}
