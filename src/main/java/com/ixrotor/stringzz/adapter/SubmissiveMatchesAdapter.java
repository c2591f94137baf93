/*
 * Shows a RecyclerView list of match users. Each row has profile details, a match percentage bar,
 * an options popup, and a pitch button that counts down to the user's next pitch time.
 * onBindViewHolder copies one UserInfo into a row, stores it on the holder and registers the
 * holder in lstHolders. A java.util.Timer started by startUpdateTimer posts
 * updateRemainingTimeRunnable through mHandler every second, and that runnable recomputes the
 * countdown for every registered holder. Clicks are not handled here: each one reports a type
 * string and the row's UserInfo to the OnMatchOptionsClickListener given at construction.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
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
import java.util.Timer;
import java.util.TimerTask;

public class SubmissiveMatchesAdapter extends RecyclerView.Adapter<SubmissiveMatchesAdapter.ProposedMatchViewHolder> {
    /**
     * Holders that have been bound at least once. The runnable walks this list, and the list also
     * serves as the lock for both the runnable and onBindViewHolder. A recycled holder stays in it
     * and shows whichever UserInfo it was last bound to.
     */
    public List<ProposedMatchViewHolder> lstHolders;
    public Context context;
    /**
     * Backing list of rows. The positions passed to onBindViewHolder index into it, and
     * getItemCount returns its size.
     */
    public List<UserInfo> listMatches = new ArrayList<>();
    public OnMatchOptionsClickListener onMatchOptionsClickListener;
    /**
     * Created on the looper of the thread that constructs the adapter. Runnables posted from the
     * Timer's background thread therefore run on that thread, which is where views may be changed
     * when it is the main thread.
     */
    public Handler mHandler = new Handler();
    /**
     * The current tick source, kept so that a later startUpdateTimer call can cancel it before
     * creating a new one.
     */
    private Timer updateTimer;
    // Refreshes the pitch countdown of every bound holder
    public Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Holds the list's lock while iterating. onBindViewHolder takes the same lock when it
            // adds a holder.
            synchronized (lstHolders) {
                for (ProposedMatchViewHolder holder : lstHolders) {
                    updateRemainingTime(holder);
                }
            }
        }
    };

    /**
     * The listener is stored without a null check, and every click handler calls it directly, so
     * it must be non-null before any row is clicked.
     */
    public SubmissiveMatchesAdapter(Context context, OnMatchOptionsClickListener onMatchOptionsClickListener) {
        super();
        this.context = context;
        this.lstHolders = new ArrayList<>();
        this.onMatchOptionsClickListener = onMatchOptionsClickListener;
    }

    public final void startUpdateTimer() {
        // Cancelling the previous Timer first stops repeated calls from leaving several timers
        // running. Several timers would each post the runnable and refresh the countdowns more
        // than once per second.
        if (updateTimer != null) {
            updateTimer.cancel();
        }
        Timer tmr = new Timer();
        updateTimer = tmr;
        // Scheduling with a delay and a period gives fixed-delay runs on the Timer's own thread:
        // the first run comes 1000 ms after this call, then each run 1000 ms after the previous
        // one. The body only posts to mHandler, because views must not be touched from the Timer
        // thread.
        tmr.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    /**
     * onBindViewHolder fills the countdown of each row it binds. Ticks then refresh it, the first
     * about 1 s after this call.
     */
    public void startTimerAndNotifyDataChanged() {
        startUpdateTimer();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Callers that change it must call a notify method
     * themselves.
     */
    public List<UserInfo> getListMatches() {
        return listMatches;
    }

    /**
     * Appends to the current rows. A null argument makes ArrayList.addAll throw
     * NullPointerException, which is caught and printed. notifyDataSetChanged runs either way and
     * redraws every row.
     */
    public void addAll(List<UserInfo> listMessages) {
        try {
            this.listMatches.addAll(listMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProposedMatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_top_dominas, null, false);
        return new ProposedMatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProposedMatchViewHolder proposedMatchViewHolder, int position) {
        // Every binding step sits in one try. If any step throws, for example Integer.parseInt on
        // a match percent that is not a whole number, the exception is printed and the remaining
        // steps are skipped. A recycled holder then keeps its previous row's values in those
        // views.
        try {
            final UserInfo userInfo = listMatches.get(position);
            final UserInfo proposedMatchUserInfo = userInfo;
            // The UserInfo is stored before registration and before updateRemainingTime, which
            // reads it back from the holder. The timer's runnable reads it the same way on every
            // tick.
            proposedMatchViewHolder.setUserInfo(proposedMatchUserInfo);
            synchronized (lstHolders) {
                // The contains check stops a recycled holder that is bound again from being added
                // twice, so each holder is updated once per tick.
                if (!lstHolders.contains(proposedMatchViewHolder)) {
                    lstHolders.add(proposedMatchViewHolder);
                }
            }
            updateRemainingTime(proposedMatchViewHolder);

            // Concatenating with "" turns a null value into the text "null" instead of throwing.
            proposedMatchViewHolder.tvName.setText("" + userInfo.getNickName());
            proposedMatchViewHolder.tvFeel.setText("" + Utils.getFeelByID(context, userInfo.getFeel()));
            proposedMatchViewHolder.tvAge.setText(context.getString(R.string.age) + " " + userInfo.getAge());
            proposedMatchViewHolder.tvCity.setText("" + userInfo.getCity());
            // Example: if getMatchPercent returns "75", this shows "75%", and the progress bar
            // below is set to 75.
            proposedMatchViewHolder.tvMatchPercentage.setText(userInfo.getMatchPercent() + "%");
            String keywords = "";
            // This takes at most the first three keywords, joined as "a, b, c".
            for (int i = 0; i < 3 && i < userInfo.getListKeywords().size(); i++) {
                if (i != 0)
                    keywords += ", ";
                keywords += ((KeywordInfo) userInfo.getListKeywords().get(i)).getKeyword();
            }
            // The new-badge view is hidden on every row this adapter binds.
            proposedMatchViewHolder.tvNewBadge.setVisibility(View.GONE);
            proposedMatchViewHolder.tvMatchKeywords.setText("" + keywords);
            // The subscription icon is shown only when a plan name exists and is non-empty. The
            // else branch hides it again on a recycled row that showed one before.
            if (userInfo.getSubscription() != null && userInfo.getSubscription().getPlanName() != null && userInfo.getSubscription().getPlanName().length() > 0) {
                proposedMatchViewHolder.ivSubscription.setVisibility(View.VISIBLE);
                proposedMatchViewHolder.ivSubscription.setImageResource(Utils.getSubscriptionIconByPlanName(userInfo.getSubscription().getPlanName()));
            } else {
                proposedMatchViewHolder.ivSubscription.setVisibility(View.GONE);
            }
            proposedMatchViewHolder.matchProgress.setProgress(Integer.parseInt(userInfo.getMatchPercent()));

            // Glide loads the avatar into ivProfile asynchronously and shows the placeholder
            // drawable until the image arrives.
            Glide.with(context).load(userInfo.getAvatar()).placeholder(R.drawable.img_user_profile).into(proposedMatchViewHolder.ivProfile);

            // Each tap builds a new popup. It reads the block and interaction flags from the
            // UserInfo this row was bound to, at the moment of the tap.
            proposedMatchViewHolder.ivOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.popup_match_options_submissive, null);
                    // The last argument makes the window focusable, so it takes input focus while
                    // shown.
                    final PopupWindow popupWindow = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true);
                    LinearLayout llBlockUser = popupView.findViewById(R.id.ll_block_user);
                    LinearLayout llUnBlockUser = popupView.findViewById(R.id.ll_unblock_user);
                    LinearLayout llChat = popupView.findViewById(R.id.ll_chat);
                    AppCompatTextView tvChat = popupView.findViewById(R.id.tv_chat);
                    LinearLayout llCall = popupView.findViewById(R.id.ll_call);
                    LinearLayout llAddNotes = popupView.findViewById(R.id.ll_add_notes);
                    // When isBlocked is 1, the menu offers unblock in place of block and hides
                    // notes. Any other value shows block and notes.
                    if (userInfo.getIsBlocked() == 1) {
                        llBlockUser.setVisibility(View.GONE);
                        llUnBlockUser.setVisibility(View.VISIBLE);
                        llAddNotes.setVisibility(View.GONE);
                    } else {
                        llBlockUser.setVisibility(View.VISIBLE);
                        llUnBlockUser.setVisibility(View.GONE);
                        llAddNotes.setVisibility(View.VISIBLE);
                    }

                    // When isInteraction is 0, chat is greyed and has no listener, so tapping it
                    // does nothing. Any other value makes it black and reports "chat".
                    if (userInfo.getIsInteraction() == 0) {
                        tvChat.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
                        llChat.setOnClickListener(null);
                    } else {
                        tvChat.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                        llChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onMatchOptionsClickListener.onClickPropose("chat", proposedMatchUserInfo);
                            }
                        });
                    }

                    llAddNotes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onMatchOptionsClickListener.onClickPropose("notes", proposedMatchUserInfo);
                        }
                    });

                    llBlockUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onMatchOptionsClickListener.onClickPropose("block", proposedMatchUserInfo);
                        }
                    });

                    llUnBlockUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onMatchOptionsClickListener.onClickPropose("unblock", proposedMatchUserInfo);
                        }
                    });

                    // Shows the popup anchored below the options icon. The two numbers are x and y
                    // pixel offsets from that anchor.
                    popupWindow.showAsDropDown(view, -153, 10);
                }
            });


            // Both branches set every property because holders are recycled. Without that, a row
            // bound after a blocked one would stay disabled and at 60% opacity.
            if (userInfo.getIsBlocked() == 1) {
                proposedMatchViewHolder.ivBlockIcon.setVisibility(View.VISIBLE);
                proposedMatchViewHolder.llMain.setEnabled(false);
                proposedMatchViewHolder.itemView.setClickable(false);
                proposedMatchViewHolder.llMain.setAlpha((float) 0.6);
            } else {
                proposedMatchViewHolder.ivBlockIcon.setVisibility(View.GONE);
                proposedMatchViewHolder.llMain.setEnabled(true);
                proposedMatchViewHolder.itemView.setClickable(true);
                proposedMatchViewHolder.llMain.setAlpha((float) 1);
            }

            // The profile, name, match and pitch listeners are set in both block states. llPitch's
            // listener fires only while updateRemainingTime has left it enabled.
            proposedMatchViewHolder.ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMatchOptionsClickListener.onClickPropose("profile", proposedMatchUserInfo);
                }
            });


            proposedMatchViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMatchOptionsClickListener.onClickPropose("profile", proposedMatchUserInfo);
                }
            });

            proposedMatchViewHolder.llMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMatchOptionsClickListener.onClickPropose("match", proposedMatchUserInfo);
                }
            });
            proposedMatchViewHolder.llPitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMatchOptionsClickListener.onClickPropose("pitch", proposedMatchUserInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the pitch state from the holder's stored UserInfo. It runs once from
     * onBindViewHolder and then on every timer tick.
     */
    public void updateRemainingTime(ProposedMatchViewHolder holder) {
        UserInfo userInfo = holder.getUserInfo();
        // getNextPitchTime is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds. Integer division by 1000 drops the partial second, so anything under one
        // second remaining gives 0 and falls into the ready branch.
        long timeDifference = userInfo.getNextPitchTime() - System.currentTimeMillis();
        long tmpTimeDifference = timeDifference / 1000;
        int hours;
        int minutes;
        long seconds;
        // While the pitch time is still ahead, the button reads as already pitched, is disabled
        // and grey, and shows the remaining time.
        if (tmpTimeDifference > 0) {
            holder.tvPitch.setText(context.getString(R.string.pitched));
            holder.llPitch.setEnabled(false);
            holder.tvFuturePitchTime.setVisibility(View.VISIBLE);
            holder.llPitch.setBackgroundResource(R.drawable.bg_gradient_gray_corners_10);

            // Only more than 86400 seconds switches to whole days. For example, 200000 s gives 2
            // and "02 days", and 100000 s gives 1 and "01 day". Exactly 86400 s stays in the other
            // branch and shows "24:00:00".
            if (tmpTimeDifference > (60 * 60 * 24L)) {
                long days = tmpTimeDifference / (60 * 60 * 24L);
                int mhours = (int) days;
                if (mhours == 1) {
                    holder.tvFuturePitchTime.setText(String.format("%02d", mhours) + " day");
                } else {
                    holder.tvFuturePitchTime.setText(String.format("%02d", mhours) + " days");
                }
            } else {
                // The cast happens before the division. The value fits in an int here because this
                // branch holds at most 86400 seconds. Example: 3725 s gives 1 hour, 2 minutes and
                // 5 seconds, shown as "01:02:05".
                hours = (int) tmpTimeDifference / 3600;
                minutes = (int) ((tmpTimeDifference % 3600) / 60);
                seconds = tmpTimeDifference % 60;
                holder.tvFuturePitchTime.setText("" + String.format("%02d:%02d:%02d", hours, minutes, seconds));
            }

        } else {
            // At or past the pitch time, the button is enabled and red, reads as pitch, and hides
            // the countdown.
            holder.tvPitch.setText(context.getString(R.string.pitch));
            holder.llPitch.setEnabled(true);
            holder.tvFuturePitchTime.setVisibility(View.GONE);
            holder.llPitch.setBackgroundResource(R.drawable.bg_gradient_red_corners_10);
        }
    }

    @Override
    public int getItemCount() {
        return listMatches.size();
    }


    /**
     * Row holder. ButterKnife.bind in the constructor fills its view fields, and userInfo records
     * the row it was last bound to, so the countdown can be refreshed without a position.
     */
    public static class ProposedMatchViewHolder extends RecyclerView.ViewHolder {
        public UserInfo userInfo;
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

        @BindView(R.id.ll_pitch)
        public LinearLayout llPitch;

        @BindView(R.id.tv_pitch)
        public TextView tvPitch;

        @BindView(R.id.tv_future_pitch_time)
        public TextView tvFuturePitchTime;


        public ProposedMatchViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void setUserInfo(UserInfo _userInfo) {
            userInfo = _userInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

    }

    /**
     * Receives every row action as a type string together with the row's UserInfo. The type is one
     * of "chat", "notes", "block", "unblock", "profile", "match" or "pitch".
     */
    public interface OnMatchOptionsClickListener {
        void onClickPropose(String type, UserInfo userInfo);
    }
}
