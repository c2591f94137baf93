/*
 * Binds UserPhotosActivity's views by id into the activity's fields. Clicks on the profile image,
 * the camera icon and the add-photos button go to the activity's submit, which tells them apart by
 * the clicked view. unbind only detaches those click listeners.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class UserPhotosActivity_ViewBinding implements Unbinder {
    public final View[] clickViews;

    public UserPhotosActivity_ViewBinding(final UserPhotosActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        target.llProfilePic = Utils.findRequiredViewAsType(source, R.id.ll_profile_pic, "field 'llProfilePic'", LinearLayout.class);
        target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'ivUserProfile' and method 'submit'", CircleImageView.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera' and method 'submit'", ImageView.class);
        target.fabAddPhotos = Utils.findRequiredViewAsType(source, R.id.fabAddPhotos, "field 'fabAddPhotos' and method 'submit'", FloatingActionButton.class);
        // The three clickable views; unbind walks this same array, so any view added to submit's
        // handling must also be added here.
        clickViews = new View[]{target.ivUserProfile, target.ivCamera, target.fabAddPhotos};
        for (View view : clickViews) {
            // DebouncingOnClickListener passes a click on through doClick and drops taps that
            // follow it too quickly, so a fast double tap calls submit once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The clicked view itself is passed on, so submit has to branch on its id.
                    target.submit(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
