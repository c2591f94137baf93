/*
 * The ten views of one row in the list of users whose devices this user controls are looked up
 * once, when the row is inflated, and kept in public, non-final fields for the binding adapter.
 * Every id must exist in the layout, because a missing one leaves its field null until a bind uses
 * it.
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
 * One row of the UserListForDeviceControlByMe list, its views looked up by id.
 */
public class UserListForDeviceControlByMeAdapter$ConnectionViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout llMain;
    public CircleImageView ivProfile;
    public CircleImageView ivBlockIcon;
    public TextView tvName;
    public TextView tvFeel;
    public TextView tvAge;
    public TextView tvCity;
    public AppCompatImageView ivExclusive;
    public AppCompatImageView ivSubscription;
    /**
     * The devices count exists only in this row among the three device-list holders; the profile,
     * name, feel, age and city views share their ids with the other two.
     */
    public TextView tvDevicesCount;

    public UserListForDeviceControlByMeAdapter$ConnectionViewHolder(View itemView) {
        super(itemView);
        llMain = itemView.findViewById(R.id.ll_main);
        ivProfile = itemView.findViewById(R.id.iv_profile);
        ivBlockIcon = itemView.findViewById(R.id.iv_block_icon);
        tvName = itemView.findViewById(R.id.tv_name);
        tvFeel = itemView.findViewById(R.id.tv_feel);
        tvAge = itemView.findViewById(R.id.tv_age);
        tvCity = itemView.findViewById(R.id.tv_city);
        ivExclusive = itemView.findViewById(R.id.iv_exclusive);
        ivSubscription = itemView.findViewById(R.id.iv_subscription);
        tvDevicesCount = itemView.findViewById(R.id.tv_devices_count);
    }
}
