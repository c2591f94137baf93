/*
 * Fills a RecyclerView with user rows whose layout, holder type, item type and tap wiring all
 * depend on the final mode field. Callers must set the public activity and items fields before the
 * list is shown, because inflating, string lookups and image loading all use activity, and every
 * bind and count reads items. In mode 0 each item wraps a user together with a device request, and
 * the row gets accept and reject listeners that carry that request. In other modes each item is a
 * plain user, and tapping the row hands that user to a navigation listener.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrotor.stringzz.activity.OperateDevicesActivity;
import com.ixrotor.stringzz.model.LovenseDeviceDetailsWithUserInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import listeners.ConnectionActionListener;
import app.listeners.NavigationClickListener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Mode 0 lists new device control requests; any other mode lists users whose devices are controlled.
public abstract class ConnectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life, so create and bind always take the same branch and a holder
     * made in one branch is never cast to the other branch's type.
     */
    public final int mode;
    public OperateDevicesActivity activity;
    /**
     * Raw list whose element type follows mode: LovenseDeviceDetailsWithUserInfo in mode 0,
     * UserInfo otherwise. A mismatched element makes the cast in onBindViewHolder throw, and the
     * catch there absorbs it.
     */
    public ArrayList items;

    /**
     * Only mode is set here; activity and items stay null until the caller assigns them.
     */
    public ConnectionAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Inflated without a parent, so the layout root's own size attributes are not
                // turned into layout params here. ButterKnife then fills the holder's view fields
                // before onBindViewHolder reads them.
                View view = LayoutInflater.from(activity).inflate(2131558599, null, false);
                NewRequestsForDeviceAdapter$ConnectionViewHolder holder = new NewRequestsForDeviceAdapter$ConnectionViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            default: {
                // Same steps as mode 0, but with the other layout and holder type.
                View view = LayoutInflater.from(activity).inflate(2131558616, null, false);
                UserListForDeviceControlByMeAdapter$ConnectionViewHolder holder = new UserListForDeviceControlByMeAdapter$ConnectionViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                // The whole bind sits in one try block. Any exception, such as a failed cast, is
                // printed, and the row keeps whatever was set before the failure.
                try {
                    NewRequestsForDeviceAdapter$ConnectionViewHolder holder = (NewRequestsForDeviceAdapter$ConnectionViewHolder) viewHolder;
                    LovenseDeviceDetailsWithUserInfo request = (LovenseDeviceDetailsWithUserInfo) items.get(position);
                    // The user comes from the same list element as request. The "" + prefix turns
                    // a null nickname or city into the text "null" instead of throwing.
                    UserInfo user = ((LovenseDeviceDetailsWithUserInfo) items.get(position)).getUserInfo();
                    holder.tvName.setText("" + user.getNickName());
                    holder.tvFeel.setText("" + AppUtils.getFeelLabel(activity, user.getFeel()));
                    // A string resource, a space, then the number, so an age of 27 ends in " 27".
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    // Disk caching is off, so each bind fetches the avatar again unless Glide's
                    // memory cache still holds it. The placeholder shows until the image arrives.
                    Glide.with(activity).load(user.getAvatar())
                            .placeholder(2131231437).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivProfile);
                    // Only the value 1 counts as set; any other value hides the icon.
                    if (user.getIsExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
                    }
                    // The icon needs a subscription with a non-null, non-empty plan name, and the
                    // plan name picks the icon.
                    if (user.getSubscription() != null && user.getSubscription().getPlanName() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    // Blocked users stay listed but are dimmed to 60% opacity, with the main
                    // layout disabled. The else branch resets all four properties because holders
                    // are recycled between rows.
                    if (user.getIsBlocked() == 1) {
                        holder.ivBlockIcon.setVisibility(View.VISIBLE);
                        holder.llMain.setEnabled(false);
                        holder.itemView.setClickable(false);
                        holder.llMain.setAlpha(0.6F);
                    } else {
                        holder.ivBlockIcon.setVisibility(View.GONE);
                        holder.llMain.setEnabled(true);
                        holder.itemView.setClickable(true);
                        holder.llMain.setAlpha(1.0F);
                    }
                    // Accept and reject share one listener class and differ only in the last
                    // argument, 0 or 1. Both carry the request item rather than the position.
                    holder.tvAccept.setOnClickListener(new ConnectionActionListener(this, request, 0));
                    holder.tvReject.setOnClickListener(new ConnectionActionListener(this, request, 1));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    UserListForDeviceControlByMeAdapter$ConnectionViewHolder holder = (UserListForDeviceControlByMeAdapter$ConnectionViewHolder) viewHolder;
                    // In this mode the list element is itself the user, with no request wrapper.
                    UserInfo user = (UserInfo) items.get(position);
                    holder.tvName.setText("" + user.getNickName());
                    holder.tvFeel.setText("" + AppUtils.getFeelLabel(activity, user.getFeel()));
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    Glide.with(activity).load(user.getAvatar())
                            .placeholder(2131231437).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivProfile);
                    if (user.getIsExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
                    }
                    if (user.getSubscription() != null && user.getSubscription().getPlanName() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    // Singular label for exactly one device, plural otherwise
                    if (user.getListLoveDevices() != null && user.getListLoveDevices().size() > 0) {
                        if (user.getListLoveDevices().size() == 1) {
                            holder.tvDevicesCount.setText(user.getListLoveDevices().size() + " " + activity.getString(2131951861));
                        } else {
                            holder.tvDevicesCount.setText(user.getListLoveDevices().size() + " " + activity.getString(2131951866));
                        }
                    } else {
                        // A null or empty device list shows a count of 0 with the same string as
                        // the plural case.
                        holder.tvDevicesCount.setText("0 " + activity.getString(2131951866));
                    }
                    if (user.getIsBlocked() == 1) {
                        holder.ivBlockIcon.setVisibility(View.VISIBLE);
                        holder.llMain.setEnabled(false);
                        holder.itemView.setClickable(false);
                        holder.llMain.setAlpha(0.6F);
                    } else {
                        holder.ivBlockIcon.setVisibility(View.GONE);
                        holder.llMain.setEnabled(true);
                        holder.itemView.setClickable(true);
                        holder.llMain.setAlpha(1.0F);
                    }
                    // Here the whole row is the tap target, and it passes this adapter, the user
                    // and 1 to the navigation listener.
                    holder.itemView.setOnClickListener(new NavigationClickListener(this, user, 1));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count items the same way; the switch only mirrors the other methods.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
}
