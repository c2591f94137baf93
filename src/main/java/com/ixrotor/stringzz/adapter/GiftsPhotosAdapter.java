/*
 * Drives a RecyclerView that shows one of three row kinds, chosen by the mode fixed at
 * construction: gift cards, payment records from PaymentInfoModel, or user photos. The constructor
 * creates the backing list, and setItems refills it and redraws every row. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on the same stored mode, so for a given mode
 * the holder type and the item type must match. The isOutgoing flag chooses whose name and avatar
 * a row shows, and for gift cards and photos it also chooses which controls are visible. Clicks go
 * to listener objects that receive this adapter, the bound item and a small action code.
 */
package com.ixrotor.stringzz.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.activity.UserPhotosActivity;
import com.ixrotor.stringzz.model.GiftCardDetailsInfo;
import com.ixrotor.stringzz.model.PaymentInfoModel;
import com.ixrotor.stringzz.model.UserPhoto;
import com.ixrotor.stringzz.util.AppUtils;

import app.dispatch.ClickHandler;
import listeners.GiftCardClickListener;
import app.listeners.PhotoOptionsClickListener;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Abstract adapter whose layout, holder and binding all depend on viewType, which is fixed at
 * construction. 0 lists GiftCardDetailsInfo items, 1 lists PaymentInfoModel items, and any other value lists
 * UserPhoto items. For types 0 and 1, items must hold only the matching type, because binding
 * casts each element.
 */
