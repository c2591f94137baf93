/*
 * Connects the radio button of an app row to its holder's chkApp field, and clears that field
 * again on unbind. The binding keeps its target only until the first unbind.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class AppsAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public AppsAdapter.AppViewHolder target;

  public AppsAdapter$AppViewHolder_ViewBinding(AppsAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.chkApp = Utils.findRequiredViewAsType(source, R.id.chk_app, "field 'chkApp'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    AppsAdapter.AppViewHolder target = this.target;
    // A second unbind finds the target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkApp = null;
  }
}
