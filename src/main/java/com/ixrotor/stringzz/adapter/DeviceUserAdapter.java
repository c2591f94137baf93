/*
 * Fills a searchable RecyclerView of users for handing over device control, with layout, holder
 * type, item type and button action all chosen by the final mode field. Callers must set activity,
 * currentUser and filteredUsers before the list is shown. Binding and the item count read only
 * filteredUsers, and getFilter supplies a ListFilter built from this adapter and a mode-specific
 * code. In mode 0 each entry is a user with a button that sends a control request; otherwise each
 * entry wraps a user in a request record, and the button cancels that request. Both modes render
 * the user in the same way, including a connection count whose visibility depends on currentUser.
 */
package com.ixrotor.stringzz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrotor.stringzz.activity.lovense.PassControlActivity;
import com.ixrotor.stringzz.model.LovenseDeviceDetailsWithUserInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import app.dispatch.ClickHandler;
import app.listeners.ListFilter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Mode 0 lists users not yet asked for device control; any other mode lists requests already sent.
public abstract class DeviceUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public final int mode;
    /**
     * Serves as the context for inflating, string lookups and Glide in every bind.
     */
    public PassControlActivity activity;
    /**
     * Its user type is read on every bind to decide whether connection counts appear, so it must
     * be set before the first bind.
     */
    public UserInfo currentUser;
    public ArrayList allUsers;
    /**
     * Entries are UserInfo in mode 0 and LovenseDeviceDetailsWithUserInfo otherwise. Adapter
     * positions index this list directly.
     */
    public ArrayList filteredUsers;

    /**
     * Only mode is set here; the public fields stay null until the caller assigns them.
     */
    public DeviceUserAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Inflated without a parent, then bound with ButterKnife so the holder's view
                // fields exist before binding reads them. The other mode does the same with its
                // own layout.
                View view = LayoutInflater.from(activity).inflate(2131558617, null, false);
                NonRequestedUsersForDeviceAdapter$ConnectionViewHolder holder = new NonRequestedUsersForDeviceAdapter$ConnectionViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(activity).inflate(2131558618, null, false);
                RequestedUsersForDeviceAdapter$ConnectionViewHolder holder = new RequestedUsersForDeviceAdapter$ConnectionViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                // Any exception during binding, such as a wrong element type, is printed, and the
                // row keeps what was set up to that point.
                try {
                    NonRequestedUsersForDeviceAdapter$ConnectionViewHolder holder = (NonRequestedUsersForDeviceAdapter$ConnectionViewHolder) viewHolder;
                    UserInfo user = (UserInfo) filteredUsers.get(position);
                    holder.tvName.setText("" + user.getNickName());
                    holder.tvFeel.setText("" + AppUtils.getFeelLabel(activity, user.getFeel()));
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    // Only a viewer whose user type is 0 sees connection counts. Other viewers get
                    // INVISIBLE rather than GONE, so the text keeps its space and the row layout
                    // does not shift.
                    if (currentUser.getUserType() == 0) {
                        holder.tvConnections.setVisibility(View.VISIBLE);
                        // Exactly 1 uses the singular string. Both 0 and 5 use the plural one,
                        // giving "0 " or "5 " followed by that string.
                        if (user.getMyConnectionCount() == 1) {
                            holder.tvConnections.setText(user.getMyConnectionCount() + " " + activity.getString(2131951821));
                        } else {
                            holder.tvConnections.setText(user.getMyConnectionCount() + " " + activity.getString(2131951826));
                        }
                    } else {
                        holder.tvConnections.setVisibility(View.INVISIBLE);
                    }
                    // The subscription icon shows only for a subscription whose plan name is
                    // non-empty, and that plan name picks the icon.
                    if (user.getSubscription() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    // A favorite flag of 1 picks one image and any other value picks the other.
                    // Both branches set an image, so a recycled row never keeps the previous
                    // user's state.
                    if (user.getIsFavorite() == 1) {
                        holder.ivFavorite.setImageResource(2131231349);
                    } else {
                        holder.ivFavorite.setImageResource(2131231350);
                    }
                    // Disk caching is off, so the avatar is fetched again on each bind unless it
                    // is held in memory.
                    Glide.with(activity).load(user.getAvatar())
                            .placeholder(2131231437).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivProfile);
                    if (user.getIsExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
                    }
                    // Blocked users are dimmed to 60% opacity and disabled; the else branch
                    // restores the defaults for recycled holders.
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
                    // The request button hands this adapter, action code 24 and the user to the
                    // shared click handler.
                    holder.tvControlRequest.setOnClickListener(new ClickHandler(this, 24, user));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    RequestedUsersForDeviceAdapter$ConnectionViewHolder holder = (RequestedUsersForDeviceAdapter$ConnectionViewHolder) viewHolder;
                    LovenseDeviceDetailsWithUserInfo request = (LovenseDeviceDetailsWithUserInfo) filteredUsers.get(position);
                    // Both values come from the same position; the cancel action below receives
                    // the whole request record, not just the user.
                    UserInfo user = ((LovenseDeviceDetailsWithUserInfo) filteredUsers.get(position)).getUserInfo();
                    holder.tvName.setText("" + user.getNickName());
                    holder.tvFeel.setText("" + AppUtils.getFeelLabel(activity, user.getFeel()));
                    holder.tvAge.setText(activity.getString(2131951662) + " " + user.getAge());
                    holder.tvCity.setText("" + user.getCity());
                    // Same connection-count rule as in mode 0: only user type 0 sees the count,
                    // with the singular string for exactly one.
                    if (currentUser.getUserType() == 0) {
                        holder.tvConnections.setVisibility(View.VISIBLE);
                        if (user.getMyConnectionCount() == 1) {
                            holder.tvConnections.setText(user.getMyConnectionCount() + " " + activity.getString(2131951821));
                        } else {
                            holder.tvConnections.setText(user.getMyConnectionCount() + " " + activity.getString(2131951826));
                        }
                    } else {
                        holder.tvConnections.setVisibility(View.INVISIBLE);
                    }
                    if (user.getSubscription() != null && user.getSubscription().getPlanName().length() > 0) {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(user.getSubscription().getPlanName()));
                    } else {
                        holder.ivSubscription.setVisibility(View.GONE);
                    }
                    if (user.getIsFavorite() == 1) {
                        holder.ivFavorite.setImageResource(2131231349);
                    } else {
                        holder.ivFavorite.setImageResource(2131231350);
                    }
                    Glide.with(activity).load(user.getAvatar())
                            .placeholder(2131231437).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivProfile);
                    if (user.getIsExclusive() == 1) {
                        holder.ivExclusive.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivExclusive.setVisibility(View.GONE);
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
                    // The cancel button passes action code 29 together with the request record.
                    holder.tvCancelRequest.setOnClickListener(new ClickHandler(this, 29, request));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count the filtered list, so the count shrinks as a filter narrows it.
        switch (mode) {
            case 0:
                return filteredUsers.size();
            default:
                return filteredUsers.size();
        }
    }

    @Override
    public final Filter getFilter() {
        // Each call returns a new ListFilter tied to this adapter, with code 4 in mode 0 and 6
        // otherwise.
        switch (mode) {
            case 0:
                return new ListFilter(this, 4);
            default:
                return new ListFilter(this, 6);
        }
    }
}
