/*
 * Lists users as match rows in a RecyclerView and lets the list be narrowed by nickname. Rows are
 * drawn from listFiltered. addAll appends to it, and the Filter returned by getFilter replaces it
 * with either listMatches or a nickname-matched subset of it. Each bound row shows profile
 * details, up to three keywords, a subscription icon and a match bar, and dims itself when the
 * user is blocked. Each row also opens an options popup whose choices are sent to the listener as
 * action strings, together with that row's user.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DominasWhoMadeFavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * listMatches is the source the filter searches; listFiltered is what the adapter counts and
     * binds.
     */
    public List<UserInfo> listMatches = new ArrayList<>();
    public List<UserInfo> listFiltered = new ArrayList<>();

    public OnMatchOptionsClickListener onMatchOptionsClickListener;
    public DominasWhoMadeFavAdapter(Context context, OnMatchOptionsClickListener onMatchOptionsClickListener) {
        this.context = context;
        this.onMatchOptionsClickListener = onMatchOptionsClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter runs performFiltering on a worker thread, so this method only
                // builds a result list and leaves adapter state to publishResults.
                String charString = charSequence.toString();
                List<UserInfo> resultList;
                if (charString.isEmpty()) {

                    // An empty query returns listMatches itself rather than a copy, so afterwards
                    // listFiltered and listMatches are the same list object.
                    resultList = listMatches;
                } else {
                    List<UserInfo> filteredList = new ArrayList<>();
                    for (UserInfo row : listMatches) {

                        // Matching is a case-insensitive substring test on the nickname: the query
                        // "an" keeps "Anna" and "Dan" but drops "Mia".
                        if (row.getNickName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread, so swapping the list and notifying here
                // keeps RecyclerView's reads and writes on one thread.
                listFiltered = (ArrayList<UserInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the currently displayed list, not the full unfiltered one.
     */
    public List<UserInfo> getListMatches() {
        return listFiltered;
    }

    public void addAll(List<UserInfo> mList) {
        try {
            // Items are appended to the displayed list without clearing it, so two calls with [A]
            // show A twice.
            listFiltered.addAll(mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_match_submissive, parent, false);
        return new ProposedMatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {

        // Any exception during binding is caught and printed. Binding then stops at the failing
        // step, and the rest of the row keeps whatever the recycled view held before.
        try {
            ProposedMatchViewHolder holder = (ProposedMatchViewHolder) mHolder;
            final UserInfo proposedMatchUserInfo = listFiltered.get(position);
            // Concatenating with an empty string turns a null value into the text "null" instead
            // of throwing.
            holder.tvName.setText("" + proposedMatchUserInfo.getNickName());
            holder.tvFeel.setText("" + Utils.getFeelByID(context, proposedMatchUserInfo.getFeel()));
            holder.tvAge.setText(context.getString(R.string.age) + " " + proposedMatchUserInfo.getAge());
            holder.tvCity.setText("" + proposedMatchUserInfo.getCity());
            holder.tvMatchPercentage.setText(proposedMatchUserInfo.getMatchPercent() + "%");

            // Show up to the first three keywords
            String str = "";
            // For keywords [x, y, z, w] this builds "x, y, z"; for [x] it builds just "x"; an
            // empty list clears the field to "".
            for (int i = 0; i < 3 && i < proposedMatchUserInfo.getListKeywords().size(); i++) {
                if (i != 0)
                    str += ", ";
                str += proposedMatchUserInfo.getListKeywords().get(i).getKeyword();
            }
            // The badge, button text and button background are set unconditionally here, so reused
            // rows start from the same state.
            holder.tvNewBadge.setVisibility(View.GONE);
            holder.tvMatchKeywords.setText(str);
            holder.tvPropose.setText(context.getString(R.string.pitch));
            holder.tvPropose.setBackgroundResource(R.drawable.bg_gradient_gray_button);

            // The icon appears only when a subscription exists with a non-empty plan name;
            // otherwise it is hidden, so a reused row does not keep another user's icon.
            if (proposedMatchUserInfo.getSubscription() != null && proposedMatchUserInfo.getSubscription().getPlanName() != null && proposedMatchUserInfo.getSubscription().getPlanName().length() > 0) {
                holder.ivSubscription.setVisibility(View.VISIBLE);
                holder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(proposedMatchUserInfo.getSubscription().getPlanName()));
            } else {
                holder.ivSubscription.setVisibility(View.GONE);
            }

            // The match percent is parsed as an int for the bar: "75" gives progress 75, matching
            // the "75%" label above. A non-numeric value throws, and the catch then skips the
            // image load, the listeners and the block styling below.
            holder.matchProgress.setProgress(Integer.parseInt(proposedMatchUserInfo.getMatchPercent()));

            Glide.with(context)
                    .load(proposedMatchUserInfo.getAvatar()).placeholder(R.drawable.img_user_profile).into(holder.ivProfile);


            holder.ivOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is built fresh on each tap, so its items follow the blocked flag
                    // of the user captured when this row was bound.
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_match_options_submissive, null);

                    // Passing true makes the popup focusable, so it takes input focus while open
                    // and a touch outside it dismisses it.
                    final PopupWindow popupWindow = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true);

                    LinearLayout llBlock = popupView.findViewById(R.id.ll_block_user);
                    LinearLayout llUnBlock = popupView.findViewById(R.id.ll_unblock_user);
                    LinearLayout llChat = popupView.findViewById(R.id.ll_chat);
                    LinearLayout llAddNotes = popupView.findViewById(R.id.ll_add_notes);
                    // A blocked user (flag 1) gets Unblock instead of Block and loses Add notes;
                    // Chat is not toggled, so it keeps the layout's own visibility.
                    if (proposedMatchUserInfo.getIsBlocked() == 1) {
                        llBlock.setVisibility(View.GONE);
                        llUnBlock.setVisibility(View.VISIBLE);
                        llAddNotes.setVisibility(View.GONE);
                    } else {
                        llBlock.setVisibility(View.VISIBLE);
                        llUnBlock.setVisibility(View.GONE);
                        llAddNotes.setVisibility(View.VISIBLE);
                    }

                    llChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each choice dismisses the popup before calling the listener, so the
                            // listener can open other UI without the popup still on screen.
                            popupWindow.dismiss();
                            onMatchOptionsClickListener.onClickPropose("chat", proposedMatchUserInfo);
                        }
                    });

                    llAddNotes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            onMatchOptionsClickListener.onClickPropose("notes", proposedMatchUserInfo);

                        }
                    });

                    llBlock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            onMatchOptionsClickListener.onClickPropose("block", proposedMatchUserInfo);
                        }
                    });

                    llUnBlock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            onMatchOptionsClickListener.onClickPropose("unblock", proposedMatchUserInfo);
                        }
                    });

                    // The popup hangs below the options icon, offset 153 pixels to the left and 10
                    // pixels down from the icon's lower-left corner.
                    popupWindow.showAsDropDown(v, -153, 10);
                }
            });

            // Blocked rows show the block icon and are disabled, not clickable and drawn at 60%
            // opacity. The else branch restores each of these, which recycled rows need.
            if (proposedMatchUserInfo.getIsBlocked() == 1) {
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

            holder.ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.llMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so filtering or addAll changes how many rows RecyclerView
        // asks for.
        return listFiltered.size();
    }

    public static class ProposedMatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        public LinearLayout llMain;

        @BindView(R.id.iv_profile)
        public CircleImageView ivProfile;

        @BindView(R.id.tv_new_badge)
        public TextView tvNewBadge;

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

        @BindView(R.id.tv_propose)
        public TextView tvPropose;

        @BindView(R.id.iv_subscription)
        public AppCompatImageView ivSubscription;

        @BindView(R.id.iv_options)
        public AppCompatImageView ivOptions;

        @BindView(R.id.ll_match)
        public LinearLayout llMatch;

        @BindView(R.id.tv_match_keywords)
        public AppCompatTextView tvMatchKeywords;

        @BindView(R.id.progress_match)
        public ProgressBar matchProgress;

        public ProposedMatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMatchOptionsClickListener {
        /**
         * The action is one of "chat", "notes", "block" or "unblock" from this adapter, paired
         * with the user of the row whose popup was used.
         */
        public void onClickPropose(String action, UserInfo matchUserInfo);
    }

}
