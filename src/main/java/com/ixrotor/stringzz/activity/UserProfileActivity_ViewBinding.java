/*
 * Looks up every view UserProfileActivity declares and assigns it to the activity's field of the
 * same name, checking it against the expected class. The five clickable views then each get a
 * UserProfileClickListener holding the activity and the view's index in clickViews. unbind removes
 * those listeners again. The source view must contain every id bound here.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * Binds UserProfileActivity's views by id. The five clickable views call submit through a
 * UserProfileClickListener each, indexed 0 to 4.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * The clickable views in index order: 0 favorite, 1 photos, 2 propose, 3 start message, 4
     * profile image. The listener is given only this index, so changing the order changes which
     * index each view reports.
     */
    public final View[] clickViews;

    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        // findRequiredViewAsType fails, quoting the description, if the id is missing or the
        // view's class differs. The description names the field and, for clickable views, the
        // submit method too.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The profile image is both a field and a click source. It is bound second but comes last
        // in clickViews, with index 4.
        target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile' and method 'submit'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tvFeel, "field 'tvFeel'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.ivSubscription, "field 'ivSubscription'", ImageView.class);
        target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.ivExclusive, "field 'ivExclusive'", ImageView.class);
        target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite' and method 'submit'", ImageView.class);
        target.tvPhotos = Utils.findRequiredViewAsType(source, R.id.tvPhotos, "field 'tvPhotos' and method 'submit'", TextView.class);
        target.tvMatchPercentage = Utils.findRequiredViewAsType(source, R.id.tvMatchPercentage, "field 'tvMatchPercentage'", TextView.class);
        target.tvConnections = Utils.findRequiredViewAsType(source, R.id.tvConnections, "field 'tvConnections'", TextView.class);
        target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tvAboutMe, "field 'tvAboutMe'", TextView.class);
        target.llLocationFrequency = Utils.findRequiredViewAsType(source, R.id.llLocationFrequency, "field 'llLocationFrequency'", LinearLayout.class);
        target.tvLocationFrequency = Utils.findRequiredViewAsType(source, R.id.tvLocationFrequency, "field 'tvLocationFrequency'", TextView.class);
        // The three keyword rows each bind a container, a label, a progress bar and a percentage
        // text, in the same order for rows 1 to 3.
        target.llMatch1 = Utils.findRequiredViewAsType(source, R.id.llMatch1, "field 'llMatch1'", LinearLayout.class);
        target.keyword1 = Utils.findRequiredViewAsType(source, R.id.keyword1, "field 'keyword1'", TextView.class);
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
        target.tvMatch1 = Utils.findRequiredViewAsType(source, R.id.tvMatch1, "field 'tvMatch1'", TextView.class);
        target.llMatch2 = Utils.findRequiredViewAsType(source, R.id.llMatch2, "field 'llMatch2'", LinearLayout.class);
        target.keyword2 = Utils.findRequiredViewAsType(source, R.id.keyword2, "field 'keyword2'", TextView.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
        target.tvMatch2 = Utils.findRequiredViewAsType(source, R.id.tvMatch2, "field 'tvMatch2'", TextView.class);
        target.llMatch3 = Utils.findRequiredViewAsType(source, R.id.llMatch3, "field 'llMatch3'", LinearLayout.class);
        target.keyword3 = Utils.findRequiredViewAsType(source, R.id.keyword3, "field 'keyword3'", TextView.class);
        target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", ProgressBar.class);
        target.tvMatch3 = Utils.findRequiredViewAsType(source, R.id.tvMatch3, "field 'tvMatch3'", TextView.class);
        target.tvPropose = Utils.findRequiredViewAsType(source, R.id.tvPropose, "field 'tvPropose' and method 'submit'", TextView.class);
        target.tvStartMessage = Utils.findRequiredViewAsType(source, R.id.tvStartMessage, "field 'tvStartMessage' and method 'submit'", TextView.class);
        clickViews = new View[]{target.ivFavorite, target.tvPhotos, target.tvPropose, target.tvStartMessage, target.ivUserProfile};
        for (int i = 0; i < clickViews.length; i++) {
            // One listener per view, each built with the target and that view's index.
            clickViews[i].setOnClickListener(new UserProfileClickListener(target, i));
        }
    }

    @Override
    public void unbind() {
        // Only the listeners are removed; the activity's fields keep their views, and a second
        // unbind just sets null again.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
