package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.NewMatchingProposalsActivity;
import com.ixrotor.stringzz.activity.ProposalActionHandler;
import com.ixrotor.stringzz.model.Keyword;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import app.listeners.NewProposalClickListener;

import f0.C_2;
import f0.b0_2;

import java.util.ArrayList;

/**
 * Unfiltered, so a position indexes items directly.
 */
public final class NewProposalRequestsAdapter extends C_2 {
    public NewMatchingProposalsActivity activity;
    public ProposalActionHandler listener;
    public ArrayList items;

    @Override
    public final b0_2 g(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(2131558605, (ViewGroup) null, false);
        NewProposalRequestsAdapter$ProposedMatchViewHolder proposedMatchViewHolder = new NewProposalRequestsAdapter$ProposedMatchViewHolder(view);
        ButterKnife.a(view, proposedMatchViewHolder);
        return proposedMatchViewHolder;
    }

    @Override
    public final void f(b0_2 viewHolder, int i) {
        Context applicationContext = this.activity;
        try {
            NewProposalRequestsAdapter$ProposedMatchViewHolder holder = (NewProposalRequestsAdapter$ProposedMatchViewHolder) viewHolder;
            final UserInfo userInfo = (UserInfo) this.items.get(i);
            holder.tvName.setText("" + userInfo.getUserName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(applicationContext, userInfo.getFeel()));

            String ageText = this.activity.getString(2131951662) + " " + userInfo.getAge();
            holder.tvAge.setText(ageText);
            holder.tvCity.setText("" + userInfo.getCity());

            String matchPercent = userInfo.getMatchPercentage() + "%";
            holder.tvMatchPercentage.setText(matchPercent);

            String str = "";
            // Reads the first three keywords. Fewer than three throws, so the rest of this row is
            // not bound.
            for (int i2 = 0; i2 < 3; i2++) {
                if (i2 != 0) str = str + ", ";
                str = str + ((Keyword) userInfo.getKeywords().get(i2)).getName();
            }
            holder.tvMatchKeywords.setText(str);
            // The percentage string must be a plain integer, for example "85" gives 85.
            holder.matchProgress.setProgress(Integer.parseInt(userInfo.getMatchPercentage()));
            ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(applicationContext).b(applicationContext)
                    .n(userInfo.getProfileImage()).l(2131231437)).C(holder.ivProfile);


            if (userInfo.getSubscription() != null) {
                // Same rule as isEmpty(): only a non-empty plan name shows the icon.
                if (userInfo.getSubscription().getPlanName().length() > 0) {
                    holder.ivSubscription.setVisibility(View.VISIBLE);
                    holder.ivSubscription.setImageResource(AppUtils.getSubscriptionIcon((userInfo.getSubscription().getPlanName())));
                } else {
                    holder.ivSubscription.setVisibility(View.GONE);
                }
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }

            holder.ivOptions.setOnClickListener(new NewProposalClickListener(this, userInfo, 0));

            // Blocked rows are disabled, made non-clickable and dimmed to 60% opacity. The else
            // branch restores every property.
            if (userInfo.getIsBlocked() == 1) {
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

            // Shown when either flag equals 1, and hidden only when neither is 1.
            if (userInfo.getIsExclusive() != 1 && userInfo.getExclusiveRequest() != 1) {
                holder.ivExclusive.setVisibility(View.GONE);
            } else {
                holder.ivExclusive.setVisibility(View.VISIBLE);
            }

            // Modes 1 to 5 each tie one view to this user, and mode 0 sits on the options icon.
            holder.ivProfile.setOnClickListener(new NewProposalClickListener(this, userInfo, 1));
            holder.tvName.setOnClickListener(new NewProposalClickListener(this, userInfo, 2));
            holder.llMatch.setOnClickListener(new NewProposalClickListener(this, userInfo, 3));
            holder.a.setOnClickListener(new NewProposalClickListener(this, userInfo, 4));
            holder.tvSeeProposal.setOnClickListener(new NewProposalClickListener(this, userInfo, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int a() {
        return items.size();
    }
}
