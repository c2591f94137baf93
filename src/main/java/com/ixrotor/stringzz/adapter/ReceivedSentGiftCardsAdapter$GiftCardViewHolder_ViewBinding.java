/*
 * Connects the holder of the received or sent gift card list to the views of its row and releases
 * them later. The constructor must run for each holder before data is bound, because the adapter's
 * bind step reads these fields directly. unbind nulls the stored holder before clearing the
 * fields, so each binding can be released only once.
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
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.customview.GiftImageview;

/**
 * Resolves the ten holder views by id. Each lookup throws if the id is missing or the view class
 * differs. Layout ids and classes must stay in step with the holder fields.
 */
public class ReceivedSentGiftCardsAdapter$GiftCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there relies on this to reject a second release.
   */
  public ReceivedSentGiftCardsAdapter.GiftCardViewHolder target;

  public ReceivedSentGiftCardsAdapter$GiftCardViewHolder_ViewBinding(
      ReceivedSentGiftCardsAdapter.GiftCardViewHolder target, View source) {
    this.target = target;

    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", GiftImageview.class);
    // The adapter shows or hides this container per row, depending on whether the list holds
    // received or sent cards.
    target.llGiftCardValidityCode = Utils.findRequiredViewAsType(source, R.id.ll_gift_card_validity_code, "field 'llGiftCardValidityCode'", LinearLayout.class);
    // The adapter attaches a click handler here that opens the card's conditions text.
    target.tvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'tvConditions'", AppCompatTextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", AppCompatTextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", AppCompatTextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", AppCompatImageView.class);
    target.llExpiredUsed = Utils.findRequiredViewAsType(source, R.id.ll_expired_used, "field 'llExpiredUsed'", LinearLayout.class);
    target.tvExpiredUsed = Utils.findRequiredViewAsType(source, R.id.tv_expired_used, "field 'tvExpiredUsed'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReceivedSentGiftCardsAdapter.GiftCardViewHolder target = this.target;
    // Reached on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.ivGift = null;
    target.llGiftCardValidityCode = null;
    target.tvConditions = null;
    target.tvCode = null;
    target.tvValidity = null;
    target.ivInfo = null;
    target.llExpiredUsed = null;
    target.tvExpiredUsed = null;
  }
}
