/*
 * Fills a NotificationViewHolder's picture, description, time and main layout from its row view.
 * On unbind, it clears them along with the binder's reference.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/** The binder for a notification row (MultiTypeAdapter view type 8). */
public class MultiTypeAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that the same holder's fields can be cleared.
   */
  public MultiTypeAdapter.NotificationViewHolder target;

  public MultiTypeAdapter$NotificationViewHolder_ViewBinding(MultiTypeAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing, naming the field, so a layout mismatch fails as
    // soon as the row is bound.
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", AppCompatImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultiTypeAdapter.NotificationViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserProfile = null;
    target.tvDescription = null;
    target.tvTime = null;
    target.llMain = null;
  }
}
