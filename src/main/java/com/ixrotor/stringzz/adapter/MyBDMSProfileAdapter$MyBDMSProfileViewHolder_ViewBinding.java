/*
 * Connects the three views of a number cell to the holder's fields and later releases them. The
 * constructor looks up each view by id in the cell and checks its type. unbind clears target and
 * then nulls the fields, so it can run once per binding.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class MyBDMSProfileAdapter$MyBDMSProfileViewHolder_ViewBinding implements Unbinder {
  public MyBDMSProfileAdapter.MyBDMSProfileViewHolder target;

  @UiThread
  public MyBDMSProfileAdapter$MyBDMSProfileViewHolder_ViewBinding(
      MyBDMSProfileAdapter.MyBDMSProfileViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has a different class, and its message
    // includes the quoted field name.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.viewLine, "field 'viewLine'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.llCl = Utils.findRequiredViewAsType(source, R.id.llCl, "field 'llCl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBDMSProfileAdapter.MyBDMSProfileViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tvNumber = null;
    target.llCl = null;
  }
}
