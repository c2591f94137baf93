/*
 * Connects the eight view fields of a ZonesAdapter.ZoneViewHolder to the views of one inflated
 * zone row, and disconnects them again. The constructor finds each view by resource id within
 * source and assigns it to the holder's field. unbind clears the fields once, and throws
 * IllegalStateException if it is called after the bindings are already cleared.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class ZonesAdapter$ZoneViewHolder_ViewBinding implements Unbinder {
  public ZonesAdapter.ZoneViewHolder target;

  @UiThread
  public ZonesAdapter$ZoneViewHolder_ViewBinding(ZonesAdapter.ZoneViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A row layout missing one of these ids, or holding a view of another
    // class there, makes construction fail with an exception that names the quoted field.
    target.ivMarker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'ivMarker'", AppCompatImageView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", AppCompatTextView.class);
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", AppCompatTextView.class);
    target.tvZoneType = Utils.findRequiredViewAsType(source, R.id.tv_zone_type, "field 'tvZoneType'", AppCompatTextView.class);
    target.tvActionType = Utils.findRequiredViewAsType(source, R.id.tv_action_type, "field 'tvActionType'", AppCompatTextView.class);
    target.tvWhen = Utils.findRequiredViewAsType(source, R.id.tv_when, "field 'tvWhen'", AppCompatTextView.class);
    target.ivEditZone = Utils.findRequiredViewAsType(source, R.id.iv_edit_zone, "field 'ivEditZone'", AppCompatImageView.class);
    target.ivDeleteZone = Utils.findRequiredViewAsType(source, R.id.iv_delete_zone, "field 'ivDeleteZone'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a second call sees null and throws
    // instead of clearing twice.
    ZonesAdapter.ZoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMarker = null;
    target.tvZoneName = null;
    target.tvRadius = null;
    target.tvZoneType = null;
    target.tvActionType = null;
    target.tvWhen = null;
    target.ivEditZone = null;
    target.ivDeleteZone = null;
  }
}
