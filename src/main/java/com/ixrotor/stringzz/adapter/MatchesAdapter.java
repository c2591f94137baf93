/*
 * Shows a filterable list of candidate users. Each row carries the name, a feel label, an age
 * computed from the birth date, the city, the match percentage as text and as a progress bar, the
 * connection count, up to three keywords, badges and action buttons. allItems keeps the full list,
 * while filteredItems holds the rows on screen; getItemCount and onBindViewHolder read only
 * filteredItems, and getFilter returns a ListFilter built with this adapter and code 2. Every
 * tappable part gets a UserActionClickListener with the row's user and an action code. activity,
 * filteredItems and lastVisitTime have no constructor here, so they must be assigned before the
 * first bind.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.customview.CircleImageView;

import com.ixrotor.stringzz.activity.MatchesActionHandler;
import com.ixrotor.stringzz.activity.MatchesActivity;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import app.listeners.ListFilter;
import app.listeners.UserActionClickListener;

import java.util.ArrayList;
import java.util.Calendar;

public final class MatchesAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList allItems;
    public MatchesActivity activity;
    /**
     * Rows actually displayed; the positions RecyclerView passes to onBindViewHolder index into
     * this list.
     */
    public ArrayList filteredItems;
    public MatchesActionHandler actionListener;
    /**
     * A user whose creation timestamp is at or after this value gets the new badge, so both must
     * use the same time unit.
     */
    public long lastVisitTime;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, then ButterKnife.bind fills the holder's view fields before
        // RecyclerView ever sees it.
        View view = LayoutInflater.from(this.activity).inflate(2131558595, (ViewGroup) null, false);
        ProposedMatchViewHolder proposedMatchViewHolder = new ProposedMatchViewHolder(view);
        ButterKnife.bind(proposedMatchViewHolder, view);
        return proposedMatchViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Context applicationContext = this.activity;
        try {
            ProposedMatchViewHolder holder = (ProposedMatchViewHolder) viewHolder;
            // A position outside filteredItems throws IndexOutOfBoundsException, which the catch
            // absorbs, leaving the recycled row's old content.
            final UserInfo item = (UserInfo) this.filteredItems.get(i);
            holder.tvName.setText("" + item.getNickName());
            // The empty-string prefix shows a null label or nickname as "null" instead of
            // throwing.
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(applicationContext, item.getFeel()));
            // birth date is stored as yyyy-MM-dd
            Calendar instance = Calendar.getInstance();
            // Example: "1990-07-15" gives year 1990, month 07 and day 15; a null or shorter string
            // throws, and every binding after this line is skipped for the row.
            String year = item.getBirthdate().substring(0, 4);
            String day = item.getBirthdate().substring(8, 10);
            String month = item.getBirthdate().substring(5, 7);
            // Calendar.getInstance starts at the current moment, and only year, month and day are
            // replaced, so the time of day stays the current one.
            instance.set(Calendar.YEAR, Integer.parseInt(year));
            // Calendar months count from 0, so July, read as 7, is stored as 6.
            instance.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            instance.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

            String ageText = this.activity.getString(2131951662) + " " + AppUtils.getAge(instance);
            holder.tvAge.setText("" + ageText);
            holder.tvCity.setText("" + item.getCity());
            holder.tvMatchPercentage.setText(item.getMatchPercent() + "%");
            // Exactly one connection uses the first string resource; zero and every other count
            // use the second.
            if (item.getMyConnectionCount() == 1) {
                holder.tvConnections.setText(item.getMyConnectionCount() + " " + this.activity.getString(2131951821));
            } else {
                holder.tvConnections.setText(item.getMyConnectionCount() + " " + this.activity.getString(2131951826));
            }
            String str = "";
            // Reads up to the first three keywords.
            for (int i4 = 0; i4 < 3 && i4 < item.getListKeywords().size(); i4++) {
                // The separator goes before every keyword but the first, so keywords a, b, c yield
                // "a, b, c", and an empty keyword list yields an empty string.
                if (i4 != 0) str = str + ", ";
                str = str + ((KeywordInfo) item.getListKeywords().get(i4)).getKeyword();
            }

            // The comparison is <=, so equal timestamps still count as new: with lastVisitTime
            // 1000, a user created at 1000 shows the badge and one created at 999 hides it.
            if (this.lastVisitTime <= item.getCreatedAtTimeStamp()) {
                holder.tvNewBadge.setVisibility(View.VISIBLE);
            } else {
                holder.tvNewBadge.setVisibility(View.GONE);
            }

            if (item.getIsBlocked() == 1) {
                // INVISIBLE rather than GONE keeps the chat icon's space, so the row layout does
                // not shift for blocked users.
                holder.ivChat.setVisibility(View.INVISIBLE);
            } else {
                holder.ivChat.setVisibility(View.VISIBLE);
            }

            // A null subscription or a null or empty plan name hides the icon.
            if (item.getSubscription() != null) {
                if (item.getSubscription().getPlanName() != null && !item.getSubscription().getPlanName().isEmpty()) {
                    holder.ivSubscription.setVisibility(View.VISIBLE);
                    holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(item.getSubscription().getPlanName()));

                } else {
                    holder.ivSubscription.setVisibility(View.GONE);
                }
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }

            holder.ivChat.setOnClickListener(new UserActionClickListener(this, item, 1));
            holder.tvMatchKeywords.setText(str);
            // Proposed state 1 switches both the label and the background of the propose button;
            // any other value uses the other pair.
            if (item.getIsProposed() == 1) {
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
            // The match percent is a string, so a value that is not numeric throws here and skips
            // the avatar load and every listener set after this line.
            holder.matchProgress.setProgress(Integer.parseInt(item.getMatchPercent()));
            Glide.with(applicationContext).load(item.getAvatar()).placeholder(2131231437).into(holder.ivProfile);
            holder.ivOptions.setOnClickListener(new UserActionClickListener(this, item, 2));
            // Blocked rows drop the propose listener and unblocked rows attach a new one; both
            // branches set every property because recycled holders keep the state of their
            // previous row.
            if (item.getIsBlocked() == 1) {
                holder.ivBlockIcon.setVisibility(View.VISIBLE);
                holder.tvPropose.setOnClickListener(null);
                holder.llMain.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.llMain.setAlpha(0.6f);
            } else {
                holder.ivBlockIcon.setVisibility(View.GONE);
                holder.llMain.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.llMain.setAlpha(1.0f);
                holder.tvPropose.setOnClickListener(new UserActionClickListener(this, item, 3));
            }

            // Picture, name, favorite icon and match area each send their own code, 4, 5, 6 and 0,
            // to the shared UserActionClickListener.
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
        // Each call builds a new filter bound to this adapter with code 2.
        return new ListFilter(this, 2);
    }

    @Override
    public final int getItemCount() {
        // Counts only the displayed rows, not allItems; a null filteredItems throws here.
        return filteredItems.size();
    }

    /**
     * Its public view fields are filled by ButterKnife.bind in onCreateViewHolder; the constructor
     * looks nothing up itself.
     */
    public static class ProposedMatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llMain;
        public CircleImageView ivProfile;
        public TextView tvNewBadge;
        public CircleImageView ivBlockIcon;
        public TextView tvName;
        public TextView tvAge;
        public TextView tvFeel;
        public TextView tvCity;
        public TextView tvMatchPercentage;
        public AppCompatImageView ivSubscription;
        public AppCompatImageView ivFavorite;
        public AppCompatImageView ivOptions;
        public LinearLayout llMatch;
        public AppCompatTextView tvMatchKeywords;
        public ProgressBar matchProgress;
        public TextView tvConnections;
        public AppCompatImageView ivChat;
        public TextView tvPropose;

        public ProposedMatchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
