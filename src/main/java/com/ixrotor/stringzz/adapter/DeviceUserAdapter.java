package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrotor.stringzz.activity.lovense.PassControlActivity;
import com.ixrotor.stringzz.model.ConnectionRecord;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import app.dispatch.ClickHandler;
import app.listeners.ListFilter;

import f0.C_2;
import f0.b0_2;

import java.util.ArrayList;

// Mode 0 lists users not yet asked for device control; any other mode lists requests already sent.
public abstract class DeviceUserAdapter extends C_2 implements Filterable {

    /**
     * Fixed at construction; it decides the holder type, the element type in filteredUsers and
     * which filter getFilter returns.
     */
    public final int mode;
    public PassControlActivity activity;
    /**
     * Must be set before binding; only its user type is read, and a null here ends the bind in the
     * catch.
     */
    public UserInfo currentUser;
    public ArrayList allUsers;
    /**
     * Rows come only from this list, not allUsers: UserInfo elements in mode 0, ConnectionRecord
     * elements otherwise.
     */
    public ArrayList filteredUsers;

    public DeviceUserAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final b0_2 g(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Inflated without a parent, as in the other mode, so XML layout attributes on the
                // row root are not applied.
                View view = LayoutInflater.from(activity).inflate(2131558617, null, false);
                NonRequestedUsersForDeviceAdapter$ConnectionViewHolder holder = new NonRequestedUsersForDeviceAdapter$ConnectionViewHolder(view);
                ButterKnife.a(view, holder);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(activity).inflate(2131558618, null, false);
                RequestedUsersForDeviceAdapter$ConnectionViewHolder holder = new RequestedUsersForDeviceAdapter$ConnectionViewHolder(view);
                ButterKnife.a(view, holder);
                return holder;
            }
        }
    }

    @Override
    public final void f(b0_2 viewHolder, int position) {
        switch (mode) {
            case 0: {
                // Any failure below, including a wrong element type, is caught and printed with
                // the row only partly bound.
                try {
                    NonRequestedUsersForDeviceAdapter$ConnectionViewHolder holder = (NonRequestedUsersForDeviceAdapter$ConnectionViewHolder) viewHolder;
                    UserInfo user = (UserInfo) filteredUsers.get(position);
                    holder.tvName.setText("" + user.getName());
                    holder.tvFeel.setText("" + AppUtils.getFeelText(activity, user.getFeel()));
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    // Connection counts appear only when the current user's type is 0; INVISIBLE
                    // keeps the view's space so the row layout does not shift.
                    if (currentUser.getUserType() == 0) {
                        holder.tvConnections.setVisibility(View.VISIBLE);
                        // Exactly 1 takes the singular label; 0 and every other count take the
                        // plural.
                        if (user.getConnectionCount() == 1) {
                            holder.tvConnections.setText(user.getConnectionCount() + " " + activity.getString(2131951821));
                        } else {
                            holder.tvConnections.setText(user.getConnectionCount() + " " + activity.getString(2131951826));
                        }
                    } else {
                        holder.tvConnections.setVisibility(View.INVISIBLE);
                    }
                    if (user.getSubscription() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(AppUtils.getSubscriptionIcon(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    // Only 1 marks a favorite; any other value shows the other icon.
                    if (user.getFavorite() == 1) {
                        holder.ivFavorite.setImageResource(2131231349);
                    } else {
                        holder.ivFavorite.setImageResource(2131231350);
                    }
                    ((RequestBuilder) ((RequestBuilder) Glide.b(activity).b(activity).n(user.getProfileImage())
                            .l(2131231437)).e(Q0.o_2.b)).C(holder.ivProfile);
                    if (user.getExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
                    }
                    // When blocked, the row is disabled, unclickable and at 60% opacity; the other
                    // branch resets all three for a holder last bound to a blocked user.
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
                    // Only the request button carries a listener; it is handed the user with code
                    // 24.
                    holder.tvControlRequest.setOnClickListener(new ClickHandler(this, 24, user));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    RequestedUsersForDeviceAdapter$ConnectionViewHolder holder = (RequestedUsersForDeviceAdapter$ConnectionViewHolder) viewHolder;
                    ConnectionRecord request = (ConnectionRecord) filteredUsers.get(position);
                    // The user comes directly from the record here, not through getRequest() as in
                    // ConnectionAdapter.
                    UserInfo user = ((ConnectionRecord) filteredUsers.get(position)).getUser();
                    holder.tvName.setText("" + user.getName());
                    holder.tvFeel.setText("" + AppUtils.getFeelText(activity, user.getFeel()));
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    if (currentUser.getUserType() == 0) {
                        holder.tvConnections.setVisibility(View.VISIBLE);
                        if (user.getConnectionCount() == 1) {
                            holder.tvConnections.setText(user.getConnectionCount() + " " + activity.getString(2131951821));
                        } else {
                            holder.tvConnections.setText(user.getConnectionCount() + " " + activity.getString(2131951826));
                        }
                    } else {
                        holder.tvConnections.setVisibility(View.INVISIBLE);
                    }
                    if (user.getSubscription() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(AppUtils.getSubscriptionIcon(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    if (user.getFavorite() == 1) {
                        holder.ivFavorite.setImageResource(2131231349);
                    } else {
                        holder.ivFavorite.setImageResource(2131231350);
                    }
                    ((RequestBuilder) ((RequestBuilder) Glide.b(activity).b(activity).n(user.getProfileImage())
                            .l(2131231437)).e(Q0.o_2.b)).C(holder.ivProfile);
                    if (user.getExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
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
                    // Cancelling passes the whole ConnectionRecord, not just its user, with code
                    // 29.
                    holder.tvCancelRequest.setOnClickListener(new ClickHandler(this, 29, request));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final int a() {
        // Both modes count filteredUsers, so a filter that leaves it empty shows no rows.
        switch (mode) {
            case 0:
                return filteredUsers.size();
            default:
                return filteredUsers.size();
        }
    }

    @Override
    public final Filter getFilter() {
        // A new filter is created on every call; the two modes differ only in the number passed to
        // it.
        switch (mode) {
            case 0:
                return new ListFilter(this, 4);
            default:
                return new ListFilter(this, 6);
        }
    }
}
