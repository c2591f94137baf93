/*
 * Binds LovenseAddDeviceActivity's views from its layout by id. The toolbar and recycler view are
 * assigned to the activity's fields. The add button and the profile layout are looked up and cast,
 * which fails if the view is missing or of another type, but are not stored. Taps on the add
 * button reach submit through a debouncing listener, which drops rapid repeat taps. unbind does
 * nothing.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LovenseAddDeviceActivity_ViewBinding implements Unbinder {
  public LovenseAddDeviceActivity_ViewBinding(LovenseAddDeviceActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvScanDevices = Utils.findRequiredViewAsType(source, R.id.rv_scan_devices, "field 'rvScanDevices'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabStartScan' and method 'submit'");
    FloatingActionButton fabStartScan = Utils.castView(view, R.id.fab_add, "field 'fabStartScan'", FloatingActionButton.class);
    // The view passed to submit is the add button, so the id check inside submit always matches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    LinearLayout llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
