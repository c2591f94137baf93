/*
 * Shows a list of commands in a RecyclerView, filling each CommandViewHolder with the other party,
 * title, deadline, proof, feedback, approval and deny state of one CommandInfo. onCreateViewHolder
 * inflates a row, binds its views with ButterKnife and gives it its own SimpleExoPlayer, which is
 * also added to players so releasePlayers can free them together. onBindViewHolder reuses that
 * player when the row's proof is a video. addItems appends a batch and redraws the whole list.
 * Each tappable view gets a CommandClickListener holding this adapter, the command and an action
 * code, so the listener decides what each tap does.
 */
package com.ixrotor.stringzz.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Utils;

import app.listeners.CommandActionListener;
import app.listeners.CommandClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for command rows. `items` holds `CommandInfo` objects and only grows through `addItems`.
 * `isOwnerView` switches each row between the owner's controls (options, seen time, alerts,
 * feedback, approval) and the receiver's "new" badge.
 */
public final class CommandListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CommandActionListener listener;
    /**
     * A raw list: onBindViewHolder casts each element to CommandInfo, and an element that fails
     * the cast makes that bind return at once, leaving the recycled row showing its previous
     * content.
     */
    public final ArrayList items = new ArrayList();
    // Every row's player, each with its own playback thread, released with the screen.
    public final ArrayList<SimpleExoPlayer> players = new ArrayList<>();

    /**
     * Used as the Glide context, the inflater context, the string source and the player context
     * for every row.
     */
    public final BaseActivity activity;
    public final boolean isOwnerView;
    /**
     * Only read when isOwnerView is false; true hides the options icon for receivers.
     */
    public final boolean hideOptions;

    /**
     * All arguments go into final fields, so owner or receiver mode and option hiding can't change
     * during the adapter's life; a new adapter is needed to switch.
     */
    public CommandListAdapter(BaseActivity baseActivity, boolean ownerView, boolean optionsHidden, CommandActionListener clickListener) {
        activity = baseActivity;
        listener = clickListener;
        isOwnerView = ownerView;
        hideOptions = optionsHidden;
        AppUtils.getUserInfo(baseActivity);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommandViewHolder commandViewHolder;
        CommandInfo command;
        UserInfo user;
        BaseActivity activity;

        try {
            commandViewHolder = (CommandViewHolder) viewHolder;
            command = (CommandInfo) items.get(i);
            user = command.getToUser();
            activity = this.activity;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // A command with a recipient shows that recipient; otherwise the sender from
            // getFromuser is shown, and a null sender throws into the outer catch.
            if (user != null) {
                // Prefixing "" turns a null nickname or title into the text "null" instead of
                // throwing.
                commandViewHolder.tvName.setText("" + command.getToUser().getNickName());
                Glide.with(activity).load(command.getToUser().getAvatar()).placeholder(2131231437).into(commandViewHolder.ivProfile);
            } else {
                commandViewHolder.tvName.setText("" + command.getFromuser().getNickName());
                Glide.with(activity).load(command.getFromuser().getAvatar()).placeholder(2131231437).into(commandViewHolder.ivProfile);
            }
            commandViewHolder.tvCommand.setText("" + ((Object) command.getTitle()));
            // The deadline goes through two steps: AppUtils.formatLocalDate first, then
            // convertDateFormat with the app's date-time pattern; the attachment date below uses
            // the same two steps.
            String deadline = AppUtils.formatLocalDate(command.getDeadline());
            commandViewHolder.tvDeadline.setText(AppUtils.convertDateFormat(deadline, AppUtils.getDateTimePattern()));
            // Sets the proof label for every type; the branches below overwrite it for type 0 and
            // for proofs without an attachment, and hide it when there is one.
            commandViewHolder.tvProof.setText("" + Utils.getProofType(activity, command.getProof()));
            // Proof type 0 needs no proof; 1 is a picture, 2 a document, 3 a video.
            if (command.getProof() == 0) {
                // Type 0 replaces the label with a fixed string and hides all three attachment
                // containers.
                commandViewHolder.tvProof.setText("" + ((Object) activity.getString(2131952325)));
                commandViewHolder.llProofDocument.setVisibility(8);
                commandViewHolder.playerView.setVisibility(8);
                commandViewHolder.flProofPicture.setVisibility(8);
                commandViewHolder.tvProof.setVisibility(0);
            } else if (command.getProofPic() != null && !command.getProofPic().isEmpty()) {
                commandViewHolder.tvProof.setVisibility(8);
                if (command.getProof() == 1) {
                    commandViewHolder.llProofDocument.setVisibility(8);
                    commandViewHolder.playerView.setVisibility(8);
                    if (command.getProofPic() != null && !command.getProofPic().isEmpty()) {
                        commandViewHolder.flProofPicture.setVisibility(0);
                        // The spinner is shown before Glide starts; ImageLoadListener gets the
                        // holder, which carries progressbarCommandImage.
                        commandViewHolder.progressbarCommandImage.setVisibility(0);
                        Glide.with(activity).load(command.getProofPic()).listener(new ImageLoadListener(commandViewHolder)).into(commandViewHolder.ivProofPicture);
                    } else {
                        commandViewHolder.flProofPicture.setVisibility(8);
                    }
                } else if (command.getProof() == 2) {
                    // Documents show only the document container; tvCheckDocument sends action
                    // code 1.
                    commandViewHolder.llProofDocument.setVisibility(0);
                    commandViewHolder.playerView.setVisibility(8);
                    commandViewHolder.flProofPicture.setVisibility(8);
                } else if (command.getProof() == 3) {
                    commandViewHolder.llProofDocument.setVisibility(8);
                    commandViewHolder.playerView.setVisibility(0);
                    commandViewHolder.flProofPicture.setVisibility(8);
                    // Builds a progressive-download source from the proof URL, with a user agent
                    // made from an app string, on the row's own player created in
                    // onCreateViewHolder.
                    DefaultDataSourceFactory appDataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, activity.getString(2131951684)));
                    commandViewHolder.player.setMediaSource(new ProgressiveMediaSource.Factory(appDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(command.getProofPic()))));
                    // prepare starts buffering, and setPlayWhenReady(false) keeps the video paused
                    // until playback is started from the player view.
                    commandViewHolder.player.prepare();
                    commandViewHolder.player.setPlayWhenReady(false);
                } else {
                    commandViewHolder.llProofDocument.setVisibility(8);
                    commandViewHolder.playerView.setVisibility(8);
                    commandViewHolder.flProofPicture.setVisibility(8);
                }
            } else {
                // A proof is required but nothing is attached yet, so only the type label shows.
                commandViewHolder.tvProof.setText("" + Utils.getProofType(activity, command.getProof()));
                commandViewHolder.tvProof.setVisibility(0);
                commandViewHolder.llProofDocument.setVisibility(8);
                commandViewHolder.playerView.setVisibility(8);
                commandViewHolder.flProofPicture.setVisibility(8);
            }
            // All three action sections start hidden on every bind so a recycled row never keeps a
            // section from its previous command; the branches below turn on only what applies.
            commandViewHolder.llGivenFeedback.setVisibility(8);
            commandViewHolder.llFeedback.setVisibility(8);
            commandViewHolder.llApproval.setVisibility(8);
            // A rating above 0 means feedback was given: the stars show, and the review text only
            // when the description is non-empty.
            if (command.getRatting() > 0.0f) {
                commandViewHolder.llGivenFeedback.setVisibility(0);
                commandViewHolder.ratingBar.setRating(command.getRatting());
                if (command.getRattingDescription() == null || command.getRattingDescription().length() <= 0) {
                    commandViewHolder.llFeedbackReview.setVisibility(8);
                } else {
                    commandViewHolder.llFeedbackReview.setVisibility(0);
                    commandViewHolder.tvReview.setText("" + command.getRattingDescription());
                }
            } else {
                commandViewHolder.llGivenFeedback.setVisibility(8);
            }
            int status = command.getCommandStatus();
            boolean ownerView = this.isOwnerView;
            // Status 1 gives the owner a feedback prompt until a rating exists; any other status
            // with getIsComplete 1 shows the approve and deny section to the owner. Receivers see
            // neither, since both sections were hidden above.
            if (status == 1) {
                if (ownerView) {
                    if (command.getRatting() <= 0.0f) {
                        commandViewHolder.llFeedback.setVisibility(0);
                    } else {
                        commandViewHolder.llFeedback.setVisibility(8);
                    }
                }
            } else if (command.getIsComplete() == 1) {
                if (ownerView) {
                    commandViewHolder.llApproval.setVisibility(0);
                } else {
                    commandViewHolder.llApproval.setVisibility(8);
                }
            }
            // Status 0 shows the open-now label in both owner and receiver rows.
            if (command.getCommandStatus() == 0) {
                commandViewHolder.tvOpenNow.setVisibility(0);
            } else {
                commandViewHolder.tvOpenNow.setVisibility(8);
            }
            // Owner rows show options, seen time and alert. Alert 1 shows the minutes followed by
            // a space and a suffix string, so 15 gives "15 " and the suffix; any other value shows
            // a fixed label.
            if (ownerView) {
                commandViewHolder.ivOptions.setVisibility(0);
                commandViewHolder.tvSeenTime.setVisibility(0);
                commandViewHolder.llAlert.setVisibility(0);
                if (command.getAlert() == 1) {
                    commandViewHolder.tvAlert.setText(command.getMinutesBefore() + " " + activity.getString(2131952194));
                } else {
                    commandViewHolder.tvAlert.setText("" + activity.getString(2131952295));
                }
                // A seen time is shown as relative time after formatLocalDate; a null or empty
                // value shows a fixed not-seen label.
                if (command.getSeendatetime() != null && command.getSeendatetime().length() != 0) {
                    String seenTime = AppUtils.formatLocalDate(command.getSeendatetime());
                    commandViewHolder.tvSeenTime.setText("" + AppUtils.timeAgo(seenTime));
                } else {
                    commandViewHolder.tvSeenTime.setText("" + activity.getString(2131952326));
                }
            } else {
                // Receiver rows hide seen time and alert, and hideOptions decides the options
                // icon.
                if (hideOptions) {
                    commandViewHolder.ivOptions.setVisibility(8);
                } else {
                    commandViewHolder.ivOptions.setVisibility(0);
                }
                commandViewHolder.tvSeenTime.setVisibility(8);
                commandViewHolder.llAlert.setVisibility(8);
                // Not seen yet by the receiver.
                if (command.getSeendatetime() != null && !command.getSeendatetime().isEmpty()) {
                    commandViewHolder.tvNewBadge.setVisibility(8);
                } else {
                    commandViewHolder.tvNewBadge.setVisibility(0);
                }
            }
            // A deny reason shows only while status is 0; a reason on a command with any other
            // status stays hidden.
            if (command.getCommandStatus() == 0 && command.getDenyReason() != null && !command.getDenyReason().isEmpty()) {
                commandViewHolder.llDenied.setVisibility(0);
                commandViewHolder.tvDeniedReason.setText(command.getDenyReason());
            } else {
                commandViewHolder.llDenied.setVisibility(8);
            }
            // Needs a proof type other than 0 and a non-null completion time; the text is a prefix
            // string, a space, then the converted date.
            if (command.getProof() != 0 && command.getCompletedDateTime() != null) {
                commandViewHolder.tvProofAttachmentDate.setVisibility(0);
                String attachedDate = AppUtils.formatLocalDate(command.getCompletedDateTime());
                TextView textView = commandViewHolder.tvProofAttachmentDate;
                textView.setText("" + this.activity.getString(2131951736) + " " + AppUtils.convertDateFormat(attachedDate, AppUtils.getDateTimePattern()));
            } else {
                commandViewHolder.tvProofAttachmentDate.setVisibility(8);
            }
            // Action codes: 0 title, 1 check document, 2 whole row, 3 options, 4 feedback, 5
            // approve, 6 deny, 7 proof picture. New listeners are made on every bind so each
            // carries the command now in the row.
            commandViewHolder.tvCommand.setOnClickListener(new CommandClickListener(this, command, 0));
            commandViewHolder.tvCheckDocument.setOnClickListener(new CommandClickListener(this, command, 1));
            commandViewHolder.itemView.setOnClickListener(new CommandClickListener(this, command, 2));
            commandViewHolder.ivOptions.setOnClickListener(new CommandClickListener(this, command, 3));
            commandViewHolder.tvFeedback.setOnClickListener(new CommandClickListener(this, command, 4));
            commandViewHolder.tvApprove.setOnClickListener(new CommandClickListener(this, command, 5));
            commandViewHolder.tvDeny.setOnClickListener(new CommandClickListener(this, command, 6));
            commandViewHolder.ivProofPicture.setOnClickListener(new CommandClickListener(this, command, 7));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseActivity activity = this.activity;
        ViewGroup viewGroup1 = null;
        // With a null parent the root's XML layout params are not applied.
        View inflate = LayoutInflater.from(activity).inflate(2131558588, viewGroup1, false);
        CommandViewHolder commandViewHolder = new CommandViewHolder(inflate);
        ButterKnife.bind(commandViewHolder, inflate);
        // Every new holder builds a player, even rows that never show video; extension renderers
        // are preferred over built-in ones when both can play a format.
        DefaultRenderersFactory playerOptions = new DefaultRenderersFactory(activity);
        playerOptions.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(activity, playerOptions).build();
        commandViewHolder.player = player;
        // Kept so releasePlayers can free it; the list grows by one for each holder created.
        players.add(player);
        commandViewHolder.playerView.setPlayer(player);
        player.addListener(new PlayerStateListener(commandViewHolder, activity));
        return commandViewHolder;
    }

    /** Releases the players of all rows made so far, as CommandDetailActivity does with its own. */
    public final void releasePlayers() {
        // Call only when the screen is done with the list: holders keep their player references,
        // and clear only empties this list.
        for (SimpleExoPlayer player : players) {
            player.release();
        }
        players.clear();
    }

    /**
     * Appends the whole batch; a null list throws inside the try and is only logged, and
     * notifyDataSetChanged still runs, so the list redraws unchanged. Nothing is removed or
     * replaced, so passing the same items twice shows them twice.
     */
    public final void addItems(List list) {
        try {
            items.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * One command row. The _ViewBinding class fills every field but player, which
     * onCreateViewHolder builds for the row.
     */
    public static final class CommandViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivProfile;
        public TextView tvName;
        public TextView tvSeenTime;
        public AppCompatImageView ivOptions;
        public TextView tvNewBadge;
        public TextView tvCommand;
        public TextView tvDeadline;
        public LinearLayout llAlert;
        public TextView tvAlert;
        public TextView tvProof;
        public TextView tvProofAttachmentDate;
        public TextView tvOpenNow;
        public LinearLayout llProofPicture;
        public FrameLayout flProofPicture;
        public AppCompatImageView ivProofPicture;
        public ProgressBar progressbarCommandImage;
        public LinearLayout llProofDocument;
        public LinearLayout llProofVideo;
        public TextView tvCheckDocument;
        public JzvdStd jzVideo;
        public StyledPlayerView playerView;
        public SimpleExoPlayer player;
        public LinearLayout llGivenFeedback;
        public AppCompatRatingBar ratingBar;
        public LinearLayout llFeedbackReview;
        public TextView tvReview;
        public LinearLayout llFeedback;
        public TextView tvFeedback;
        public LinearLayout llApproval;
        public TextView tvApprove;
        public TextView tvDeny;
        public LinearLayout llDenied;
        public TextView tvDeniedReason;

        public CommandViewHolder(View itemView) {
            super(itemView);
        }
    }
}
