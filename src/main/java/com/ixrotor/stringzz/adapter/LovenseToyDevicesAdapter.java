/*
 * Lists saved toy devices in a RecyclerView and hands a tapped device to onClickToyDevice, which
 * each subclass must supply. addAll replaces the whole list and refreshes, onBindViewHolder shows
 * the device name with an icon chosen from its toy type, and DeviceViewHolder's fields are filled
 * by ButterKnife.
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

public abstract class LovenseToyDevicesAdapter extends RecyclerView.Adapter<LovenseToyDevicesAdapter.DeviceViewHolder> {

    public Context context;
    public List<LovenseToyInfo> listSavedToys = new ArrayList<>();

    public LovenseToyDevicesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so the list mirrors the latest call; a null argument throws after the
     * clear, is printed, and leaves an empty list that the refresh then shows.
     */
    public void addAll(List<LovenseToyInfo> listSavedToys) {
        try {
            this.listSavedToys.clear();
            this.listSavedToys.addAll(listSavedToys);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_toy_device, null, false);
        DeviceViewHolder viewHolder = new DeviceViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder viewHolder, int position) {

        // The final local lets the click listener below report this row's device; the listener is
        // replaced on each bind, so a recycled row reports its current device.
        final LovenseToyInfo lovenseToy = listSavedToys.get(position);
        viewHolder.tvDeviceName.setText(lovenseToy.getDeviceName());
        viewHolder.ivLovenseDevice.setImageResource(Utils.getLovenseDeviceIcon(lovenseToy.getToyType()));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickToyDevice(lovenseToy);
            }
        });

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

        public DeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Called from the row's click listener on the main thread, with the device bound to that row.
     */
    public abstract void onClickToyDevice(LovenseToyInfo lovenseToyInfo);

}
