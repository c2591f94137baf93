/*
 * Shows a filterable list of the viewer's connections. Each row carries the name, a feel label, an
 * age, the city, the match percentage and a progress bar, the connection count, up to three
 * keywords, and favorite, exclusive, blocked and subscription indicators. As in the matches list,
 * filteredItems drives what is displayed while allItems keeps the full list, and getFilter hands
 * out a ListFilter with code 3. currentProfile decides whether connection counts appear at all, so
 * it must be set before binding, along with activity and filteredItems. Taps go to
 * MyConnectionsClickListener together with the row's user and an action code.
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
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.ActionDispatcher;
import com.ixrotor.stringzz.activity.MyConnectionsActivity;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.listeners.ListFilter;
import app.listeners.MyConnectionsClickListener;

import java.util.ArrayList;

public final class MyConnectionsAdapter extends RecyclerView.Adapter implements Filterable {
    public ArrayList allItems;
    /**
     * The viewer's own profile; its hideConnections flag governs the count on every row, and a
     * null value throws partway through each bind, which the catch absorbs.
     */
    public UserInfo currentProfile;
    public MyConnectionsActivity activity;
    public ActionDispatcher listener;
    public ArrayList filteredItems;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, then ButterKnife.bind fills the holder's view fields before
        // it is returned.
        View view = LayoutInflater.from(this.activity).inflate(2131558597, (ViewGroup) null, false);
        ConnectionViewHolder connectionViewHolder = new ConnectionViewHolder(view);
        ButterKnife.bind(connectionViewHolder, view);
        return connectionViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Context applicationContext = this.activity;
        try {
            ConnectionViewHolder holder = (ConnectionViewHolder) viewHolder;
            // A position outside filteredItems throws, and the catch leaves the recycled row
            // showing its old content.
            final UserInfo item = (UserInfo) this.filteredItems.get(i);
            holder.tvName.setText("" + item.getNickName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(applicationContext, item.getFeel()));
            // Here the age comes straight from the user object; MatchesAdapter instead computes it
            // from the birth date.
            String ageText = this.activity.getString(2131951662) + " " + item.getAge();
            holder.tvAge.setText(ageText);
            holder.tvCity.setText("" + item.getCity());
            holder.tvMatchPercentage.setText(item.getMatchPercent() + "%");

            // Only 0 shows the count; any other value makes it INVISIBLE, which keeps its space in
            // the layout.
            if (currentProfile.getHideConnections() == 0) {
                holder.tvConnections.setVisibility(View.VISIBLE);
                // Exactly one connection uses the first string resource; zero and every other
                // count use the second.
                if (item.getMyConnectionCount() == 1) {
                    holder.tvConnections.setText(item.getMyConnectionCount() + " " + activity.getString(2131951821));
                } else {
                    holder.tvConnections.setText(item.getMyConnectionCount() + " " + activity.getString(2131951826));
                }
            } else {
                holder.tvConnections.setVisibility(View.INVISIBLE);
            }

            String str = "";
            // Reads up to the first three keywords.
            for (int i2 = 0; i2 < 3 && i2 < item.getListKeywords().size(); i2++) {
                // The separator goes before every keyword but the first, so keywords a, b, c yield
                // "a, b, c".
                if (i2 != 0) {
                    str = str + ", ";
                }
                str = str + ((KeywordInfo) item.getListKeywords().get(i2)).getKeyword();
            }
            holder.tvMatchKeywords.setText(str);

            if (item.getIsFavorite() == 1) {
                holder.ivFavorite.setImageResource(2131231349);
            } else {
                holder.ivFavorite.setImageResource(2131231350);
            }
            // A percent string that is not numeric throws here and skips the avatar load and every
            // listener set after this line.
            holder.matchProgress.setProgress(Integer.parseInt(item.getMatchPercent()));
            // DiskCacheStrategy.NONE keeps avatars out of Glide's disk cache; only the memory
            // cache can reuse them.
            Glide.with(applicationContext).load(item.getAvatar()).placeholder(2131231437).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivProfile);

            if (item.getIsBlocked() == 1) {
                holder.ivChat.setVisibility(View.INVISIBLE);
            } else {
                holder.ivChat.setVisibility(View.VISIBLE);
            }

            // The favorite listener set here with code 2 is replaced later in this method by the
            // code 5 one, since a view keeps only its last OnClickListener.
            holder.ivChat.setOnClickListener(new MyConnectionsClickListener(this, item, 0));
            holder.ivOptions.setOnClickListener(new MyConnectionsClickListener(this, item, 1));
            holder.ivFavorite.setOnClickListener(new MyConnectionsClickListener(this, item, 2));

            // Only the value 1 shows the exclusive badge.
            if (item.getIsExclusive() == 1) {
                holder.ivExclusive.setVisibility(View.VISIBLE);
            } else {
                holder.ivExclusive.setVisibility(View.GONE);
            }

            // Both branches set every property, because a recycled holder would otherwise keep a
            // blocked row's dimmed, disabled look.
            if (item.getIsBlocked() == 1) {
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

            // A null subscription or a null or empty plan name hides the icon.
            if (item.getSubscription() != null) {
                if (item.getSubscription().getPlanName() != null && !item.getSubscription().getPlanName().isEmpty()) {
                    holder.ivSubscription.setVisibility(View.VISIBLE);
                    holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName((item.getSubscription().getPlanName())));
                } else {
                    holder.ivSubscription.setVisibility(View.GONE);
                }
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }
            // Picture, name, favorite icon and match area send codes 3, 4, 5 and 6 to
            // MyConnectionsClickListener.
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
        // Each call builds a new filter bound to this adapter with code 3.
        return new ListFilter(this, 3);
    }

    @Override
    public final int getItemCount() {
        // Counts the displayed rows only; a null filteredItems throws here.
        return filteredItems.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in onCreateViewHolder, not by the
     * constructor.
     */
    public static class ConnectionViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivExclusive;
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
        public TextView tvConnections;
        public ProgressBar matchProgress;
        public AppCompatImageView ivChat;
        public TextView tvConnection;

        public ConnectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
