/*
 * Fills the activity's bound fields with the views found by id in the given source view, and keeps
 * the activity until unbind. unbind sets those same fields back to null and drops the activity. A
 * second unbind call throws, because the activity reference is already gone.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class SubmissiveWithDevicesToControlActivity_ViewBinding implements Unbinder {
  private SubmissiveWithDevicesToControlActivity target;

  public SubmissiveWithDevicesToControlActivity_ViewBinding(SubmissiveWithDevicesToControlActivity target,
      View source) {
    this.target = target;

    // The required lookups throw when the layout lacks the id or the view has another type. The
    // "field '...'" text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivExclusive = Utils.castView(Utils.findRequiredView(source, R.id.iv_exclusive, "field 'ivExclusive'"), R.id.iv_exclusive, "field 'ivExclusive'", AppCompatImageView.class);
    target.ivSubscription = Utils.castView(Utils.findRequiredView(source, R.id.iv_subscription, "field 'ivSubscription'"), R.id.iv_subscription, "field 'ivSubscription'", AppCompatImageView.class);
    target.ivFavorite = Utils.castView(Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite'"), R.id.iv_favorite, "field 'ivFavorite'", AppCompatImageView.class);
    target.ivUserProfile = Utils.castView(Utils.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile'"), R.id.iv_user_profile, "field 'ivUserProfile'", CircleImageView.class);
    target.tvUsername = Utils.castView(Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.rvDevices = Utils.castView(Utils.findRequiredView(source, R.id.rv_devices_to_control, "field 'rvDevices'"), R.id.rv_devices_to_control, "field 'rvDevices'", RecyclerView.class);
    target.llProfile = Utils.castView(Utils.findRequiredView(source, R.id.llProfile, "field 'llProfile'"), R.id.llProfile, "field 'llProfile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmissiveWithDevicesToControlActivity target = this.target;
    // target is cleared before the fields, so any later call to unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field bound above is set back to null here, so the activity no longer holds its
    // views.
    target.toolbar = null;
    target.ivExclusive = null;
    target.ivSubscription = null;
    target.ivFavorite = null;
    target.ivUserProfile = null;
    target.tvUsername = null;
    target.rvDevices = null;
    target.llProfile = null;
  }
}
