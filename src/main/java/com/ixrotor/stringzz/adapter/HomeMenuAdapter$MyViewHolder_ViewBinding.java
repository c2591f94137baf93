/*
 * Fills a MyViewHolder's icon, title, proposal count and main layout from its row view. On unbind,
 * it clears those fields and the binder's reference.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/**
 * The binder for the menu row holder that HomeMenuAdapter, DominasMenuAdapter and
 * PresentsMenuAdapter share.
 */
public class HomeMenuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks a binder that has already been unbound.
   */
  public HomeMenuAdapter.MyViewHolder target;

  public HomeMenuAdapter$MyViewHolder_ViewBinding(HomeMenuAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing, with the field named in the message.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", AppCompatImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.tvProposalCount = Utils.findRequiredViewAsType(source, R.id.tvProposalCount, "field 'tvProposalCount'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMenuAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.tvMenu = null;
    target.tvProposalCount = null;
    target.llMain = null;
  }
}
