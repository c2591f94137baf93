/*
 * The outer class has no members of its own and serves only as the holder's home.
 * PackageViewHolder finds the profile image and the name once per inflated row, so binds never
 * search the view tree again.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * Holds the row of a sent or received package (received_sent_packages_item), which PackagesAdapter
 * binds.
 */
public final class ReceivedSentPackagesAdapter {

    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView ivProfile;
        public final TextView tvName;

        public PackageViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the row layout; otherwise findViewById returns null and a
            // bind that uses the field fails.
            ivProfile = itemView.findViewById(R.id.iv_profile);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
