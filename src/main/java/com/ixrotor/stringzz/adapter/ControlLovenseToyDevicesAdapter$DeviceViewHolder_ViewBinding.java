/*
 * Connects a ControlLovenseToyDevicesAdapter.DeviceViewHolder to the four views in its row layout
 * and later releases them. The constructor looks up each view by id inside source and assigns it
 * to the matching holder field, and unbind clears those fields; unbind may run only once per
 * binding.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;

public class ControlLovenseToyDevicesAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  public ControlLovenseToyDevicesAdapter.DeviceViewHolder target;

  public ControlLovenseToyDevicesAdapter$DeviceViewHolder_ViewBinding(
      ControlLovenseToyDevicesAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // message names the field.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivLovenseDevice = Utils.findRequiredViewAsType(source, R.id.iv_lovense_device, "field 'ivLovenseDevice'", SquareImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceActivationStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_activation_status, "field 'tvDeviceActivationStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ControlLovenseToyDevicesAdapter.DeviceViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.ivLovenseDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceActivationStatus = null;
  }
}
