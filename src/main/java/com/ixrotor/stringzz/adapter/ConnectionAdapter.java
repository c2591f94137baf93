package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrotor.stringzz.activity.OperateDevicesActivity;
import com.ixrotor.stringzz.model.ConnectionRecord;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import listeners.ConnectionActionListener;
import app.listeners.NavigationClickListener;

import f0.C_2;
import f0.b0_2;

import java.util.ArrayList;

// Mode 0 lists new device control requests; any other mode lists users whose devices are controlled.
public abstract class ConnectionAdapter extends C_2 {
    /**
     * Fixed at construction; g, f and a all branch on it, so the holder type and the element type
     * in items must match it for the adapter's lifetime.
     */
    public final int mode;
    /**
     * activity and items are not set in the constructor; both must be assigned before any row is
     * inflated or bound.
     */
    public OperateDevicesActivity activity;
    /**
     * Holds ConnectionRecord elements in mode 0 and UserInfo elements in any other mode.
     */
    public ArrayList items;

    public ConnectionAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final b0_2 g(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // No parent is passed to inflate, so the row root's XML layout attributes are not
                // applied as layout params.
                View view = LayoutInflater.from(activity).inflate(2131558599, null, false);
                NewRequestsForDeviceAdapter$ConnectionViewHolder holder = new NewRequestsForDeviceAdapter$ConnectionViewHolder(view);
                ButterKnife.a(view, holder);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(activity).inflate(2131558616, null, false);
                UserListForDeviceControlByMeAdapter$ConnectionViewHolder holder = new UserListForDeviceControlByMeAdapter$ConnectionViewHolder(view);
                ButterKnife.a(view, holder);
                return holder;
            }
        }
    }

    @Override
    public final void f(b0_2 viewHolder, int position) {
        switch (mode) {
            case 0: {
                // A wrong element type or a null anywhere below is caught and printed, leaving the
                // row with only the views set so far.
                try {
                    NewRequestsForDeviceAdapter$ConnectionViewHolder holder = (NewRequestsForDeviceAdapter$ConnectionViewHolder) viewHolder;
                    ConnectionRecord request = (ConnectionRecord) items.get(position);
                    UserInfo user = ((ConnectionRecord) items.get(position)).getRequest().getUser();
                    holder.tvName.setText("" + user.getName());
                    holder.tvFeel.setText("" + AppUtils.getFeelText(activity, user.getFeel()));
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    ((RequestBuilder) ((RequestBuilder) Glide.b(activity).b(activity).n(user.getProfileImage())
                            .l(2131231437)).e(Q0.o_2.b)).C(holder.ivProfile);
                    // Each flag sets its view in both branches so no state from an earlier bind of
                    // this holder survives.
                    if (user.getExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
                    }
                    if (user.getSubscription() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(AppUtils.getSubscriptionIcon(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    // A blocked user's row is disabled, made unclickable and dimmed to 60%
                    // opacity; any other value restores all three.
                    if (user.getBlocked() == 1) {
                        holder.ivBlockIcon.setVisibility(View.VISIBLE);
                        holder.llMain.setEnabled(false);
                        holder.a.setClickable(false);
                        holder.llMain.setAlpha(0.6F);
                    } else {
                        holder.ivBlockIcon.setVisibility(View.GONE);
                        holder.llMain.setEnabled(true);
                        holder.a.setClickable(true);
                        holder.llMain.setAlpha(1.0F);
                    }
                    // Accept and reject get the same request; the last argument, 0 or 1, is the
                    // only thing that tells the two listeners apart.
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
                    // In this mode each element is the user itself, not a ConnectionRecord.
                    UserInfo user = (UserInfo) items.get(position);
                    holder.tvName.setText("" + user.getName());
                    holder.tvFeel.setText("" + AppUtils.getFeelText(activity, user.getFeel()));
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    ((RequestBuilder) ((RequestBuilder) Glide.b(activity).b(activity).n(user.getProfileImage())
                            .l(2131231437)).e(Q0.o_2.b)).C(holder.ivProfile);
                    if (user.getExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
                    }
                    if (user.getSubscription() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(AppUtils.getSubscriptionIcon(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    // Singular label for exactly one device, plural otherwise
                    if (user.getDevices() != null && user.getDevices().size() > 0) {
                        if (user.getDevices().size() == 1) {
                            holder.tvDevicesCount.setText(user.getDevices().size() + " " + activity.getString(2131951861));
                        } else {
                            holder.tvDevicesCount.setText(user.getDevices().size() + " " + activity.getString(2131951866));
                        }
                    } else {
                        // A null or empty device list shows "0" with the plural label, the same
                        // label used for counts above one.
                        holder.tvDevicesCount.setText("0 " + activity.getString(2131951866));
                    }
                    if (user.getBlocked() == 1) {
                        holder.ivBlockIcon.setVisibility(View.VISIBLE);
                        holder.llMain.setEnabled(false);
                        holder.a.setClickable(false);
                        holder.llMain.setAlpha(0.6F);
                    } else {
                        holder.ivBlockIcon.setVisibility(View.GONE);
                        holder.llMain.setEnabled(true);
                        holder.a.setClickable(true);
                        holder.llMain.setAlpha(1.0F);
                    }
                    // Unlike mode 0, the whole row carries the listener, and it receives the user
                    // rather than a request.
                    holder.a.setOnClickListener(new NavigationClickListener(this, user, 1));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final int a() {
        // Both modes count the same list, so the row count is always items.size().
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
}
