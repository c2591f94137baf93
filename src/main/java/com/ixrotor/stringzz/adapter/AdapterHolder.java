/*
 * Provides one RecyclerView adapter whose constructor argument fixes, for the whole life of the
 * instance, which row layout, view holder class and binding code it uses. 0 binds device entries,
 * 1 binds connection records with the user who controls them, and any other value binds plain
 * image URL strings. Creation, binding and counting each switch on that same field. So host must
 * be of the activity class the chosen branch casts it to, and items must hold elements of the
 * matching type. replaceItems swaps the list contents and redraws everything, and clicks go to
 * listener objects that receive this adapter, the bound item and an integer code.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.activity.OrderDevicesActivity;
import com.ixrotor.stringzz.activity.UserPhotosForNotesActivity;
import com.ixrotor.stringzz.activity.lovense.LovenseDeviceDetailsActivity;
import com.ixrotor.stringzz.model.LovenseDeviceDetailsWithUserInfo;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.UserInfo;

import app.dispatch.ClickHandler;
import app.listeners.AdapterClickListener;
import app.listeners.NotesMediaClickListener;

import java.util.ArrayList;
import java.util.List;

// viewType selects which of the three merged list adapters this instance acts as
public abstract class AdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor; 0 and 1 pick their own branches, and every other value,
     * negatives included, falls to the image branch.
     */
    public final int viewType;
    /**
     * Serves as the LayoutInflater and Glide context, and each branch casts it to a specific
     * activity class, so a host of another class throws ClassCastException in onCreateViewHolder,
     * where nothing catches it.
     */
    public BaseActivity host;
    /**
     * Raw list shared by every branch, with an element type that must suit viewType; it is not
     * assigned in this class, so it must be set before replaceItems or getItemCount run.
     */
    public ArrayList items;

    public AdapterHolder(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Clears and refills the existing list in place rather than swapping the reference, so code
     * holding the same list object sees the new contents; if clear or addAll throws, for example
     * on a null list, the trace is printed and notifyDataSetChanged still runs.
     */
    public void replaceItems(List list) {
        try {
            items.clear();
            items.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        // The type argument from RecyclerView is ignored; the layout depends only on viewType, so
        // all rows of one instance share one holder class.
        switch (viewType) {
            case 0: {
                // Inflating with a null parent and attachToRoot false returns the bare row view;
                // ButterKnife.bind then fills the holder's annotated view fields, so bind must run
                // before the holder is returned.
                view = LayoutInflater.from((OrderDevicesActivity) host).inflate(2131558614, null, false);
                LovenseToyDevicesAdapter.DeviceViewHolder viewHolder = new LovenseToyDevicesAdapter.DeviceViewHolder(view);
                ButterKnife.bind(viewHolder, view);
                return viewHolder;
            }
            case 1: {
                view = LayoutInflater.from((LovenseDeviceDetailsActivity) host).inflate(2131558589, null, false);
                MyLovenseDeviceControlByOthersAdapter.ConnectionViewHolder viewHolder = new MyLovenseDeviceControlByOthersAdapter.ConnectionViewHolder(view);
                ButterKnife.bind(viewHolder, view);
                return viewHolder;
            }
            default: {
                view = LayoutInflater.from((UserPhotosForNotesActivity) host).inflate(2131558565, null, false);
                UserPhotosForNotesAdapter.UserPhotoViewHolder viewHolder = new UserPhotosForNotesAdapter.UserPhotoViewHolder(view);
                ButterKnife.bind(viewHolder, view);
                return viewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0: {
                LovenseToyDevicesAdapter.DeviceViewHolder holder = (LovenseToyDevicesAdapter.DeviceViewHolder) viewHolder;
                LovenseToyInfo device = (LovenseToyInfo) items.get(i);
                holder.tvDeviceName.setText(device.getDeviceName());
                // both branches currently show the same toy image
                if (device.getToyType().equalsIgnoreCase("hush"))
                    holder.ivLovenseDevice.setImageResource(2131231369);
                else
                    holder.ivLovenseDevice.setImageResource(2131231369);

                // A new listener is built on every bind, so a recycled row always carries the
                // device it currently shows rather than an earlier one.
                holder.itemView.setOnClickListener(new ClickHandler(this, 21, device));
                break;
            }
            case 1: {
                ArrayList items = this.items;
                // The try means a wrong element type, a null user or a missing view leaves this
                // row half bound and only prints the trace, instead of crashing the list.
                try {
                    MyLovenseDeviceControlByOthersAdapter.ConnectionViewHolder holder = (MyLovenseDeviceControlByOthersAdapter.ConnectionViewHolder) viewHolder;
                    final LovenseDeviceDetailsWithUserInfo connection = (LovenseDeviceDetailsWithUserInfo) items.get(i);
                    LovenseDeviceDetailsWithUserInfo connectionRecord = (LovenseDeviceDetailsWithUserInfo) items.get(i);
                    final UserInfo controllingUser = (UserInfo) connectionRecord.getUserInfo();
                    // Concatenating with an empty string shows a null nickname as the text "null"
                    // rather than throwing.
                    holder.tvName.setText("" + controllingUser.getNickName());
                    // DiskCacheStrategy.NONE keeps the avatar out of Glide's disk cache, so only
                    // the memory cache can reuse it between binds.
                    Glide.with((LovenseDeviceDetailsActivity) host)
                            .load(controllingUser.getAvatar()).placeholder(2131231437).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivProfile);
                    // Only the value 1 counts as exclusive; 0 or any other integer hides the
                    // badge.
                    if (controllingUser.getIsExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
                    }
                    // Both branches set all four properties, because a recycled holder keeps the
                    // dimmed or enabled state of the row it showed before.
                    if (controllingUser.getIsBlocked() == 1) {
                        holder.ivBlockIcon.setVisibility(View.VISIBLE);
                        holder.llMain.setEnabled(false);
                        holder.itemView.setClickable(false);
                        holder.llMain.setAlpha(0.6f);
                    } else {
                        holder.ivBlockIcon.setVisibility(View.GONE);
                        holder.llMain.setEnabled(true);
                        holder.itemView.setClickable(true);
                        holder.llMain.setAlpha(1.0f);
                    }

                    // The whole row and the reclaim control get separate listeners, code 3 through
                    // AdapterClickListener and code 22 through ClickHandler, both carrying the
                    // same record.
                    holder.itemView.setOnClickListener(new AdapterClickListener(this, connection, 3));
                    holder.tvReclaimControl.setOnClickListener(new ClickHandler(this, 22, connection));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // The unchecked assignment treats elements as URL strings, so a wrong element type
                // only fails at the cast below, inside the try.
                ArrayList<String> images = items;
                try {
                    String imageUrl = (String) images.get(i);
                    UserPhotosForNotesAdapter.UserPhotoViewHolder holder = (UserPhotosForNotesAdapter.UserPhotoViewHolder) viewHolder;
                    Glide.with((UserPhotosForNotesActivity) host).load(imageUrl)
                            .placeholder(2131231437).into(holder.ivPhoto);
                    // The options icon and the row both pass the same URL, told apart by codes 0
                    // and 1.
                    holder.ivOptions.setOnClickListener(new NotesMediaClickListener(this, imageUrl, 0));
                    holder.itemView.setOnClickListener(new NotesMediaClickListener(this, imageUrl, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size; a null items list throws here.
        switch (viewType) {
            case 0: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }
}
