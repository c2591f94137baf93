/*
 * Connects the six view fields of a gift card shop row holder to the views of an inflated row, and
 * releases them again. The constructor stores the holder and fills each field from the row. unbind
 * first clears the stored holder and then nulls each field, so a binding can be released only
 * once.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;

public class GiftCardShopsAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding fills; null after unbind, which marks the binding
   * as already released.
   */
  public GiftCardShopsAdapter.DeviceViewHolder target;

  public GiftCardShopsAdapter$DeviceViewHolder_ViewBinding(
      GiftCardShopsAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    // list_item_gift_card_shop must keep all six ids with these classes.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", SquareImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDetails = Utils.findRequiredViewAsType(source, R.id.tv_shop_details, "field 'tvShopDetails'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", AppCompatTextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GiftCardShopsAdapter.DeviceViewHolder target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.llMain = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tvShopDetails = null;
    target.tvConnect = null;
    target.ivInfo = null;
  }
}
