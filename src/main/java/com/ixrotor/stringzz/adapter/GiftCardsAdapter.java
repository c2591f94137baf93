/*
 * Shows gift card images in a RecyclerView and passes a tapped card to a listener given at
 * construction. addAll replaces the backing list and redraws all rows. Each bound row loads its
 * card image with Glide and forwards taps on the whole row.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.GiftImageview;
import com.ixrotor.stringzz.model.GiftCard;

import java.util.ArrayList;
import java.util.List;

public class GiftCardsAdapter extends RecyclerView.Adapter<GiftCardsAdapter.GiftCardViewHolder> {
    public Context context;
    /**
     * Starts empty; getItemCount and onBindViewHolder both read this list.
     */
    public List<GiftCard> listGifts = new ArrayList<>();
    public OnGiftCardClickListener onGiftCardClickListener;

    public GiftCardsAdapter(Context context, OnGiftCardClickListener onGiftCardClickListener) {
        this.context = context;
        this.onGiftCardClickListener = onGiftCardClickListener;
    }

    /**
     * A null list makes the inner addAll throw after clear, which leaves the list empty;
     * notifyDataSetChanged still runs.
     */
    public void addAll(List<GiftCard> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_gift_card, null, false);
        return new GiftCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull GiftCardViewHolder holder, int position) {

        final GiftCard giftCard = listGifts.get(position);

        // Glide ties the request to this view, so a recycled row's earlier load is replaced by the
        // current card's image.
        Glide.with(context).load(giftCard.getImage()).into(holder.ivGift);

        // The whole row is clickable, and the listener is replaced on each bind so it reports the
        // card now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGiftCardClickListener.onClick(giftCard);

            }
        });
    }

    @Override
    public int getItemCount() {
        return listGifts.size();
    }

    public static class GiftCardViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_gift)
        public GiftImageview ivGift;

        public GiftCardViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGiftCardClickListener {
        void onClick(GiftCard giftCard);
    }
}
