/*
 * Fills the six view fields of the saved-toy row holder from the row view by id, and sets them
 * back to null in unbind. Unbind may run once per instance; a second call throws
 * IllegalStateException because the target reference is already cleared.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;

public class SavedLovenseToyAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  public SavedLovenseToyAdapter.DeviceViewHolder target;

  public SavedLovenseToyAdapter$DeviceViewHolder_ViewBinding(SavedLovenseToyAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row layout with the stated type, or the lookup throws with the
    // field name in its message; iv_lovense_device must be a SquareImageView.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivLovenseDevice = Utils.findRequiredViewAsType(source, R.id.iv_lovense_device, "field 'ivLovenseDevice'", SquareImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", AppCompatTextView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SavedLovenseToyAdapter.DeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.llMain = null;
    target.ivLovenseDevice = null;
    target.tvDeviceName = null;
    target.tvDeviceStatus = null;
    target.tvConnect = null;
    target.tvControl = null;
  }
}
