/*
 * Fills a PunishHistoryViewHolder's title, reason, date, points and delete views from its row
 * view. unbind clears those five fields and the binder's reference.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/** The binder for a punishment history row (MultiTypeAdapter view type 9). */
public class MultiTypeAdapter$PunishHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null at unbind, which is how a repeated call is caught.
   */
  public MultiTypeAdapter.PunishHistoryViewHolder target;

  public MultiTypeAdapter$PunishHistoryViewHolder_ViewBinding(MultiTypeAdapter.PunishHistoryViewHolder target, View source) {
    this.target = target;

    // These ids use the underscore form, such as tv_title for tvTitle. A missing one throws with
    // the field named.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPunishPoints = Utils.findRequiredViewAsType(source, R.id.tv_punish_points, "field 'tvPunishPoints'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultiTypeAdapter.PunishHistoryViewHolder target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReason = null;
    target.tvDate = null;
    target.tvPunishPoints = null;
    target.llDelete = null;
  }
}
