/*
 * Connects each view field of the device-control row holder to its view in the row layout, and
 * later drops those references. The constructor looks up six ids inside the source view.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or the view has a different
 * type, so a layout mismatch fails when the holder is built, not later. unbind is the reverse step
 * and may run only once per binding.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class MyLovenseDeviceControlByOthersAdapter$ConnectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value here means the bindings were already
   * released.
   */
  public MyLovenseDeviceControlByOthersAdapter.ConnectionViewHolder target;

  @UiThread
  public MyLovenseDeviceControlByOthersAdapter$ConnectionViewHolder_ViewBinding(
      MyLovenseDeviceControlByOthersAdapter.ConnectionViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is absent or the
    // view has the wrong type.
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", CircleImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.ivBlockIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_icon, "field 'ivBlockIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReclaimControl = Utils.findRequiredViewAsType(source, R.id.tv_reclaim_control, "field 'tvReclaimControl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLovenseDeviceControlByOthersAdapter.ConnectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call stops at the guard above
    // instead of nulling fields twice.
    this.target = null;

    target.ivExclusive = null;
    target.llMain = null;
    target.ivProfile = null;
    target.ivBlockIcon = null;
    target.tvName = null;
    target.tvReclaimControl = null;
  }
}
