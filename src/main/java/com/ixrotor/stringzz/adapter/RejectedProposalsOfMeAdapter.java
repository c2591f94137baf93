/*
 * Shows a filterable list of users. Each row has a nickname, feel label, age, city, match
 * percentage, connection count, keywords, a propose-or-message button, a subscription icon, a
 * favourite state and a block state. Binding reads only items, while getFilter returns a
 * ListFilter built with this adapter and code 5. Each tappable view gets a MatchClickListener
 * carrying this adapter, the user and an action code from 0 to 7.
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
import com.ixrotor.stringzz.customview.CircleImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.MatchesActivity;
import com.ixrotor.stringzz.activity.MatchesActionHandler;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import app.listeners.ListFilter;
import listeners.MatchClickListener;

import java.util.ArrayList;

public final class RejectedProposalsOfMeAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList items;
    /**
     * Never read by this class. It is reachable by ListFilter through the adapter reference.
     */
    public ArrayList allItems;
    public MatchesActionHandler listener;
    public MatchesActivity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is null, so the root layout params of the item layout are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(activity).inflate(R.layout.matches_recyclerview_item,
                null, false);
        RejectedProposalsOfMeAdapter.ProposedMatchViewHolder viewHolder = new RejectedProposalsOfMeAdapter.ProposedMatchViewHolder(v);
        ButterKnife.bind(viewHolder, v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, final int position) {
        // Any exception ends the bind early and is only printed, leaving the remaining views as
        // they were last bound.
        try {
            RejectedProposalsOfMeAdapter.ProposedMatchViewHolder holder = (RejectedProposalsOfMeAdapter.ProposedMatchViewHolder) itemViewHolder;
            final UserInfo item = (UserInfo) items.get(position);
            Context c = (Context)activity;

            holder.tvName.setText("" + item.getNickName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(c, item.getFeel()));
            holder.tvAge.setText(c.getString(R.string.common_age) + " " + item.getAge());
            holder.tvCity.setText("" + item.getCity());
            holder.tvMatchPercentage.setText(item.getMatchPercent() + "%");

            // A count of exactly 1 uses the singular string resource. Counts of 0, 2 or more use
            // the plural one, so 3 gives "3" followed by the plural word.
            if (item.getMyConnectionCount() == 1) {
                holder.tvConnections.setText(item.getMyConnectionCount() + " " + c.getString(R.string.common_connection));
            } else {
                holder.tvConnections.setText(item.getMyConnectionCount() + " " + c.getString(R.string.common_connections));
            }


            // Only the first three keywords are shown
            String keywords = "";
            // Keywords are joined with ", ". Only the first three are kept, and an empty list
            // gives an empty string.
            for (int i = 0; i < 3 && i < item.getListKeywords().size(); i++) {
                if (i != 0)
                    keywords += ", ";
                keywords += ((KeywordInfo) item.getListKeywords().get(i)).getKeyword();
            }
            holder.tvMatchKeywords.setText(keywords);

            // A connected user, with isConnected 1, gets the message label on a blue button. Any
            // other value gets the propose label on a purple button.
            if (item.getIsConnected() == 1) {
                holder.tvPropose.setText(c.getString(R.string.matches_message));
                holder.tvPropose.setBackgroundResource(R.drawable.blue_round_button);
            } else {
                holder.tvPropose.setText(c.getString(R.string.proposals_propose));
                holder.tvPropose.setBackgroundResource(R.drawable.purple_round_button);
            }

            if (item.getSubscription() != null && item.getSubscription().getPlanName().length() > 0) {
                holder.ivSubscription.setVisibility(View.VISIBLE);
                holder.ivSubscription.setImageResource(AppUtils.getPlanIcon(item.getSubscription().getPlanName()));
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }

            // An isFavorite value of 1 shows the green icon, and any other value shows the white
            // one. Both branches set the image, so recycled rows are always refreshed.
            if (item.getIsFavorite() == 1) {
                holder.ivFavorite.setImageResource(R.drawable.ic_list_favorite_green);
            } else {
                holder.ivFavorite.setImageResource(R.drawable.ic_list_favorite_white);
            }

            // INVISIBLE keeps the chat icon's space in the layout. Its listener is still attached
            // on the next line.
            if (item.getIsBlocked() == 1) {
                holder.ivChat.setVisibility(View.INVISIBLE);
            } else {
                holder.ivChat.setVisibility(View.VISIBLE);
            }

            holder.ivChat.setOnClickListener(new MatchClickListener(this, item, 0));

            // Throws NumberFormatException for a non-integer percentage, which the catch below
            // handles.
            holder.matchProgress.setProgress(Integer.parseInt(item.getMatchPercent()));

            Glide.with(c).load(item.getAvatar()).placeholder(R.drawable.ic_user_default).into(holder.ivProfile);

            holder.ivOptions.setOnClickListener(new MatchClickListener(this, item, 1));

            // Clearing these listeners stops a recycled row from keeping taps it had while showing
            // an unblocked user.
            if (item.getIsBlocked() == 1) {
                holder.ivBlockIcon.setVisibility(View.VISIBLE);
                holder.llMain.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.llMain.setAlpha(0.6f);
                holder.tvPropose.setOnClickListener(null);
                holder.ivProfile.setOnClickListener(null);
                holder.tvName.setOnClickListener(null);
            } else {
                holder.ivBlockIcon.setVisibility(View.GONE);
                holder.llMain.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.llMain.setAlpha(1f);

                // Unblocked rows get listeners on the propose button, the avatar and the name.
                holder.tvPropose.setOnClickListener(new MatchClickListener(this, item, 2));
                holder.ivProfile.setOnClickListener(new MatchClickListener(this, item, 3));
                holder.tvName.setOnClickListener(new MatchClickListener(this, item, 4));
                holder.tvPropose.setOnClickListener(new MatchClickListener(this, item, 5));
            }


            // The favourite and match-area listeners are attached whether or not the user is
            // blocked.
            holder.ivFavorite.setOnClickListener(new MatchClickListener(this, item, 6));

            holder.llMatch.setOnClickListener(new MatchClickListener(this, item, 7));
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Filter getFilter(){
        // A new ListFilter is created on each call.
        return new ListFilter(this, 5);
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
