/*
 * The outer class has no members of its own and serves only as the holder's home.
 * GiftCardViewHolder finds the profile image and the name once per inflated row, so each bind
 * reuses them.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * Holds the row of a sent or received present (received_sent_presents_item), which
 * PositionedItemAdapter type 1 binds.
 */
public final class ReceivedSentPresentsAdapter {

    public static class GiftCardViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView ivProfile;
        public final TextView tvName;

        public GiftCardViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the row layout; otherwise findViewById returns null and a
            // bind that uses the field fails.
            ivProfile = itemView.findViewById(R.id.iv_profile);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
