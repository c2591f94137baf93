/*
 * Fills AddLovenseDeviceActivity's list, profile layout and toolbar fields from the layout, and
 * clears those fields again on unbind.
 */
package com.ixrotor.stringzz.activity.lovense;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class AddLovenseDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as spent.
   */
  private AddLovenseDeviceActivity target;

  public AddLovenseDeviceActivity_ViewBinding(AddLovenseDeviceActivity target, View source) {
    this.target = target;

    target.rvScanDevices = Utils.findRequiredViewAsType(source, R.id.rv_scan_devices, "field 'rvScanDevices'", RecyclerView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddLovenseDeviceActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer refers to the views.
    target.rvScanDevices = null;
    target.llProfile = null;
    target.toolbar = null;
  }
}
