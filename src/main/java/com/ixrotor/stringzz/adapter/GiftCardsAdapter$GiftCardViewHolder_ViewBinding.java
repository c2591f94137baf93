/*
 * Fills the single gift image field of a gift card row holder and nulls it on unbind. The holder
 * is cleared first, so a second unbind throws.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.GiftImageview;

public class GiftCardsAdapter$GiftCardViewHolder_ViewBinding implements Unbinder {
  public GiftCardsAdapter.GiftCardViewHolder target;

  public GiftCardsAdapter$GiftCardViewHolder_ViewBinding(
      GiftCardsAdapter.GiftCardViewHolder target, View source) {
    this.target = target;

    // Throws if iv_gift is missing or is not a GiftImageview.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", GiftImageview.class);
  }

  @Override
  public void unbind() {
    GiftCardsAdapter.GiftCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
  }
}
