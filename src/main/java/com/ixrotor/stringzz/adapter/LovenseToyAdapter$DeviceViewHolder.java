/*
 * Looks up the main layout, device picture, name, status and connect views of a device row once,
 * when the holder is created. Binding code can then reach them without searching again.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;

/**
 * One row of the LovenseToy list, its views looked up by id.
 */
public class LovenseToyAdapter$DeviceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout llMain;
    public SquareImageView ivLovenseDevice;
    public TextView tvDeviceName;
    public TextView tvDeviceStatus;
    public AppCompatTextView tvConnect;

    public LovenseToyAdapter$DeviceViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null rather than throwing when an id is absent from the row layout.
        llMain = itemView.findViewById(R.id.ll_main);
        ivLovenseDevice = itemView.findViewById(R.id.iv_lovense_device);
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvDeviceStatus = itemView.findViewById(R.id.tv_device_status);
        tvConnect = itemView.findViewById(R.id.tv_connect);
    }
}
