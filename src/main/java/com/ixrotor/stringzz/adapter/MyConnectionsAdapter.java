package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.ActionDispatcher;
import com.ixrotor.stringzz.activity.MyConnectionsActivity;
import com.ixrotor.stringzz.model.Keyword;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import app.listeners.ListFilter;
import app.listeners.MyConnectionsClickListener;

import f0.C_2;
import f0.b0_2;

import java.util.ArrayList;

/**
 * allItems holds the full set and filteredItems the rows shown. Positions and the count always
 * refer to filteredItems.
 */
public final class MyConnectionsAdapter extends C_2 implements Filterable {
    public ArrayList allItems;
    public UserInfo currentProfile;
    public MyConnectionsActivity activity;
    public ActionDispatcher listener;
    public ArrayList filteredItems;

    @Override
    public final b0_2 g(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(2131558597, (ViewGroup) null, false);
        MyConnectionsAdapter$ConnectionViewHolder connectionViewHolder = new MyConnectionsAdapter$ConnectionViewHolder(view);
        ButterKnife.a(view, connectionViewHolder);
        return connectionViewHolder;
    }

    @Override
    public final void f(b0_2 viewHolder, int i) {
        Context applicationContext = this.activity;
        try {
            MyConnectionsAdapter$ConnectionViewHolder holder = (MyConnectionsAdapter$ConnectionViewHolder) viewHolder;
            final UserInfo item = (UserInfo) this.filteredItems.get(i);
            holder.tvName.setText("" + item.getUserName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(applicationContext, item.getFeel()));
            // Age is read precomputed from the model here.
            String ageText = this.activity.getString(2131951662) + " " + item.getAge();
            holder.tvAge.setText(ageText);
            holder.tvCity.setText("" + item.getCity());
            holder.tvMatchPercentage.setText(item.getMatchPercentage() + "%");

            // currentProfile must be set before binding, because a null profile throws and ends
            // this row. Hiding uses INVISIBLE, so the row keeps its space.
            if (currentProfile.getHideConnections() == 0) {
                holder.tvConnections.setVisibility(View.VISIBLE);
                // Exactly 1 takes one string resource; 0 and every other count take the other.
                if (item.getConnectionCount() == 1) {
                    holder.tvConnections.setText(item.getConnectionCount() + " " + activity.getString(2131951821));
                } else {
                    holder.tvConnections.setText(item.getConnectionCount() + " " + activity.getString(2131951826));
                }
            } else {
                holder.tvConnections.setVisibility(View.INVISIBLE);
            }

            String str = "";
            // Reads the first three keywords. Fewer than three throws, so everything below is not
            // set for this row.
            for (int i2 = 0; i2 < 3; i2++) {
                if (i2 != 0) {
                    str = str + ", ";
                }
                str = str + ((Keyword) item.getKeywords().get(i2)).getName();
            }
            holder.tvMatchKeywords.setText(str);

            if (item.getIsFavorite() == 1) {
                holder.ivFavorite.setImageResource(2131231349);
            } else {
                holder.ivFavorite.setImageResource(2131231350);
            }
            // The percentage string must be a plain integer, for example "85" gives 85.
            holder.matchProgress.setProgress(Integer.parseInt(item.getMatchPercentage()));
            ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(applicationContext).b(applicationContext)
                    .n(item.getProfileImage()).l(2131231437)).e(Q0.o_2.b)).C(holder.ivProfile);

            // INVISIBLE keeps the chat icon's space for blocked users.
            if (item.getIsBlocked() == 1) {
                holder.ivChat.setVisibility(View.INVISIBLE);
            } else {
                holder.ivChat.setVisibility(View.VISIBLE);
            }

            holder.ivChat.setOnClickListener(new MyConnectionsClickListener(this, item, 0));
            holder.ivOptions.setOnClickListener(new MyConnectionsClickListener(this, item, 1));
            holder.ivFavorite.setOnClickListener(new MyConnectionsClickListener(this, item, 2));

            if (item.getIsExclusive() == 1) {
                holder.ivExclusive.setVisibility(View.VISIBLE);
            } else {
                holder.ivExclusive.setVisibility(View.GONE);
            }

            // Blocked rows are disabled, made non-clickable and dimmed to 60% opacity. The else
            // branch restores every property.
            if (item.getIsBlocked() == 1) {
                holder.ivBlockIcon.setVisibility(View.VISIBLE);
                holder.llMain.setEnabled(false);
                holder.a.setClickable(false);
                holder.llMain.setAlpha(0.6f);
            } else {
                holder.ivBlockIcon.setVisibility(View.GONE);
                holder.llMain.setEnabled(true);
                holder.a.setClickable(true);
                holder.llMain.setAlpha(1.0f);
            }

            // A null subscription or an empty plan name hides the icon. A null plan name throws
            // and is caught.
            if (item.getSubscription() != null) {
                if (!item.getSubscription().getPlanName().isEmpty()) {
                    holder.ivSubscription.setVisibility(View.VISIBLE);
                    holder.ivSubscription.setImageResource(AppUtils.getSubscriptionIcon((item.getSubscription().getPlanName())));
                } else {
                    holder.ivSubscription.setVisibility(View.GONE);
                }
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }
            holder.ivProfile.setOnClickListener(new MyConnectionsClickListener(this, item, 3));
            holder.tvName.setOnClickListener(new MyConnectionsClickListener(this, item, 4));
            holder.ivFavorite.setOnClickListener(new MyConnectionsClickListener(this, item, 5));
            holder.llMatch.setOnClickListener(new MyConnectionsClickListener(this, item, 6));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Filter getFilter() {
        return new ListFilter(this, 3);
    }

    @Override
    public final int a() {
        return filteredItems.size();
    }
}
