/*
 * Shows a list of users. Each row has a nickname, feel label, age, city, match percentage with a
 * progress bar, up to three keywords, an avatar, a subscription plan icon and a blocked state. The
 * items and activity fields are public and are assigned from outside; binding reads both. Taps on
 * the options icon, the avatar, the name and the match area create ProposalClickListener objects
 * that carry this adapter, the user and action codes 0 to 3.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.NewMatchingProposalsActivity;
import com.ixrotor.stringzz.activity.ProposalActionHandler;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import listeners.ProposalClickListener;

import java.util.ArrayList;

public final class RejectedProposalsByMeAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public ProposalActionHandler actionListener;
    public NewMatchingProposalsActivity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row receives the
        // RecyclerView's layout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.proposal_recyclerview_item,
                parent, false);
        RejectedProposalsByMeAdapter.ProposedMatchViewHolder viewHolder = new RejectedProposalsByMeAdapter.ProposedMatchViewHolder(v);
        // ButterKnife fills the holder's view fields, because the holder constructor leaves them
        // unset.
        ButterKnife.bind(viewHolder, v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        // Any exception aborts the rest of the bind and is only printed. This covers an item with
        // a non-integer match percentage. The row then keeps values
        // from its previous item.
        try {
            RejectedProposalsByMeAdapter.ProposedMatchViewHolder holder = (RejectedProposalsByMeAdapter.ProposedMatchViewHolder) itemViewHolder;
            final UserInfo item = (UserInfo) items.get(position);
            
            // activity must be assigned before the first row is bound, because every label and
            // image load below uses it.
            Context c = (Context)activity;

            holder.tvName.setText("" + item.getNickName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(c, item.getFeel()));
            holder.tvAge.setText(c.getString(R.string.common_age) + " " + item.getAge());
            holder.tvCity.setText("" + item.getCity());
            // The same string is shown with a percent sign and parsed as an integer for the
            // progress bar. For example, "72" gives the text "72%" and progress 72.
            holder.tvMatchPercentage.setText(item.getMatchPercent() + "%");

            // Only the first three keywords are shown
            String keywords = "";
            // Keywords are joined with ", ". For example, four keywords A, B, C and D give "A, B,
            // C", and an empty list gives an empty string.
            for (int i = 0; i < 3 && i < item.getListKeywords().size(); i++) {
                if (i != 0)
                    keywords += ", ";
                keywords += ((KeywordInfo) item.getListKeywords().get(i)).getKeyword();
            }
            holder.tvMatchKeywords.setText(keywords);

            holder.matchProgress.setProgress(Integer.parseInt(item.getMatchPercent()));


            Glide.with(c).load(item.getAvatar()).placeholder(R.drawable.ic_user_default).into(holder.ivProfile);

            // The plan icon appears only when a subscription exists and its plan name is
            // non-empty. Otherwise the icon is hidden.
            if (item.getSubscription() != null && item.getSubscription().getPlanName().length() > 0) {
                holder.ivSubscription.setVisibility(View.VISIBLE);
                holder.ivSubscription.setImageResource(AppUtils.getPlanIcon(item.getSubscription().getPlanName()));
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }

            // Set before the block check, so the options icon stays tappable for blocked users.
            holder.ivOptions.setOnClickListener(new ProposalClickListener(this, item, 0));

            // An isBlocked value of 1 shows the block badge, disables the row and dims it to 60%
            // opacity. Both branches set every property, so a recycled row does not keep its
            // previous state.
            if (item.getIsBlocked() == 1) {
                holder.ivBlockIcon.setVisibility(View.VISIBLE);
                holder.llMain.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.llMain.setAlpha(0.6f);
            } else {
                holder.ivBlockIcon.setVisibility(View.GONE);
                holder.llMain.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.llMain.setAlpha(1f);
            }

            // These listeners are attached in both states. Making itemView unclickable does not
            // stop clicks on these child views.
            holder.ivProfile.setOnClickListener(new ProposalClickListener(this, item, 1));
            holder.tvName.setOnClickListener(new ProposalClickListener(this, item, 2));
            holder.llMatch.setOnClickListener(new ProposalClickListener(this, item, 3));

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in onCreateViewHolder, and the constructor only
     * passes the view up.
     */
    public static class ProposedMatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llMain;
        public CircleImageView ivProfile;
        public CircleImageView ivBlockIcon;
        public TextView tvName;
        public TextView tvAge;
        public TextView tvFeel;
        public TextView tvCity;
        public TextView tvMatchPercentage;
        public AppCompatImageView ivSubscription;
        public AppCompatImageView ivOptions;
        public LinearLayout llMatch;
        public AppCompatTextView tvMatchKeywords;
        public ProgressBar matchProgress;
        public AppCompatTextView tvDeleteFromList;

        public ProposedMatchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
