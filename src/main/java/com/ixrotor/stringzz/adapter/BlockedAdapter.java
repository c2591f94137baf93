/*
 * Shows the blocked users as rows built from UserInfo: name, feel, age, city, match percentage and
 * progress, connection count, subscription icon, up to three keywords and the avatar. Taps on the
 * avatar or name report "profile", and a tap on the unblock text reports "unblock". Both go to the
 * listener passed in the constructor, together with that row's UserInfo. addAll replaces the
 * contents and redraws. Any exception while binding a row is only logged, so the rest of that row
 * stays as it was.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BlockedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null before any row is tapped; every click handler calls it directly.
     */
    public OnBlockOptionsClickListener onBlockOptionsClickListener;
    public List<UserInfo> listBlockedUsers;
    public Context context;

    public interface OnBlockOptionsClickListener {
        void onClick(String action, UserInfo userInfo);
    }

    public BlockedAdapter(Context context, OnBlockOptionsClickListener onBlockOptionsClickListener) {
        listBlockedUsers = new ArrayList<>();
        this.context = context;
        this.onBlockOptionsClickListener = onBlockOptionsClickListener;
    }

    /**
     * Returns the live list, not a copy; changes made through it are not drawn until the adapter
     * is notified.
     */
    public List<UserInfo> getListBlockedUsers() {
        return listBlockedUsers;
    }

    public void addAll(List<UserInfo> listBlocks) {
        // If listBlocks is null, ArrayList.addAll throws after the clear. The exception is caught,
        // and the list is left empty but still redrawn.
        try {
            listBlockedUsers.clear();

            listBlockedUsers.addAll(listBlocks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_blocked_user, null, false);
        return new ProposedMatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ProposedMatchViewHolder proposedMatchViewHolder = (ProposedMatchViewHolder) holder;

            final UserInfo userInfo = listBlockedUsers.get(position);

            // Concatenating with "" turns a null value into the text "null" instead of throwing.
            proposedMatchViewHolder.tvName.setText("" + userInfo.getNickName());
            proposedMatchViewHolder.tvFeel.setText("" + Utils.getFeelByID(context, userInfo.getFeel()));
            proposedMatchViewHolder.tvAge.setText(context.getString(R.string.age) + " " + userInfo.getAge());
            proposedMatchViewHolder.tvCity.setText("" + userInfo.getCity());
            proposedMatchViewHolder.tvMatchPercentage.setText(userInfo.getMatchPercent() + "%");

            // A count of exactly 1 uses the singular string resource; 0, 2 and all other counts
            // use the plural one.
            if (userInfo.getMyConnectionCount() == 1)
                proposedMatchViewHolder.tvConnections.setText(userInfo.getMyConnectionCount() + " " + context.getString(R.string.connection));
            else
                proposedMatchViewHolder.tvConnections.setText(userInfo.getMyConnectionCount() + " " + context.getString(R.string.connections));
            // The icon shows only for a non-empty plan name. INVISIBLE keeps its space, so the row
            // layout does not shift.
            if (userInfo.getSubscription() != null && userInfo.getSubscription().getPlanName() != null
                    && userInfo.getSubscription().getPlanName().length() > 0) {
                proposedMatchViewHolder.ivSubscription.setVisibility(View.VISIBLE);
                proposedMatchViewHolder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(userInfo.getSubscription().getPlanName()));
            } else {
                proposedMatchViewHolder.ivSubscription.setVisibility(View.INVISIBLE);
            }

            // Shows at most the first three keywords.
            String keywords = "";
            // Keywords are joined with ", " and capped at three. For example, [a, b, c, d] gives
            // "a, b, c", and a single keyword gives no comma.
            for (int i = 0; i < 3 && i < userInfo.getListKeywords().size(); i++) {

                if (i != 0) {
                    keywords += ", ";
                }
                keywords += ((KeywordInfo) userInfo.getListKeywords().get(i)).getKeyword();
            }

            proposedMatchViewHolder.tvMatchKeywords.setText(keywords);
            // The match percent is a string. For example, "75" sets the progress to 75 next to the
            // text "75%". A non-numeric value throws here, and the avatar, block icon and
            // listeners for this row are then skipped.
            proposedMatchViewHolder.matchProgress.setProgress(Integer.parseInt(userInfo.getMatchPercent()));


            // Glide loads the avatar asynchronously into ivProfile, showing the placeholder until
            // the image arrives.
            Glide.with(context)
                    .load(userInfo.getAvatar())
                    .placeholder(R.drawable.img_user_profile)
                    .into(proposedMatchViewHolder.ivProfile);


            // GONE, unlike the INVISIBLE used for the subscription icon, removes the block icon
            // from the layout.
            if (userInfo.getIsBlocked() == 1)
                proposedMatchViewHolder.ivBlockIcon.setVisibility(View.VISIBLE);
            else
                proposedMatchViewHolder.ivBlockIcon.setVisibility(View.GONE);

            // The listeners are set again on every bind and capture this position's userInfo, so a
            // recycled row reports its current user.
            proposedMatchViewHolder.ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBlockOptionsClickListener.onClick("profile", userInfo);
                }
            });

            proposedMatchViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBlockOptionsClickListener.onClick("profile", userInfo);
                }
            });

            proposedMatchViewHolder.tvUnblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBlockOptionsClickListener.onClick("unblock", userInfo);
                }
            });
        } catch (Exception e) {
            // Only logged; the row may be left partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listBlockedUsers.size();
    }


    /**
     * All the view fields are filled at construction by ButterKnife.bind through the matching
     * ViewBinding class.
     */
    public static class ProposedMatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile)
        public CircleImageView ivProfile;
        @BindView(R.id.iv_block_icon)
        public CircleImageView ivBlockIcon;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_age)
        public TextView tvAge;
        @BindView(R.id.tv_feel)
        public TextView tvFeel;
        @BindView(R.id.tv_city)
        public TextView tvCity;
        @BindView(R.id.tv_match_percentage)
        public TextView tvMatchPercentage;
        @BindView(R.id.iv_subscription)
        public AppCompatImageView ivSubscription;
        @BindView(R.id.tv_match_keywords)
        public AppCompatTextView tvMatchKeywords;
        @BindView(R.id.progress_match)
        public ProgressBar matchProgress;
        @BindView(R.id.tv_connections)
        public TextView tvConnections;

        @BindView(R.id.tv_unblock)
        public TextView tvUnblock;

        public ProposedMatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
