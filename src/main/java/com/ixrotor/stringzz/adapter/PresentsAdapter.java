/*
 * Each element of items becomes one row inflated from item_present and filled in onBindViewHolder,
 * which also gives the row a new click handler that carries the bound present. The list is public
 * and untyped: code outside adds or replaces its elements and then calls refresh, because the
 * adapter does not see those edits by itself. Rows are reused, so every bind sets all three views
 * and the listener again.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.present.PresentsCategoryActivity;
import com.ixrotor.stringzz.model.PresentModel;

import java.util.ArrayList;

import app.dispatch.ClickHandler;

/**
 * The presents of PresentsCategoryActivity: image, name and price; a tap goes to ClickHandler 27.
 */
public final class PresentsAdapter extends RecyclerView.Adapter<PresentsAdapter.PresentViewHolder> {
    public final PresentsCategoryActivity activity;
    /**
     * Untyped list whose elements must all be PresentModel; any other element fails with a
     * ClassCastException when its row is bound.
     */
    public final ArrayList items = new ArrayList();

    public PresentsAdapter(PresentsCategoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Redraws every row without working out which ones changed; call it after any edit of items.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public PresentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresentViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_present, parent, false));
    }

    @Override
    public void onBindViewHolder(PresentViewHolder holder, int position) {
        PresentModel present = (PresentModel) items.get(position);
        holder.tvName.setText(present.getName());
        // The price is shown as it comes, after a euro sign and a space: a price of 5 shows as "€
        // 5".
        holder.tvPrice.setText("\u20ac " + present.getPrice());
        // The placeholder is shown while Glide loads the present's image.
        Glide.with(activity).load(present.getImage()).placeholder(R.drawable.ic_present_white).into(holder.ivPresent);
        // A new handler is made on each bind so that a reused row carries the present at its
        // current position, not the one it showed before.
        holder.itemView.setOnClickListener(new ClickHandler(this, 27, present));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PresentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivPresent;
        public final TextView tvName;
        public final TextView tvPrice;

        public PresentViewHolder(View itemView) {
            super(itemView);
            ivPresent = itemView.findViewById(R.id.ivPresent);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
