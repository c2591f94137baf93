/*
 * Shows saved toys as RecyclerView rows and passes taps to a listener given by the caller. addAll
 * replaces the whole list and redraws every row. At bind time each row asks the SDK singleton
 * whether its toy is connected, to choose between an "activated" status and a Connect button. The
 * whole row and its control button report onClick; the connect button reports onConnectClick.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.SquareImageView;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.Utils;
import com.lovense.sdklibrary.Lovense;

import java.util.ArrayList;
import java.util.List;

public class SavedLovenseToyAdapter extends RecyclerView.Adapter<SavedLovenseToyAdapter.DeviceViewHolder> {

    /**
     * Used both to inflate rows and to load the activated text.
     */
    public Context context;

    /**
     * Backing list; getItemCount and onBindViewHolder read positions from it, and addAll is the
     * only method here that changes it.
     */
    public List<LovenseToyInfo> listSavedToys = new ArrayList<>();
    /**
     * Must be non-null by the time a row is tapped, since every click handler calls it without a
     * check.
     */
    public OnLovenseToyClickListener onLovenseToyClickListener;

    public SavedLovenseToyAdapter(Context context, OnLovenseToyClickListener onLovenseToyClickListener) {
        this.context = context;
        this.onLovenseToyClickListener = onLovenseToyClickListener;
    }

    public void addAll(List<LovenseToyInfo> pToys) {
        // The list is cleared first, so if pToys is null the NullPointerException from addAll is
        // caught and printed and the list stays empty; for example, a list of three toys passed
        // null ends with zero rows, and notifyDataSetChanged still runs.
        try {
            listSavedToys.clear();
            this.listSavedToys.addAll(pToys);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_saved_toy, null, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        final LovenseToyInfo lovenseToy = listSavedToys.get(position);
        holder.tvDeviceName.setText(lovenseToy.getDeviceName());
        // The icon resource is chosen from the toy's type.
        holder.ivLovenseDevice.setImageResource(Utils.getLovenseDeviceIcon(lovenseToy.getToyType()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLovenseToyClickListener.onClick(lovenseToy);
            }
        });

        holder.tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLovenseToyClickListener.onConnectClick(lovenseToy);
            }
        });

        // Status is made visible first because a recycled row may have hidden it while showing a
        // disconnected toy.
        holder.tvDeviceStatus.setVisibility(View.VISIBLE);
        // Connection state is read only here, so a toy that connects later keeps showing Connect
        // until its row is bound again, for example after addAll.
        if (Lovense.getInstance(MyApplication.getAppInstance()).isConnected(lovenseToy.getToyId())) {
            holder.tvConnect.setVisibility(View.GONE);
            holder.tvDeviceStatus.setText(context.getString(R.string.activated));
        } else {
            holder.tvConnect.setVisibility(View.VISIBLE);
            // The status text is left as it was; it is hidden, so stale text from a recycled row
            // does not show.
            holder.tvDeviceStatus.setVisibility(View.GONE);
        }

        holder.tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLovenseToyClickListener.onConnectClick(lovenseToy);
            }
        });

        // The control button sends the same onClick event as a tap on the whole row.
        holder.tvControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLovenseToyClickListener.onClick(lovenseToy);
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

        @BindView(R.id.tv_device_status)
        public TextView tvDeviceStatus;

        @BindView(R.id.tv_connect)
        public AppCompatTextView tvConnect;

        @BindView(R.id.tv_control)
        public AppCompatTextView tvControl;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row callbacks: onClick for a tap on the row or its control button, onConnectClick for the
     * connect button.
     */
    public interface OnLovenseToyClickListener {
        void onClick(LovenseToyInfo lovenseToy);

        void onConnectClick(LovenseToyInfo lovenseToy);
    }
}
