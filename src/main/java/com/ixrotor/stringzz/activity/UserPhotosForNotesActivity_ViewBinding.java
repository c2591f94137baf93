/*
 * Binds UserPhotosForNotesActivity's toolbar, photo RecyclerView, add-photos button and profile
 * layout from a source view using ButterKnife's required-view lookups. These lookups throw if an
 * id is missing or a view has the wrong type. The button's click is wired to ClickHandler kind 13.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixrotor.stringzz.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class UserPhotosForNotesActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can remove the click listener; the target's fields are not cleared
     * there.
     */
    public final View fabAddPhotosView;
    public UserPhotosForNotesActivity_ViewBinding(UserPhotosForNotesActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvPhotos = Utils.castView(Utils.findRequiredView(source, R.id.rv_photos, "field 'rvPhotos'"),
                R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.fabAddPhotos, "field 'fabAddPhotos' and method 'submit'");
        target.fabAddPhotos = Utils.castView(view, R.id.fabAddPhotos, "field 'fabAddPhotos'", FloatingActionButton.class);
        fabAddPhotosView = view;
        view.setOnClickListener(new ClickHandler(13, target));
        target.llProfile = Utils.castView(Utils.findRequiredView(source, R.id.llProfile, "field 'llProfile'"),
                R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        fabAddPhotosView.setOnClickListener(null);
    }
}
