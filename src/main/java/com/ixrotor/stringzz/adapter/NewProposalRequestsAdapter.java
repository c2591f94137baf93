/*
 * Shows incoming proposal requests, one row per user in items. Each row carries the name, a feel
 * label, an age, the city, the match percentage and a progress bar, up to three keywords, the
 * avatar, and subscription, blocked and exclusive indicators. Unlike the other list adapters it
 * has no filter, so getItemCount and binding both read items directly. activity and items must be
 * assigned before the list first binds. Each tappable part forwards to NewProposalClickListener
 * with the row's user and a code from 0 to 5.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixrotor.stringzz.customview.CircleImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.NewMatchingProposalsActivity;
import com.ixrotor.stringzz.activity.ProposalActionHandler;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import app.listeners.NewProposalClickListener;

import java.util.ArrayList;

public final class NewProposalRequestsAdapter extends RecyclerView.Adapter {
    public NewMatchingProposalsActivity activity;
    public ProposalActionHandler listener;
    /**
     * Rows in display order; binding positions index straight into this list, and a null list
     * throws in getItemCount.
     */
    public ArrayList items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, then ButterKnife.bind fills the holder's view fields before
        // RecyclerView gets it.
        View view = LayoutInflater.from(this.activity).inflate(2131558605, (ViewGroup) null, false);
        ProposedMatchViewHolder proposedMatchViewHolder = new ProposedMatchViewHolder(view);
        ButterKnife.bind(proposedMatchViewHolder, view);
        return proposedMatchViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Context applicationContext = this.activity;
        try {
            ProposedMatchViewHolder holder = (ProposedMatchViewHolder) viewHolder;
            // An out-of-range position or wrong element type throws here, and the catch leaves the
            // row's previous content.
            final UserInfo userInfo = (UserInfo) this.items.get(i);
            holder.tvName.setText("" + userInfo.getNickName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(applicationContext, userInfo.getFeel()));

            String ageText = this.activity.getString(2131951662) + " " + userInfo.getAge();
            holder.tvAge.setText(ageText);
            holder.tvCity.setText("" + userInfo.getCity());

            // Example: a match percent of "85" is shown as "85%" and also parsed to 85 for the
            // progress bar below.
            String matchPercent = userInfo.getMatchPercent() + "%";
            holder.tvMatchPercentage.setText(matchPercent);

            String str = "";
            // Reads up to the first three keywords.
            for (int i2 = 0; i2 < 3 && i2 < userInfo.getListKeywords().size(); i2++) {
                // The separator goes before every keyword but the first, so three keywords a, b, c
                // become "a, b, c".
                if (i2 != 0) str = str + ", ";
                str = str + ((KeywordInfo) userInfo.getListKeywords().get(i2)).getKeyword();
            }
            holder.tvMatchKeywords.setText(str);
            // A percent string that is not numeric throws here, skipping the avatar, indicators
            // and every listener below.
            holder.matchProgress.setProgress(Integer.parseInt(userInfo.getMatchPercent()));
            Glide.with(applicationContext).load(userInfo.getAvatar()).placeholder(2131231437).into(holder.ivProfile);


            if (userInfo.getSubscription() != null) {
                // A null subscription, a null plan name or a zero-length plan name all hide the
                // icon; only a non-empty name picks an icon.
                if (userInfo.getSubscription().getPlanName() != null && userInfo.getSubscription().getPlanName().length() > 0) {
                    holder.ivSubscription.setVisibility(View.VISIBLE);
                    holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName((userInfo.getSubscription().getPlanName())));
                } else {
                    holder.ivSubscription.setVisibility(View.GONE);
                }
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }

            // Code 0 marks the options icon; the other parts get codes 1 to 5 further down.
            holder.ivOptions.setOnClickListener(new NewProposalClickListener(this, userInfo, 0));

            // Both branches set every property, because recycled holders keep the dimmed or
            // enabled state of their previous row.
            if (userInfo.getIsBlocked() == 1) {
                holder.ivBlockIcon.setVisibility(View.VISIBLE);
                holder.llMain.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.llMain.setAlpha(0.6f);
            } else {
                holder.ivBlockIcon.setVisibility(View.GONE);
                holder.llMain.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.llMain.setAlpha(1.0f);
            }

            // The badge is hidden only when neither flag equals 1: isExclusive 0 with
            // requestForExclusive 1 still shows it.
            if (userInfo.getIsExclusive() != 1 && userInfo.getRequestForExclusive() != 1) {
                holder.ivExclusive.setVisibility(View.GONE);
            } else {
                holder.ivExclusive.setVisibility(View.VISIBLE);
            }

            // Picture, name, match area, whole row and see-proposal control send codes 1 to 5 in
            // that order.
            holder.ivProfile.setOnClickListener(new NewProposalClickListener(this, userInfo, 1));
            holder.tvName.setOnClickListener(new NewProposalClickListener(this, userInfo, 2));
            holder.llMatch.setOnClickListener(new NewProposalClickListener(this, userInfo, 3));
            holder.itemView.setOnClickListener(new NewProposalClickListener(this, userInfo, 4));
            holder.tvSeeProposal.setOnClickListener(new NewProposalClickListener(this, userInfo, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static class ProposedMatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llMain;
        public CircleImageView ivProfile;
        public CircleImageView ivBlockIcon;
        public CircleImageView ivExclusive;
        public TextView tvName;
        public TextView tvAge;
        public TextView tvFeel;
        public TextView tvCity;
        public TextView tvMatchPercentage;
        public AppCompatImageView ivSubscription;
        public AppCompatImageView ivOptions;
        public AppCompatTextView tvMatchKeywords;
        public ProgressBar matchProgress;
        public LinearLayout llMatch;
        public AppCompatTextView tvSeeProposal;

        public ProposedMatchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
