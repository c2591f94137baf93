/*
 * Finds the eleven views of a request row once, as the holder is created. They are the main
 * layout, the profile and block pictures, the name, feel, age and city text, the exclusive and
 * subscription icons, and the accept and reject views.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * One row of the NewRequestsForDevice list, its views looked up by id.
 */
public class NewRequestsForDeviceAdapter$ConnectionViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout llMain;
    public CircleImageView ivProfile;
    public CircleImageView ivBlockIcon;
    public TextView tvName;
    public TextView tvFeel;
    public TextView tvAge;
    public TextView tvCity;
    public AppCompatImageView ivExclusive;
    public AppCompatImageView ivSubscription;
    public TextView tvAccept;
    public TextView tvReject;

    public NewRequestsForDeviceAdapter$ConnectionViewHolder(View itemView) {
        super(itemView);
        // Plain findViewById returns null for an id missing from the row layout instead of
        // throwing. A mismatch therefore only shows up when the field is used.
        llMain = itemView.findViewById(R.id.ll_main);
        ivProfile = itemView.findViewById(R.id.iv_profile);
        ivBlockIcon = itemView.findViewById(R.id.iv_block_icon);
        tvName = itemView.findViewById(R.id.tv_name);
        tvFeel = itemView.findViewById(R.id.tv_feel);
        tvAge = itemView.findViewById(R.id.tv_age);
        tvCity = itemView.findViewById(R.id.tv_city);
        ivExclusive = itemView.findViewById(R.id.iv_exclusive);
        ivSubscription = itemView.findViewById(R.id.iv_subscription);
        tvAccept = itemView.findViewById(R.id.tv_accept);
        tvReject = itemView.findViewById(R.id.tv_reject);
    }
}
