/*
 * Fills a UserViewHolder's seven views from its row view: the profile and block pictures, name,
 * age, feel, city and subscription icon. On unbind, it clears the same seven fields and the
 * binder's reference.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/** The binder for a user row (MultiTypeAdapter view type 12). */
public class MultiTypeAdapter$UserViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared at unbind, so the holder is no longer reached through this binder.
   */
  public MultiTypeAdapter.UserViewHolder target;

  public MultiTypeAdapter$UserViewHolder_ViewBinding(MultiTypeAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    // The block icon is looked up as a CircleImageView, like the profile picture. The lookup
    // throws if the view at that id is of another type.
    target.ivBlockIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_icon, "field 'ivBlockIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.iv_subscription, "field 'ivSubscription'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MultiTypeAdapter.UserViewHolder target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.ivBlockIcon = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvFeel = null;
    target.tvCity = null;
    target.ivSubscription = null;
  }
}
