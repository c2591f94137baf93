/*
 * Binds LovenseHush221DeviceControl's toolbar and vibration seek bar by id, failing if either is
 * missing or of another type. The profile layout is only looked up and checked, not kept. No click
 * handlers are attached, and unbind does nothing.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class LovenseHush221DeviceControl_ViewBinding implements Unbinder {
  public LovenseHush221DeviceControl_ViewBinding(LovenseHush221DeviceControl target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sc_vibrate = Utils.findRequiredViewAsType(source, R.id.sb_vibrate, "field 'sc_vibrate'", SeekBar.class);
    LinearLayout llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
