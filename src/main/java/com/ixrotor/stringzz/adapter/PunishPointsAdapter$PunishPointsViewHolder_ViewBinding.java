/*
 * Sets the holder's ivPoints to the iv_points view when it is constructed and clears it on unbind.
 * findRequiredViewAsType throws if the row has no such view or the view is not an ImageView.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/** The binder for one icon of punishment points. */
public class PunishPointsAdapter$PunishPointsViewHolder_ViewBinding implements Unbinder {
  public PunishPointsAdapter.PunishPointsViewHolder target;

  public PunishPointsAdapter$PunishPointsViewHolder_ViewBinding(PunishPointsAdapter.PunishPointsViewHolder target, View source) {
    this.target = target;

    target.ivPoints = Utils.findRequiredViewAsType(source, R.id.iv_points, "field 'ivPoints'", ImageView.class);
  }

  @Override
  public void unbind() {
    PunishPointsAdapter.PunishPointsViewHolder target = this.target;
    // A second unbind throws, because the first one has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoints = null;
  }
}
