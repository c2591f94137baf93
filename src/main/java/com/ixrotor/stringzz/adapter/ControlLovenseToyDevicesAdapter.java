/*
 * Shows a list of saved toys in a RecyclerView, one row per entry, with the toy's name, an icon
 * chosen from that name and an activated or deactivated look. Callers replace the whole list with
 * addAll, which refreshes every row. A tap on a row passes that row's toy to the listener given at
 * construction. Row views are found through DeviceViewHolder.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ControlLovenseToyDevicesAdapter extends RecyclerView.Adapter<ControlLovenseToyDevicesAdapter.DeviceViewHolder> {

    public Context context;
    public List<LovenseToyInfo> listSavedToys = new ArrayList<>();

    public OnLovenseToyClickListener onLovenseToyClickListener;

    public ControlLovenseToyDevicesAdapter(Context context, OnLovenseToyClickListener onLovenseToyClickListener) {
        this.context = context;
        this.onLovenseToyClickListener = onLovenseToyClickListener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it are not shown until
     * the adapter is notified.
     */
    public List<LovenseToyInfo> getListLoveDevices() {
        return listSavedToys;
    }

    public void addAll(List<LovenseToyInfo> mList) {
        // Clearing before adding makes this a full replacement: passing [A, B] after [C] leaves
        // exactly [A, B]. If mList is null, addAll throws after the clear, so the list ends up
        // empty and the refresh below still runs.
        try {
            listSavedToys.clear();
            listSavedToys.addAll(mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public ControlLovenseToyDevicesAdapter.DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_toy_to_control, null, false);
        return new ControlLovenseToyDevicesAdapter.DeviceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        LovenseToyInfo lovenseToy = listSavedToys.get(position);

        holder.tvDeviceName.setText(lovenseToy.getDeviceName());
        holder.ivLovenseDevice.setImageResource(Utils.getLovenseDeviceIcon(lovenseToy.getDeviceName()));

        // A new listener is set on every bind, so a recycled row reports the toy at its current
        // position and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLovenseToyClickListener.onClick(lovenseToy);
            }
        });

        if (lovenseToy.getIsActivated() == 1) { // 1 - Activated, otherwise Deactivated
            // Both branches set the text and the background, because rows are reused and a partial
            // update would keep the previous toy's state.
            holder.tvDeviceActivationStatus.setText(context.getString(R.string.activated));
            holder.llMain.setBackgroundResource(R.drawable.bg_gradient_red_alpha_30_corners_10);

        } else {
            holder.tvDeviceActivationStatus.setText(context.getString(R.string.deactivated));
            holder.llMain.setBackgroundResource(R.drawable.bg_gradient_grey_alpha_30_corners_10);
        }

    }

    @Override
    public int getItemCount() {
        return listSavedToys.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        public LinearLayout llMain;

        @BindView(R.id.iv_lovense_device)
        public SquareImageView ivLovenseDevice;

        @BindView(R.id.tv_device_name)
        public TextView tvDeviceName;

        @BindView(R.id.tv_device_activation_status)
        public TextView tvDeviceActivationStatus;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLovenseToyClickListener {
        public void onClick(LovenseToyInfo lovenseToyInfo);
    }

}