public abstract class GiftsPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: gift cards, 1: presents, anything else: user photos
    public final int viewType;
    /**
     * Raw list shared by all modes. Element types are not checked when items are added, only when
     * binding casts them.
     */
    public ArrayList items;
    public BaseActivity activity;
    /**
     * Gift cards show the recipient when this is true and the buyer when false. Payment rows show
     * the receiver or the sender in the same way. Photo rows show the options button only when it
     * is true.
     */
    public boolean isOutgoing;

    /**
     * Fixes the mode to 2, the photo branch. The activity, the list and the flag are left
     * unassigned.
     */
    public GiftsPhotosAdapter() {
        this.viewType = 2;
    }

    /**
     * Every branch assigns the same three fields, so the resulting state differs only by the
     * stored viewType.
     */
    public GiftsPhotosAdapter(BaseActivity activity, boolean isOutgoing, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 0:
                this.items = new ArrayList();
                this.activity = activity;
                this.isOutgoing = isOutgoing;
                break;
            case 1:
                this.items = new ArrayList();
                this.activity = activity;
                this.isOutgoing = isOutgoing;
                break;
            default:
                this.items = new ArrayList();
                this.activity = activity;
                this.isOutgoing = isOutgoing;
                break;
        }

    }

    @Override
    public final int getItemCount() {
        // Every branch returns the full list size, so no header or footer rows are added.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field this.viewType, so the per-row viewType parameter passed in has no
        // effect on which layout is inflated.
        switch (this.viewType) {
            case 0:
                // Inflating with a null parent means the root layout params of the item layout are
                // not resolved against the RecyclerView.
                View v0 = LayoutInflater.from(activity).inflate(R.layout.list_item_gift_card_received_sent,
                        null, false);
                ReceivedSentGiftCardsAdapter.GiftCardViewHolder viewHolder0 = new ReceivedSentGiftCardsAdapter.GiftCardViewHolder(v0);
                // ButterKnife fills the holder's view fields from v0. The photo holder below is
                // created without this call.
                ButterKnife.bind(viewHolder0, v0);
                return viewHolder0;
            case 1:
                View v1 = LayoutInflater.from(activity).inflate(R.layout.received_sent_presents_item,
                        null, false);
                ReceivedSentPresentsAdapter.GiftCardViewHolder viewHolder = new ReceivedSentPresentsAdapter.GiftCardViewHolder(v1);
                ButterKnife.bind(viewHolder, v1);
                return viewHolder;
            default:
                // Casts the activity to UserPhotosActivity, so photo mode throws
                // ClassCastException if it was constructed with another activity type.
                View v = LayoutInflater.from((UserPhotosActivity) activity).inflate(R.layout.user_photos_item,
                        null, false);
                return new UserPhotosAdapter.UserPhotoViewHolder(v);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, final int position) {
        switch (viewType) {
            case 0:
                ReceivedSentGiftCardsAdapter.GiftCardViewHolder holder = (ReceivedSentGiftCardsAdapter.GiftCardViewHolder) itemViewHolder;
                // Throws ClassCastException in mode 0 if the list holds anything other than
                // GiftCardDetailsInfo.
                final GiftCardDetailsInfo giftCard = (GiftCardDetailsInfo) items.get(position);

                // Formatted as day, abbreviated month and four-digit year.
                String date = AppUtils.formatDateWithPattern(giftCard.getBuyDateTime(), "dd MMM yyyy");
                // If the relevant user is null, the row shows only the date and the default
                // avatar.
                if (isOutgoing) {
                    if (giftCard.getForuser() != null) {
                        holder.tvName.setText(giftCard.getForuser().getNickName() + " - " + date);
                        Glide.with(activity).load(giftCard.getForuser().getAvatar())
                                .placeholder(R.drawable.ic_user_default)
                                .into(holder.ivProfile);
                    } else {
                        holder.tvName.setText("" + date);
                        Glide.with(activity).load(R.drawable.ic_user_default)
                                .placeholder(R.drawable.ic_user_default)
                                .into(holder.ivProfile);
                    }
                } else {
                    if (giftCard.getBuyUser() != null) {
                        holder.tvName.setText(giftCard.getBuyUser().getNickName() + " - " + date);
                        Glide.with(activity).load(giftCard.getBuyUser().getAvatar())
                                .placeholder(R.drawable.ic_user_default)
                                .into(holder.ivProfile);
                    } else {
                        holder.tvName.setText("" + date);
                        Glide.with(activity).load(R.drawable.ic_user_default)
                                .placeholder(R.drawable.ic_user_default)
                                .into(holder.ivProfile);
                    }
                }

                // The card image is loaded with no placeholder, unlike the avatars.
                Glide.with(activity).load(giftCard.getGiftCard().getImage()).into(holder.ivGift);

                // The validity date, the redemption code and the conditions link are visible only
                // on outgoing cards. Incoming rows hide all three.
                if (isOutgoing) {
                    String validity = AppUtils.formatDateWithPattern(giftCard.getExpiredDateTime(), "dd MMM yyyy");
                    holder.tvValidity.setText(" " + validity);
                    holder.tvCode.setText(" " + giftCard.getCode());

                    holder.llGiftCardValidityCode.setVisibility(View.VISIBLE);
                    holder.tvConditions.setVisibility(View.VISIBLE);
                } else {
                    holder.llGiftCardValidityCode.setVisibility(View.GONE);
                    holder.tvConditions.setVisibility(View.GONE);
                }

                // For an unused card, the expiry string is read as a UTC "yyyy-MM-dd HH:mm:ss"
                // timestamp and compared with the current time. For example, an expiry one hour in
                // the past is struck through and labelled as expired.
                if (giftCard.getIsUsed() == 0) {
                    String validity = giftCard.getExpiredDateTime();
                    SimpleDateFormat formatter6 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    formatter6.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date validityDate = null;
                    try {
                        validityDate = formatter6.parse(validity);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        long unixTime = Instant.now().getEpochSecond();
                    }
                    // getTimeInMillis returns epoch milliseconds whatever the calendar's zone, so
                    // this is simply the current instant. The UTC setting on the formatter is what
                    // decides how the stored string is read.
                    long currentTimeMillisUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();

                    if (validityDate.getTime() < currentTimeMillisUTC) {
                        holder.tvCode.setPaintFlags(holder.tvCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.llExpiredUsed.setVisibility(View.VISIBLE);
                        holder.tvExpiredUsed.setText(activity.getString(R.string.misc_expired));
                        holder.tvValidity.setPaintFlags(holder.tvCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        // Resetting the flags to 0 removes strike-through left on a recycled row
                        // that last showed an expired or used card.
                        holder.tvValidity.setPaintFlags(0);
                        holder.tvCode.setPaintFlags(0);
                        holder.llExpiredUsed.setVisibility(View.GONE);
                    }
                } else {
                    // Any non-zero isUsed marks the card as used with strike-through, whatever its
                    // expiry.
                    holder.tvCode.setPaintFlags(holder.tvCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvValidity.setPaintFlags(holder.tvCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.llExpiredUsed.setVisibility(View.VISIBLE);
                    holder.tvExpiredUsed.setText(activity.getString(R.string.gifts_used));
                }

                // Action code 0 is used for the whole row and the info icon, and code 1 for the
                // conditions link.
                holder.itemView.setOnClickListener(new GiftCardClickListener(this,
                        giftCard, 0));
                holder.ivInfo.setOnClickListener(new GiftCardClickListener(this,
                        giftCard, 0));
                holder.tvConditions.setOnClickListener(new GiftCardClickListener(this,
                        giftCard, 1));
                break;
            case 1:
                ReceivedSentPresentsAdapter.GiftCardViewHolder holder1 = (ReceivedSentPresentsAdapter.GiftCardViewHolder) itemViewHolder;
                // Throws ClassCastException in mode 1 if the list holds anything other than
                // PaymentInfoModel.
                final PaymentInfoModel paymentInfo = (PaymentInfoModel) items.get(position);

                String date1 = AppUtils.formatDateWithPattern(paymentInfo.getCreatedAt(), "dd MMM yyyy");

                // getReceiver and getSender are dereferenced without a null check, so each record
                // must carry the user that the flag selects.
                if (isOutgoing) {
                    holder1.tvName.setText(paymentInfo.getReceiver().getNickName() + " - " + date1);
                    Glide.with(activity).load(paymentInfo.getReceiver().getAvatar())
                            .placeholder(R.drawable.ic_user_default)
                            .into(holder1.ivProfile);

                } else {
                    holder1.tvName.setText(paymentInfo.getSender().getNickName() + " - " + date1);
                    Glide.with(activity).load(paymentInfo.getSender().getAvatar())
                            .placeholder(R.drawable.ic_user_default)
                            .into(holder1.ivProfile);
                }

                // Row taps go through ClickHandler with code 28 and this payment record.
                holder1.itemView.setOnClickListener(new ClickHandler(this, 28, paymentInfo));
                break;
            default:
                // Any failure in this branch, including an item or holder of the wrong type, is
                // printed and ends binding for this row.
                try {
                    final UserPhoto photo = (UserPhoto) items.get(position);
                    UserPhotosAdapter.UserPhotoViewHolder itemHolder = (UserPhotosAdapter.UserPhotoViewHolder) itemViewHolder;

                    Glide.with((UserPhotosActivity) activity)
                            .load(photo.getPhotoPath())
                            .placeholder(R.drawable.ic_user_default)
                            .into(itemHolder.ivPhoto);

                    // Only visibility depends on the flag. The options listener below is attached
                    // in both cases.
                    if (isOutgoing) {
                        itemHolder.ivOptions.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.ivOptions.setVisibility(View.GONE);
                    }
                    // Code 0 is for the options button, and code 1 is for tapping the photo
                    // itself.
                    itemHolder.ivOptions.setOnClickListener(new PhotoOptionsClickListener(this,
                            photo, 0));
                    itemHolder.itemView.setOnClickListener(new PhotoOptionsClickListener(this,
                            photo, 1));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Replaces the contents in place, keeping the same list reference. An exception from clear or
     * addAll, such as from a null argument, is printed, and notifyDataSetChanged still runs.
     */
    public void setItems(List items) {
        ArrayList localList = (ArrayList) this.items;
        try {
            localList.clear();
            localList.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.notifyDataSetChanged();
    }
}
