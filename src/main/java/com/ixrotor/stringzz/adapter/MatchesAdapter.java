package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.MatchesActionHandler;
import com.ixrotor.stringzz.activity.MatchesActivity;
import com.ixrotor.stringzz.model.Keyword;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import app.listeners.ListFilter;
import app.listeners.UserActionClickListener;

import f0.C_2;
import f0.b0_2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * allItems holds the full set and filteredItems the rows shown. Positions and the count always
 * refer to filteredItems.
 */
public final class MatchesAdapter extends C_2 implements Filterable {
    public ArrayList allItems;
    public MatchesActivity activity;
    public ArrayList filteredItems;
    public MatchesActionHandler actionListener;
    public long lastVisitTime;

    @Override
    public final b0_2 g(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(2131558595, (ViewGroup) null, false);
        MatchesAdapter$ProposedMatchViewHolder proposedMatchViewHolder = new MatchesAdapter$ProposedMatchViewHolder(view);
        ButterKnife.a(view, proposedMatchViewHolder);
        return proposedMatchViewHolder;
    }

    @Override
    public final void f(b0_2 viewHolder, int i) {
        Context applicationContext = this.activity;
        try {
            MatchesAdapter$ProposedMatchViewHolder holder = (MatchesAdapter$ProposedMatchViewHolder) viewHolder;
            final UserInfo item = (UserInfo) this.filteredItems.get(i);
            holder.tvName.setText("" + item.getUserName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(applicationContext, item.getFeel()));
            // birth date is stored as yyyy-MM-dd
            Calendar instance = Calendar.getInstance();
            // For "1990-07-15", year is 1990, month 7 becomes Calendar index 6 because MONTH is
            // zero-based, and day is 15. A shorter or non-numeric date throws and ends binding for
            // this row.
            String year = item.getBirthDate().substring(0, 4);
            String day = item.getBirthDate().substring(8, 10);
            String month = item.getBirthDate().substring(5, 7);
            instance.set(Calendar.YEAR, Integer.parseInt(year));
            instance.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            instance.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

            // Age is computed here from the birth date instead of being read from the model.
            String ageText = this.activity.getString(2131951662) + " " + AppUtils.getAge(instance);
            holder.tvAge.setText("" + ageText);
            holder.tvCity.setText("" + item.getCity());
            holder.tvMatchPercentage.setText(item.getMatchPercentage() + "%");
            // Exactly 1 takes one string resource; 0 and every other count take the other.
            if (item.getConnectionCount() == 1) {
                holder.tvConnections.setText(item.getConnectionCount() + " " + this.activity.getString(2131951821));
            } else {
                holder.tvConnections.setText(item.getConnectionCount() + " " + this.activity.getString(2131951826));
            }
            String str = "";
            // Reads the first three keywords. Fewer than three throws, so the keyword text, badges
            // and listeners below are not set for this row.
            for (int i4 = 0; i4 < 3; i4++) {
                if (i4 != 0) str = str + ", ";
                str = str + ((Keyword) item.getKeywords().get(i4)).getName();
            }

            // Equal values count as new. Both are compared as raw longs with no unit conversion.
            if (this.lastVisitTime <= item.getCreatedAt()) {
                holder.tvNewBadge.setVisibility(View.VISIBLE);
            } else {
                holder.tvNewBadge.setVisibility(View.GONE);
            }

            if (item.getIsBlocked() == 1) {
                holder.ivChat.setVisibility(View.INVISIBLE);
            } else {
                holder.ivChat.setVisibility(View.VISIBLE);
            }

            // A null subscription or an empty plan name hides the icon. A null plan name throws
            // and is caught.
            if (item.getSubscription() != null) {
                if (!item.getSubscription().getPlanName().isEmpty()) {
                    holder.ivSubscription.setVisibility(View.VISIBLE);
                    holder.ivSubscription.setImageResource(AppUtils.getSubscriptionIcon(item.getSubscription().getPlanName()));

                } else {
                    holder.ivSubscription.setVisibility(View.GONE);
                }
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }

            holder.ivChat.setOnClickListener(new UserActionClickListener(this, item, 1));
            holder.tvMatchKeywords.setText(str);
            // Only status 1 takes the first text and background; any other value takes the second.
            if (item.getProposalStatus() == 1) {
                holder.tvPropose.setText(this.activity.getString(2131952390));
                holder.tvPropose.setBackgroundResource(2131230897);

            } else {
                holder.tvPropose.setText(this.activity.getString(2131952394));
                holder.tvPropose.setBackgroundResource(2131230901);
            }

            if (item.getIsFavorite() == 1) {
                holder.ivFavorite.setImageResource(2131231349);
            } else {
                holder.ivFavorite.setImageResource(2131231350);
            }
            // The percentage string must be a plain integer: "85" gives progress 85, while "85.5"
            // throws.
            holder.matchProgress.setProgress(Integer.parseInt(item.getMatchPercentage()));
            ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(applicationContext).b(applicationContext)
                    .n(item.getProfileImage()).l(2131231437)).C(holder.ivProfile);
            holder.ivOptions.setOnClickListener(new UserActionClickListener(this, item, 2));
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
                // The propose listener is attached only for unblocked users.
                holder.tvPropose.setOnClickListener(new UserActionClickListener(this, item, 3));
            }

            holder.ivProfile.setOnClickListener(new UserActionClickListener(this, item, 4));
            holder.tvName.setOnClickListener(new UserActionClickListener(this, item, 5));
            holder.ivFavorite.setOnClickListener(new UserActionClickListener(this, item, 6));
            holder.llMatch.setOnClickListener(new UserActionClickListener(this, item, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Filter getFilter() {
        return new ListFilter(this, 2);
    }

    @Override
    public final int a() {
        return filteredItems.size();
    }
}
