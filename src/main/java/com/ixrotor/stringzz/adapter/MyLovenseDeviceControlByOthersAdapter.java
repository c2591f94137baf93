/*
 * Shows a list of devices with their owners' user info. Each row shows the owner's nickname and
 * avatar, an exclusive marker, and a dimmed blocked state. Callers fill the shared list through
 * addAll, which also refreshes the view. RecyclerView then calls onCreateViewHolder, which builds
 * a ConnectionViewHolder and binds its views by id, and onBindViewHolder, which reads the item at
 * the row's position. Row taps and reclaim taps are handed to two abstract methods, so a concrete
 * subclass must supply both before the adapter can be created. The logged-in user is read from
 * preferences once, in the constructor.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.LovenseDeviceDetailsWithUserInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MyLovenseDeviceControlByOthersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by position in onBindViewHolder and getItemCount. The getter returns this
     * same instance, so changes a caller makes through it affect the adapter directly but do not
     * notify it.
     */
    public List<LovenseDeviceDetailsWithUserInfo> listLovenseDeviceDetailsWithUserInfo = new ArrayList<>();
    public Context context;
    public UserInfo loggedInUserInfo;


    public MyLovenseDeviceControlByOthersAdapter(Context context) {
        this.context = context;
        // Read only once here, so later changes to the stored user are not seen by this adapter
        // instance.
        loggedInUserInfo = PreferenceUtils.getUserInfoFromPreferences(context);

    }

    /**
     * Does not notify the RecyclerView, so rows already on screen stay until the next notify, such
     * as the one addAll makes.
     */
    public void clearList() {
        listLovenseDeviceDetailsWithUserInfo.clear();
    }

    public List<LovenseDeviceDetailsWithUserInfo> getListLovenseDeviceDetailsWithUserInfo() {
        return listLovenseDeviceDetailsWithUserInfo;
    }

    public void addAll(List<LovenseDeviceDetailsWithUserInfo> listMatches) {
        // Passing null makes ArrayList.addAll throw NullPointerException. The exception is printed
        // and swallowed, and the notify below still runs.
        try {
            listLovenseDeviceDetailsWithUserInfo.addAll(listMatches);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Full refresh: every visible row is rebound, not just the appended range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the layout_* attributes on the layout's root element are
        // not applied. The RecyclerView attaches the view itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_device_control_by_others, null, false);
        // Only one view type exists, so viewType is ignored.
        return new ConnectionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        try {

            // The cast holds because onCreateViewHolder only ever returns ConnectionViewHolder.
            ConnectionViewHolder connectionViewHolder = (ConnectionViewHolder) holder;
            LovenseDeviceDetailsWithUserInfo lovenseDeviceDetailsWithUserInfo = listLovenseDeviceDetailsWithUserInfo.get(position);
            // If getUserInfo returns null, the next line throws. The catch at the end then leaves
            // a recycled holder showing the previous row's content.
            UserInfo userInfo = listLovenseDeviceDetailsWithUserInfo.get(position).getUserInfo();

            // String concatenation turns a null nickname into the text "null".
            connectionViewHolder.tvName.setText("" + userInfo.getNickName());

            // DiskCacheStrategy.ALL stores both the original download and the resized result, so
            // rebinding the same avatar can load from disk.
            Glide.with(this.context).load(userInfo.getAvatar())
                    .placeholder(R.drawable.img_user_profile)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((connectionViewHolder.ivProfile));

            // Only the value 1 shows the marker; 0 or any other value hides it.
            if (userInfo.getIsExclusive() == 1) {
                connectionViewHolder.ivExclusive.setVisibility(View.VISIBLE);
            } else {
                connectionViewHolder.ivExclusive.setVisibility(View.GONE);
            }

            // Blocked users are shown dimmed and cannot be clicked
            if (userInfo.getIsBlocked() == 1) {
                // Each branch sets all four properties: icon, enabled, clickable and alpha. A
                // recycled holder would otherwise keep the previous row's blocked look.
                connectionViewHolder.ivBlockIcon.setVisibility(View.VISIBLE);
                connectionViewHolder.llMain.setEnabled(false);
                connectionViewHolder.itemView.setClickable(false);
                connectionViewHolder.llMain.setAlpha(0.6f);
            } else {
                // Restores every property the blocked branch changed, e.g. alpha 0.6 back to 1.0.
                connectionViewHolder.ivBlockIcon.setVisibility(View.GONE);
                connectionViewHolder.llMain.setEnabled(true);
                connectionViewHolder.itemView.setClickable(true);
                connectionViewHolder.llMain.setAlpha(1.0f);
            }

            // The listener captures the item fetched at bind time rather than the position. Each
            // bind replaces the listener left by the holder's previous row.
            connectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onDetailClick(lovenseDeviceDetailsWithUserInfo);
                }
            });

            // The reclaim tap is wired separately from the row tap, and the subclass receives the
            // same item object.
            connectionViewHolder.tvReclaimControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onReClaimControlClick(lovenseDeviceDetailsWithUserInfo);
                }
            });

        } catch (Exception ex) {

            // A failure part-way leaves the row partly updated; the exception is only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Drives row count; an empty list shows no rows.
        return listLovenseDeviceDetailsWithUserInfo.size();
    }


    /**
     * Row holder whose fields are filled through ButterKnife from the matching ids in
     * list_item_device_control_by_others.
     */
    public static class ConnectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_exclusive)
        public CircleImageView ivExclusive;

        @BindView(R.id.ll_main)
        public LinearLayout llMain;

        @BindView(R.id.iv_profile)
        public CircleImageView ivProfile;

        @BindView(R.id.iv_block_icon)
        public CircleImageView ivBlockIcon;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_reclaim_control)
        public TextView tvReclaimControl;


        public ConnectionViewHolder(View itemView) {
            super(itemView);

            // Must run before onBindViewHolder uses the fields; a missing id throws here, during
            // holder creation.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Called on a row tap with the item bound to that row; the subclass decides what follows.
     */
    public abstract void onDetailClick(LovenseDeviceDetailsWithUserInfo lovenseDeviceDetailsWithUserInfo);


    /**
     * Called when the reclaim text in a row is tapped, with that row's item.
     */
    public abstract void onReClaimControlClick(LovenseDeviceDetailsWithUserInfo lovenseDeviceDetailsWithUserInfo);

}
