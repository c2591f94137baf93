/*
 * One adapter class serves two user lists, chosen by the type given to the constructor: 0 for the
 * screen of users who made the domina a favorite, any other value for the matches screen. In each
 * callback, type selects the layout, the holder class (declared in DominasWhoMadeFavAdapter or
 * FavoriteMatchesAdapter), the activity class that activity is cast to, and the ListFilter
 * variant. Rows show a UserInfo's profile, match percentage, first three keywords, subscription
 * icon and blocked state. items and activity have no setter and must be assigned before the list
 * is laid out.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.activity.DominasWhoMadeFavActivity;
import com.ixrotor.stringzz.activity.MatchesActivity;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.Utils;

import app.dispatch.ClickHandler;
import app.listeners.ListFilter;
import app.listeners.MatchCardClickListener;

import java.util.ArrayList;

public final class ProposedMatchAdapter
        extends RecyclerView.Adapter
        implements Filterable {
    public Object filterState;
    public ArrayList items;
    public ArrayList allItems;
    public BaseActivity activity;
    /**
     * Fixed at construction; a type that doesn't match the hosting activity makes the casts in
     * binding and creation throw ClassCastException.
     */
    public final int type;

    public ProposedMatchAdapter(int i) {
        super();
        this.type = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseActivity activity = this.activity;
        DominasWhoMadeFavAdapter.ProposedMatchViewHolder holder;
        Context dominasWhoMadeFavActivity;
        UserInfo userInfo;

        // Type 0 lists users who made the domina a favorite, any other type lists matches.
        switch (this.type) {
            case 0:
                // This cast is outside the try, so a host that isn't a DominasWhoMadeFavActivity
                // makes onBindViewHolder throw rather than log.
                dominasWhoMadeFavActivity = (DominasWhoMadeFavActivity) activity;
                try {
                    holder = (DominasWhoMadeFavAdapter.ProposedMatchViewHolder) viewHolder;
                    userInfo = (UserInfo) this.items.get(i);

                    TextView tvName = holder.tvName;

                    tvName.setText("" + userInfo.getNickName());
                    // The feel id is turned into a string before lookup, so a feel of 2 is looked
                    // up as "2".
                    holder.tvFeel.setText("" + Utils.getFeelByID(dominasWhoMadeFavActivity, "" + userInfo.getFeel()));
                    // Age follows a label string and a space.
                    holder.tvAge.setText(dominasWhoMadeFavActivity.getString(2131951662) + " " + userInfo.getAge());
                    holder.tvCity.setText("" + userInfo.getCity());
                    holder.tvMatchPercentage.setText(userInfo.getMatchPercent() + "%");
                    String str = "";
                    // Joins up to the first three keyword names, e.g. "a, b, c".
                    for (int index = 0; index < 3 && index < userInfo.getListKeywords().size(); index++) {
                        if (index != 0) {
                            str = str + ", ";
                        }
                        str = str + ((KeywordInfo) userInfo.getListKeywords().get(index)).getKeyword();
                    }
                    // This list never shows the new badge, and the propose button always has the
                    // same text and background.
                    holder.tvNewBadge.setVisibility(8);
                    holder.tvMatchKeywords.setText(str);
                    holder.tvPropose.setText(dominasWhoMadeFavActivity.getString(2131952365));
                    holder.tvPropose.setBackgroundResource(2131230887);
                    // A subscription counts only when its plan name is non-empty; the icon is then
                    // looked up by that name.
                    if (userInfo.getSubscription() == null || userInfo.getSubscription().getPlanName() == null || userInfo.getSubscription().getPlanName().length() <= 0) {
                        holder.ivSubscription.setVisibility(8);
                    } else {
                        holder.ivSubscription.setVisibility(0);
                        holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(userInfo.getSubscription().getPlanName()));
                    }
                    // getMatchPercent is a string: shown with "%" above and parsed here for the
                    // bar. A non-numeric value throws, the catch logs it, and the avatar, options
                    // listener and blocked state keep the recycled row's old values.
                    holder.matchProgress.setProgress(Integer.parseInt(userInfo.getMatchPercent()));
                    Glide.with(dominasWhoMadeFavActivity).load(userInfo.getAvatar()).placeholder(2131231437).into(holder.ivProfile);
                    // ClickHandler code 17 with this user handles the options tap.
                    holder.ivOptions.setOnClickListener(new ClickHandler(this, 17, userInfo));
                    // Blocked users are dimmed and not clickable.
                    if (userInfo.getIsBlocked() == 1) {
                        holder.ivBlockIcon.setVisibility(0);
                        holder.llMain.setEnabled(false);
                        holder.itemView.setClickable(false);
                        holder.llMain.setAlpha(0.6f);
                    } else {
                        holder.ivBlockIcon.setVisibility(8);
                        holder.llMain.setEnabled(true);
                        holder.itemView.setClickable(true);
                        holder.llMain.setAlpha(1.0f);
                    }
                    DominasWhoMadeFavAdapter.ProposedMatchViewHolder finalHolder = holder;
                    finalHolder.ivProfile.setOnClickListener(v -> { });

                    holder.tvName.setOnClickListener(v -> { });

                    holder.llMatch.setOnClickListener(v -> { });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // The matches branch casts outside the try as well, so a host that isn't a
                // MatchesActivity throws here.
                Context matchesActivity = (MatchesActivity) activity;
                try {
                    FavoriteMatchesAdapter.ProposedMatchViewHolder matchHolder = (FavoriteMatchesAdapter.ProposedMatchViewHolder) viewHolder;
                    UserInfo matchUser = (UserInfo) this.items.get(i);
                    TextView tvName = matchHolder.tvName;
                    tvName.setText("" + matchUser.getNickName());
                    matchHolder.tvFeel.setText("" + Utils.getFeelByID(matchesActivity, "" + matchUser.getFeel()));
                    matchHolder.tvAge.setText(matchesActivity.getString(2131951662) + " " + matchUser.getAge());
                    matchHolder.tvCity.setText("" + matchUser.getCity());
                    matchHolder.tvMatchPercentage.setText(matchUser.getMatchPercent() + "%");
                    // Exactly 1 connection picks one string and any other count, including 0, the
                    // other: 1 gets the first string, 3 the second.
                    if (matchUser.getMyConnectionCount() == 1) {
                        matchHolder.tvConnections.setText(matchUser.getMyConnectionCount() + " " + matchesActivity.getString(2131951821));
                    } else {
                        matchHolder.tvConnections.setText(matchUser.getMyConnectionCount() + " " + matchesActivity.getString(2131951826));
                    }
                    // getIsProposed 1 picks one text and background pair for the propose button;
                    // any other value picks the second pair.
                    if (matchUser.getIsProposed() == 1) {
                        matchHolder.tvPropose.setText(matchesActivity.getString(2131952390));
                        matchHolder.tvPropose.setBackgroundResource(2131230897);
                    } else {
                        matchHolder.tvPropose.setText(matchesActivity.getString(2131952394));
                        matchHolder.tvPropose.setBackgroundResource(2131230901);
                    }
                    if (matchUser.getSubscription() == null || matchUser.getSubscription().getPlanName() == null || matchUser.getSubscription().getPlanName().length() <= 0) {
                        matchHolder.ivSubscription.setVisibility(8);
                    } else {
                        matchHolder.ivSubscription.setVisibility(0);
                        matchHolder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(matchUser.getSubscription().getPlanName()));
                    }
                    if (matchUser.getIsFavorite() == 1) {
                        matchHolder.ivFavorite.setImageResource(2131231349);
                    } else {
                        matchHolder.ivFavorite.setImageResource(2131231350);
                    }
                    // Visibility 4 (INVISIBLE) hides the chat icon for blocked users but keeps its
                    // space, so the row layout doesn't shift.
                    if (matchUser.getIsBlocked() == 1) {
                        matchHolder.ivChat.setVisibility(4);
                    } else {
                        matchHolder.ivChat.setVisibility(0);
                    }
                    // MatchCardClickListener codes: 0 chat, 1 options, 2 propose, 3 favorite, 4
                    // avatar, 5 name, 6 match area, each holding this adapter and the row's user.
                    matchHolder.ivChat.setOnClickListener(new MatchCardClickListener(this, matchUser, 0));
                    matchHolder.matchProgress.setProgress(Integer.parseInt(matchUser.getMatchPercent()));
                    Glide.with(matchesActivity).load(matchUser.getAvatar()).placeholder(2131231437).into(matchHolder.ivProfile);
                    matchHolder.ivOptions.setOnClickListener(new MatchCardClickListener(this, matchUser, 1));
                    String keywords = "";
                    for (int index = 0; index < 3 && index < matchUser.getListKeywords().size(); index++) {
                        if (index != 0) {
                            keywords = keywords + ", ";
                        }
                        keywords = keywords + ((KeywordInfo) matchUser.getListKeywords().get(index)).getKeyword();
                    }
                    matchHolder.tvMatchKeywords.setText(keywords);
                    // Blocked rows set the propose listener to null, so a recycled row can't keep
                    // an earlier user's listener; unblocked rows get a new one.
                    if (matchUser.getIsBlocked() == 1) {
                        matchHolder.ivBlockIcon.setVisibility(0);
                        matchHolder.llMain.setEnabled(false);
                        matchHolder.itemView.setClickable(false);
                        matchHolder.llMain.setAlpha(0.6f);
                        matchHolder.tvPropose.setOnClickListener(null);
                    } else {
                        matchHolder.ivBlockIcon.setVisibility(8);
                        matchHolder.llMain.setEnabled(true);
                        matchHolder.itemView.setClickable(true);
                        matchHolder.llMain.setAlpha(1.0f);
                        matchHolder.tvPropose.setOnClickListener(new MatchCardClickListener(this, matchUser, 2));
                    }


                    matchHolder.ivFavorite.setOnClickListener(new MatchCardClickListener(this, matchUser, 3));
                    matchHolder.ivProfile.setOnClickListener(new MatchCardClickListener(this, matchUser, 4));
                    matchHolder.tvName.setOnClickListener(new MatchCardClickListener(this, matchUser, 5));
                    matchHolder.llMatch.setOnClickListener(new MatchCardClickListener(this, matchUser, 6));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0:
                // Rows are inflated with the activity as context and no parent; each layout goes
                // with the holder class built from it.
                View inflate = LayoutInflater.from((DominasWhoMadeFavActivity) this.activity).inflate(2131558594, null, false);
                DominasWhoMadeFavAdapter.ProposedMatchViewHolder holder = new DominasWhoMadeFavAdapter.ProposedMatchViewHolder(inflate);
                ButterKnife.bind(holder, inflate);
                return holder;
            default:
                View matchInflate = LayoutInflater.from((MatchesActivity) this.activity).inflate(2131558593, null, false);
                FavoriteMatchesAdapter.ProposedMatchViewHolder matchHolder = new FavoriteMatchesAdapter.ProposedMatchViewHolder(matchInflate);
                ButterKnife.bind(matchHolder, matchInflate);
                return matchHolder;
        }
    }

    @Override
    public final Filter getFilter() {
        switch (this.type) {
            case 0:
                return new ListFilter(this, 0);
            default:
                return new ListFilter(this, 1);
        }
    }

}
