/*
 * Lists gift cards that the user received or sent, and picks the row content from a flag fixed at
 * construction. For received cards a row shows the buyer, plus the code, the expiry date and a
 * conditions link. For sent cards it shows the recipient and hides those parts. Tapping a row
 * calls an abstract hook that each subclass implements. Tapping the conditions text opens a dialog
 * with the card description, in Dutch or English according to the stored language setting.
 */
package com.ixrotor.stringzz.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.customview.GiftImageview;
import com.ixrotor.stringzz.model.GiftCardDetailsInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so that each screen using it decides what a row tap does, through onClickGiftCard.
 */
public abstract class ReceivedSentGiftCardsAdapter extends RecyclerView.Adapter<ReceivedSentGiftCardsAdapter.GiftCardViewHolder> {
    public Activity context;
    public List<GiftCardDetailsInfo> listGifts = new ArrayList<>();
    /**
     * true means the buyer is shown and the code and validity are visible; false means the
     * recipient is shown and they are hidden.
     */
    public boolean isReceived;

    /**
     * Returns the live backing list, not a copy; a caller that changes it must notify the adapter
     * itself.
     */
    public List<GiftCardDetailsInfo> getListGiftCards() {
        return listGifts;
    }

    public ReceivedSentGiftCardsAdapter(Activity context, boolean isReceived) {
        this.context = context;
        this.isReceived = isReceived;
    }

    public void addAll(List<GiftCardDetailsInfo> list) {
        try {
            listGifts.clear();
            listGifts.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public GiftCardViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's layout params from the
        // RecyclerView while leaving RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_gift_card_received_sent, parent, false);
        return new GiftCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull GiftCardViewHolder holder, int position) {
        final GiftCardDetailsInfo giftCard = listGifts.get(position);

        // The pattern gives a two-digit day, a short month name and a four-digit year; the name
        // line reads "nickname - date".
        String strBuyDateTimeLocal = AppUtils.formatDateWithPattern(giftCard.getBuyDateTime(), "dd MMM yyyy");

        if (isReceived) {
            // For received cards getBuyUser must be non-null; for sent cards getForuser must be,
            // otherwise this line throws.
            holder.tvName.setText(giftCard.getBuyUser().getNickName() + " - " + strBuyDateTimeLocal);
            // The placeholder profile image shows while the avatar loads or when it fails.
            Glide.with(context).load(giftCard.getBuyUser().getAvatar()).placeholder(R.drawable.img_user_profile).into(holder.ivProfile);
        } else {
            holder.tvName.setText(giftCard.getForuser().getNickName() + " - " + strBuyDateTimeLocal);
            Glide.with(context).load(giftCard.getForuser().getAvatar()).placeholder(R.drawable.img_user_profile).into(holder.ivProfile);
        }

        Glide.with(context).load(giftCard.getGiftCard().getImage()).into(holder.ivGift);


        if (isReceived) {
            String strExpiredDateTimeLocal = AppUtils.formatDateWithPattern(giftCard.getExpiredDateTime(), "dd MMM yyyy");
            holder.tvValidity.setText(" " + strExpiredDateTimeLocal);
            holder.tvCode.setText(" " + giftCard.getCode());
            // Visibility is set in both branches, so a row never keeps the state of an earlier
            // bind.
            holder.llGiftCardValidityCode.setVisibility(View.VISIBLE);
            holder.tvConditions.setVisibility(View.VISIBLE);
        } else {
            holder.llGiftCardValidityCode.setVisibility(View.GONE);
            holder.tvConditions.setVisibility(View.GONE);
        }

        // Replaced on each bind, so a recycled row passes the card it currently shows to
        // onClickGiftCard.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickGiftCard(giftCard);
            }
        });

        holder.tvConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String descriptionToShow;
                // The language is read when the text is tapped, so a changed setting takes effect
                // without rebinding. For example, "NL" picks the Dutch text and "de" picks the
                // English text.
                if (PreferenceUtils.getLanguage(MyApplication.getAppInstance()).equalsIgnoreCase("nl")) {
                    descriptionToShow = giftCard.getGiftCard().getDescriptionNL();
                } else {
                    descriptionToShow = giftCard.getGiftCard().getDescriptionEN();
                }

                // The dialog has a single okay button and its callback does nothing, so the button
                // only closes the dialog.
                AlertMessages.showMessageWithLeftAlign(context, 0, context.getString(R.string.important), descriptionToShow, context.getString(R.string.okay), new AlertMessages.AlertDialogCallback() {
                    @Override
                    public void clickedButtonText(String text) {

                    }
                });
            }
        });
    }

    /**
     * Called with the tapped row's card; subclasses decide what follows.
     */
    public abstract void onClickGiftCard(GiftCardDetailsInfo giftCard);

    @Override
    public int getItemCount() {
        return listGifts.size();
    }

    /**
     * All ten ids must exist in list_item_gift_card_received_sent. ButterKnife fills these
     * fields when the holder is built.
     */
    public static class GiftCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile)
        public CircleImageView ivProfile;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_gift)
        public GiftImageview ivGift;
        @BindView(R.id.ll_gift_card_validity_code)
        public LinearLayout llGiftCardValidityCode;
        @BindView(R.id.tv_conditions)
        public AppCompatTextView tvConditions;
        @BindView(R.id.tv_code)
        public AppCompatTextView tvCode;
        @BindView(R.id.tv_validity)
        public AppCompatTextView tvValidity;
        @BindView(R.id.iv_info)
        public AppCompatImageView ivInfo;
        @BindView(R.id.ll_expired_used)
        public LinearLayout llExpiredUsed;
        @BindView(R.id.tv_expired_used)
        public AppCompatTextView tvExpiredUsed;

        public GiftCardViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
