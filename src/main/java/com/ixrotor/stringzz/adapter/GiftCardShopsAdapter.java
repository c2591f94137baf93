/*
 * Shows gift card shops in a RecyclerView, with each row giving a shop's name and details, and
 * reports taps on a row's connect text to a listener given at construction. addAll replaces the
 * whole backing list and redraws every row. onCreateViewHolder inflates a row whose views
 * ButterKnife binds into the holder, and onBindViewHolder fills those views from the shop at that
 * position. The backing list is the only data state, and getItemCount reads its size.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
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

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;
import com.ixrotor.stringzz.model.GiftCardShop;

import java.util.ArrayList;
import java.util.List;

public class GiftCardShopsAdapter extends RecyclerView.Adapter<GiftCardShopsAdapter.DeviceViewHolder> {
    public Context context;
    /**
     * Starts empty, so the item count is zero until the first addAll.
     */
    public List<GiftCardShop> listShops = new ArrayList<>();
    public OnGiftCardShopClickListener onGiftCardShopClickListener;

    public GiftCardShopsAdapter(Context context, OnGiftCardShopClickListener onGiftCardShopClickListener) {
        this.context = context;
        this.onGiftCardShopClickListener = onGiftCardShopClickListener;
    }

    public void addAll(List<GiftCardShop> list) {
        // With a null argument, clear still runs and addAll throws; the exception is caught and
        // printed, so the list stays empty and the refresh below still empties the shown rows.
        try {
            listShops.clear();
            listShops.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Redraws every row rather than only the changed ones, because the whole list was
        // replaced.
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_gift_card_shop, null, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull DeviceViewHolder holder, int position) {

        // The position comes from RecyclerView and stays within 0 to size - 1 of listShops.
        final GiftCardShop giftCardShop = listShops.get(position);

        holder.tvShopName.setText(giftCardShop.getShopName());
        holder.tvShopDetails.setText(giftCardShop.getShopDetails());

        // Set again on every bind and replaces the listener from the row's previous shop, so a
        // recycled row reports the shop it now shows.
        holder.tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGiftCardShopClickListener.onClick(giftCardShop);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listShops.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        public LinearLayout llMain;
        @BindView(R.id.iv_shop)
        public SquareImageView ivShop;
        @BindView(R.id.tv_shop_name)
        public TextView tvShopName;
        @BindView(R.id.tv_shop_details)
        public TextView tvShopDetails;
        @BindView(R.id.tv_connect)
        public AppCompatTextView tvConnect;
        @BindView(R.id.iv_info)
        public AppCompatImageView ivInfo;

        public DeviceViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the @BindView fields and throws if any id is
            // missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the shop of the row whose connect text was tapped.
     */
    public interface OnGiftCardShopClickListener {
        void onClick(GiftCardShop giftCardShop);
    }
}
