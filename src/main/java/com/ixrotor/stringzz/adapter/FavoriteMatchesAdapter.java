/*
 * Shows the user's favorite matches in a RecyclerView, filters them by nickname and forwards every
 * tap to a listener as an option string plus the row's UserInfo. addAll appends incoming users to
 * both the full list and the shown list; getFilter builds a new shown list from the full list, and
 * every position, count and getListMatches result reads the shown list. onBindViewHolder fills a
 * recycled row from one UserInfo and sets each listener afresh, so a row does not keep the
 * callbacks of the user it showed before. The row views come from ProposedMatchViewHolder, whose
 * fields ButterKnife fills.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class FavoriteMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * Every user passed to addAll, in arrival order; the filter always searches this list, never
     * the shown one.
     */
    public List<UserInfo> listMatches = new ArrayList<>();
    /**
     * The rows on screen: grows alongside listMatches through addAll and is replaced wholesale
     * when a filter result is published.
     */
    public List<UserInfo> listFiltered = new ArrayList<>();
    /**
     * Receives every tap from every row, so it has to be set before any row is clicked.
     */
    public OnFavoritesMatchOptionsListener onFavoritesMatchOptionsListener;

    public FavoriteMatchesAdapter(Context context, OnFavoritesMatchOptionsListener onFavoritesMatchOptionsListener) {
        this.context = context;
        this.onFavoritesMatchOptionsListener = onFavoritesMatchOptionsListener;
    }

    @Override
    public Filter getFilter() {

        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so the list swap and notifyDataSetChanged happen on the thread RecyclerView
        // expects.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                List<UserInfo> filteredList = new ArrayList<>();

                // An empty constraint shows the full list again as a copy of it.
                if (charString.isEmpty()) {
                    filteredList.addAll(listMatches);
                } else {

                    // Matching is a case-insensitive substring test on the nickname: typing "an"
                    // keeps "Anna" and "Dan" but drops "Mia".
                    for (UserInfo row : listMatches) {
                        if (row.getNickName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                }

                // The result carries the new list, and publishResults assigns it to listFiltered.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;

            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList; the new list
                // replaces listFiltered rather than being copied into it.
                listFiltered = (ArrayList<UserInfo>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Returns the shown list, so index i here is the user at adapter position i, even while a
     * filter is active.
     */
    public List<UserInfo> getListMatches() {
        return listFiltered;
    }

    /**
     * Appends rather than replaces, so calling twice with the same users lists them twice; a null
     * argument throws inside the try, is printed, and the list is still refreshed.
     */
    public void addAll(List<UserInfo> listMatches) {
        try {
            this.listMatches.addAll(listMatches);
            this.listFiltered.addAll(listMatches);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_match_favorites, null, false);
        // Every row uses the same layout and holder; viewType is not consulted.
        ProposedMatchViewHolder viewHolder = new ProposedMatchViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The whole bind sits in one try: any exception is printed and the remaining steps are
        // skipped, leaving that row partly filled from this user and partly from whatever it
        // showed before.
        try {

            // The cast holds because onCreateViewHolder only creates ProposedMatchViewHolder.
            ProposedMatchViewHolder proposedMatchViewHolder = (ProposedMatchViewHolder) viewHolder;
            UserInfo userInfo = listFiltered.get(position);

            // Prepending "" makes a null nickname, feel or city appear as the text "null".
            proposedMatchViewHolder.tvName.setText("" + userInfo.getNickName());
            proposedMatchViewHolder.tvFeel.setText("" + Utils.getFeelByID(context, userInfo.getFeel()));
            proposedMatchViewHolder.tvAge.setText(context.getString(R.string.age) + " " + userInfo.getAge());
            proposedMatchViewHolder.tvCity.setText("" + userInfo.getCity());
            proposedMatchViewHolder.tvMatchPercentage.setText(userInfo.getMatchPercent() + "%");

            // Exactly 1 picks the singular connection string; 0, 2 and every other count take the
            // plural one, e.g. 0 gives "0 " plus the plural text.
            if (userInfo.getMyConnectionCount() == 1)
                proposedMatchViewHolder.tvConnections.setText(userInfo.getMyConnectionCount() + " " + context.getString(R.string.connection));
            else
                proposedMatchViewHolder.tvConnections.setText(userInfo.getMyConnectionCount() + " " + context.getString(R.string.connections));

            // An isProposed of 1 shows the sent label on the faded background; any other value
            // shows the propose label on the solid one.
            if (userInfo.getIsProposed() == 1) {
                proposedMatchViewHolder.tvPropose.setText(context.getString(R.string.proposal_sent));
                proposedMatchViewHolder.tvPropose.setBackgroundResource(R.drawable.bg_gradient_red_alpha_30_corners_10);
            } else {
                proposedMatchViewHolder.tvPropose.setText(context.getString(R.string.propose_connection));
                proposedMatchViewHolder.tvPropose.setBackgroundResource(R.drawable.bg_gradient_red_corners_10);
            }

            // The badge shows only when a subscription exists and its plan name is non-empty; the
            // icon is chosen by Utils.getSubscriptionIconByPlanName from that name.
            if (userInfo.getSubscription() != null && userInfo.getSubscription().getPlanName().length() > 0) {
                proposedMatchViewHolder.ivSubscription.setVisibility(View.VISIBLE);
                proposedMatchViewHolder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(userInfo.getSubscription().getPlanName()));
            } else {
                proposedMatchViewHolder.ivSubscription.setVisibility(View.GONE);
            }

            if (userInfo.getIsFavorite() == 1) {
                proposedMatchViewHolder.ivFavorite.setImageResource(R.drawable.ic_favorite_active);
            } else {
                proposedMatchViewHolder.ivFavorite.setImageResource(R.drawable.ic_favorite_inactive);
            }

            // INVISIBLE rather than GONE keeps the chat icon's space, so the row layout does not
            // shift for blocked users.
            if (userInfo.getIsBlocked() == 1) {
                proposedMatchViewHolder.ivChat.setVisibility(View.INVISIBLE);
            } else {
                proposedMatchViewHolder.ivChat.setVisibility(View.VISIBLE);
            }

            // Each listener captures this bind's userInfo; setting them again on every bind keeps
            // a recycled row from reporting the user it showed earlier.
            proposedMatchViewHolder.ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFavoritesMatchOptionsListener.onClickPropose("chat", userInfo);
                }
            });

            // parseInt needs the percentage as a plain integer string such as "85"; anything else
            // throws, and the outer catch then skips the avatar, options popup, keywords and click
            // setup below.
            proposedMatchViewHolder.matchProgress.setProgress(Integer.parseInt(userInfo.getMatchPercent()));

            // The placeholder shows while the avatar loads; loading into the holder's view lets
            // Glide replace an earlier request made for that recycled view.
            Glide.with(context).load(userInfo.getAvatar()).placeholder(R.drawable.img_user_profile).into(proposedMatchViewHolder.ivProfile);

            proposedMatchViewHolder.ivOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new popup is inflated on each tap, so its labels follow the blocked flag
                    // of this bind's userInfo.
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.popup_match_options_favorite, null);
                    //create popup window
                    PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

                    RadioGroup rgOptions = (RadioGroup) popupView.findViewById(R.id.rg_match_options_favorite);
                    RadioButton rbBlock = (RadioButton) popupView.findViewById(R.id.rb_block_user);
                    RadioButton rbAddNotes = (RadioButton) popupView.findViewById(R.id.rb_add_notes);

                    // Blocked users get the unblock label and lose the notes option.
                    if (userInfo.getIsBlocked() == 1) {
                        rbBlock.setText(context.getString(R.string.unblock_user));
                        rbAddNotes.setVisibility(View.GONE);
                    } else {
                        rbBlock.setText(context.getString(R.string.block_user));
                        rbAddNotes.setVisibility(View.VISIBLE);
                    }

                    rgOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Picking block reports "block" or "unblock" from the current flag,
                            // notes reports "notes", and any other id reports nothing; in every
                            // case the popup then closes.
                            switch (checkedId) {

                                case R.id.rb_block_user:
                                    if (userInfo.getIsBlocked() == 1)
                                        onFavoritesMatchOptionsListener.onClickPropose("unblock", userInfo);
                                    else
                                        onFavoritesMatchOptionsListener.onClickPropose("block", userInfo);
                                    break;

                                case R.id.rb_add_notes:
                                    onFavoritesMatchOptionsListener.onClickPropose("notes", userInfo);
                                    break;

                            }
                            popupWindow.dismiss();

                        }
                    });

                    //show the popup window
                    popupWindow.showAsDropDown(v, -153, 10);

                }
            });

            // This joins the first three keywords with ", ", so ["a","b","c","d"] gives "a, b, c".
            // With fewer keywords, all of them are joined.
            String matches = "";

            for (int i = 0; i < 3 && i < userInfo.getListKeywords().size(); i++) {
                if (i == 0)
                    matches += ((KeywordInfo) userInfo.getListKeywords().get(i)).getKeyword();
                else
                    matches += ", " + ((KeywordInfo) userInfo.getListKeywords().get(i)).getKeyword();
            }

            proposedMatchViewHolder.tvMatchKeywords.setText(matches);

            // Blocked rows show the block icon, dim to 60% alpha and lose the propose action; the
            // else branch restores each of these because the holder may next show an unblocked
            // user.
            if (userInfo.getIsBlocked() == 1) {

                proposedMatchViewHolder.ivBlockIcon.setVisibility(View.VISIBLE);
                proposedMatchViewHolder.llMain.setEnabled(false);
                proposedMatchViewHolder.itemView.setClickable(false);
                proposedMatchViewHolder.llMain.setAlpha(0.6f);
                // Clearing the listener removes a propose handler left on this recycled row by an
                // earlier, unblocked user.
                proposedMatchViewHolder.tvPropose.setOnClickListener(null);

            } else {

                proposedMatchViewHolder.ivBlockIcon.setVisibility(View.GONE);
                proposedMatchViewHolder.llMain.setEnabled(true);
                proposedMatchViewHolder.itemView.setClickable(true);
                proposedMatchViewHolder.llMain.setAlpha(1f);

                proposedMatchViewHolder.tvPropose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an isProposed of 0 sends "propose"; a row already showing the sent
                        // label ignores the tap.
                        if (userInfo.getIsProposed() == 0)
                            onFavoritesMatchOptionsListener.onClickPropose("propose", userInfo);
                    }
                });

            }

            proposedMatchViewHolder.ivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The option tells the listener which way to toggle, based on the flag at bind
                    // time; the icon changes only after the data is updated and the row is bound
                    // again.
                    if (userInfo.getIsFavorite() == 1)
                        onFavoritesMatchOptionsListener.onClickPropose("remove_fav", userInfo);
                    else
                        onFavoritesMatchOptionsListener.onClickPropose("add_fav", userInfo);
                }
            });

            proposedMatchViewHolder.ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picture and the name both open the profile, and only while isProposed is
                    // 0.
                    if (userInfo.getIsProposed() == 0)
                        onFavoritesMatchOptionsListener.onClickPropose("profile", userInfo);
                }
            });

            proposedMatchViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userInfo.getIsProposed() == 0)
                        onFavoritesMatchOptionsListener.onClickPropose("profile", userInfo);
                }
            });

            proposedMatchViewHolder.llMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The match area reports "match" whether or not the user is blocked.
                    onFavoritesMatchOptionsListener.onClickPropose("match", userInfo);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so a filter that matches nobody leaves zero rows.
        return listFiltered.size();
    }

    public static class ProposedMatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        public LinearLayout llMain;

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

        @BindView(R.id.iv_favorite)
        public AppCompatImageView ivFavorite;

        @BindView(R.id.iv_options)
        public AppCompatImageView ivOptions;

        @BindView(R.id.ll_match)
        public LinearLayout llMatch;

        @BindView(R.id.tv_match_keywords)
        public AppCompatTextView tvMatchKeywords;

        @BindView(R.id.progress_match)
        public ProgressBar matchProgress;

        @BindView(R.id.tv_connections)
        public TextView tvConnections;

        @BindView(R.id.iv_chat)
        public AppCompatImageView ivChat;

        @BindView(R.id.tv_propose)
        public TextView tvPropose;

        public ProposedMatchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The options sent are chat, block, unblock, notes, propose, add_fav, remove_fav, profile and
     * match; the receiver tells actions apart only by that string.
     */
    public interface OnFavoritesMatchOptionsListener {
        void onClickPropose(String option, UserInfo userInfo);
    }

}
