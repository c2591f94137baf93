package com.ixrotor.stringzz.adapter;

import mediautil.DataSourceHelper;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.Command;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import app.listeners.ActionDispatcher;
import app.listeners.CommandClickListener;

import mediaplayer.MediaItemFactory;
import mediaplayer.PlayerBuilder;
import mediaplayer.VideoPlayer;

import mediasource.PlayerOptions;
import mediasource.ProgressiveMediaSourceFactory;

import datasource.DefaultDataSourceFactory;

import recycler.ProposalFilter;
import recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for command rows. `items` holds `Command` objects and only grows through `addItems`.
 * `isOwnerView` switches each row between the owner's controls (options, seen time, alerts,
 * feedback, approval) and the receiver's "new" badge.
 */
public final class CommandListAdapter
        extends ProposalFilter {
    public final ActionDispatcher listener;
    public final ArrayList items = new ArrayList();

    public final BaseActivity activity;
    public final boolean isOwnerView;
    public final boolean hideOptions;

    public CommandListAdapter(BaseActivity baseActivity, boolean ownerView, boolean optionsHidden, ActionDispatcher clickListener) {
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
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        CommandListAdapter$CommandViewHolder commandViewHolder;
        Command command;
        UserInfo user;
        BaseActivity activity;

        // Cast and lookup run in their own try. If the holder or item can't be resolved, binding
        // returns before any view of the row is touched.
        try {
            commandViewHolder = (CommandListAdapter$CommandViewHolder) viewHolder;
            command = (Command) items.get(i);
            user = command.getUser();
            activity = this.activity;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Name and avatar come from the command's user when one is set, otherwise from its
            // creator.
            if (user != null) {
                commandViewHolder.tvName.setText("" + command.getUser().getName());
                ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.f(activity).n(command.getUser().getProfileImage()).l(2131231437)).C(commandViewHolder.ivProfile);
            } else {
                commandViewHolder.tvName.setText("" + command.getCreator().getName());
                ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.f(activity).n(command.getCreator().getProfileImage()).l(2131231437)).C(commandViewHolder.ivProfile);
            }
            commandViewHolder.tvCommand.setText("" + ((Object) command.getText()));
            String deadline = AppUtils.convertDate(command.getDeadline());
            commandViewHolder.tvDeadline.setText(AppUtils.formatDate(deadline, AppUtils.getDateFormat()));
            commandViewHolder.tvProof.setText("" + AppUtils.getProofTypeText(activity, command.getProofType()));
            // Proof type 0 needs no proof; 1 is a picture, 2 a document, 3 a video.
            if (command.getProofType() == 0) {
                commandViewHolder.tvProof.setText("" + ((Object) activity.getString(2131952325)));
                commandViewHolder.llProofDocument.setVisibility(8);
                commandViewHolder.playerView.setVisibility(8);
                commandViewHolder.flProofPicture.setVisibility(8);
                commandViewHolder.tvProof.setVisibility(0);
            } else if (command.getProofUrl() != null && !command.getProofUrl().isEmpty()) {
                commandViewHolder.tvProof.setVisibility(8);
                if (command.getProofType() == 1) {
                    commandViewHolder.llProofDocument.setVisibility(8);
                    commandViewHolder.playerView.setVisibility(8);
                    if (command.getProofUrl() != null && !command.getProofUrl().isEmpty()) {
                        commandViewHolder.flProofPicture.setVisibility(0);
                        // The progress bar is made visible before the image load starts, and the
                        // load listener is given the whole holder.
                        commandViewHolder.progressbarCommandImage.setVisibility(0);
                        com.bumptech.glide.b_2.f(activity).n(command.getProofUrl()).E(new ImageLoadListener(commandViewHolder)).C(commandViewHolder.ivProofPicture);
                    } else {
                        commandViewHolder.flProofPicture.setVisibility(8);
                    }
                } else if (command.getProofType() == 2) {
                    commandViewHolder.llProofDocument.setVisibility(0);
                    commandViewHolder.playerView.setVisibility(8);
                    commandViewHolder.flProofPicture.setVisibility(8);
                } else if (command.getProofType() == 3) {
                    commandViewHolder.llProofDocument.setVisibility(8);
                    commandViewHolder.playerView.setVisibility(0);
                    commandViewHolder.flProofPicture.setVisibility(8);
                    DefaultDataSourceFactory appDataSourceFactory = new DefaultDataSourceFactory(activity, DataSourceHelper.getUserAgent(activity, activity.getString(2131951684)));
                    // Each holder owns one player, created in `onCreateViewHolder`, so rebinding
                    // swaps its media source rather than building a new player.
                    commandViewHolder.player.setMediaSource(new ProgressiveMediaSourceFactory(appDataSourceFactory).createMediaSource(MediaItemFactory.fromUri(Uri.parse(command.getProofUrl()))));
                    commandViewHolder.player.prepare();
                    // The player is prepared but playWhenReady is false, so a video row never
                    // starts playing on its own when bound.
                    commandViewHolder.player.setPlayWhenReady(false);
                } else {
                    commandViewHolder.llProofDocument.setVisibility(8);
                    commandViewHolder.playerView.setVisibility(8);
                    commandViewHolder.flProofPicture.setVisibility(8);
                }
            } else {
                commandViewHolder.tvProof.setText("" + AppUtils.getProofTypeText(activity, command.getProofType()));
                commandViewHolder.tvProof.setVisibility(0);
                commandViewHolder.llProofDocument.setVisibility(8);
                commandViewHolder.playerView.setVisibility(8);
                commandViewHolder.flProofPicture.setVisibility(8);
            }
            // Holders are recycled, so the three feedback and approval panels are hidden first.
            // Only the status branches below turn one back on.
            commandViewHolder.llGivenFeedback.setVisibility(8);
            commandViewHolder.llFeedback.setVisibility(8);
            commandViewHolder.llApproval.setVisibility(8);
            if (command.getRating() > 0.0f) {
                commandViewHolder.llGivenFeedback.setVisibility(0);
                commandViewHolder.ratingBar.setRating(command.getRating());
                if (command.getReview() == null || command.getReview().length() <= 0) {
                    commandViewHolder.llFeedbackReview.setVisibility(8);
                } else {
                    commandViewHolder.llFeedbackReview.setVisibility(0);
                    commandViewHolder.tvReview.setText("" + command.getReview());
                }
            } else {
                commandViewHolder.llGivenFeedback.setVisibility(8);
            }
            int status = command.getStatus();
            boolean ownerView = this.isOwnerView;
            // Status 1 shows the owner the feedback prompt only while the command is unrated
            // (rating ≤ 0). Any other status shows the approval panel, owner only, when approval
            // status is 1.
            if (status == 1) {
                if (ownerView) {
                    if (command.getRating() <= 0.0f) {
                        commandViewHolder.llFeedback.setVisibility(0);
                    } else {
                        commandViewHolder.llFeedback.setVisibility(8);
                    }
                }
            } else if (command.getApprovalStatus() == 1) {
                if (ownerView) {
                    commandViewHolder.llApproval.setVisibility(0);
                } else {
                    commandViewHolder.llApproval.setVisibility(8);
                }
            }
            if (command.getStatus() == 0) {
                commandViewHolder.tvOpenNow.setVisibility(0);
            } else {
                commandViewHolder.tvOpenNow.setVisibility(8);
            }
            // Owner view: options, seen time and alert row are always shown. `hideOptions` has no
            // effect here.
            if (ownerView) {
                commandViewHolder.ivOptions.setVisibility(0);
                commandViewHolder.tvSeenTime.setVisibility(0);
                commandViewHolder.llAlert.setVisibility(0);
                if (command.getAlertType() == 1) {
                    // Alert type 1 prefixes the alert count, e.g. 3 gives "3 " followed by the
                    // resource text.
                    commandViewHolder.tvAlert.setText(command.getAlertCount() + " " + activity.getString(2131952194));
                } else {
                    commandViewHolder.tvAlert.setText("" + activity.getString(2131952295));
                }
                // A null or empty seenAt shows a fixed resource string instead of an elapsed time.
                if (command.getSeenAt() != null && command.getSeenAt().length() != 0) {
                    String seenTime = AppUtils.convertDate(command.getSeenAt());
                    commandViewHolder.tvSeenTime.setText("" + AppUtils.getElapsedTime(seenTime));
                } else {
                    commandViewHolder.tvSeenTime.setText("" + activity.getString(2131952326));
                }
            } else {
                // In the receiver view, `hideOptions` alone decides whether the options icon is
                // shown.
                if (hideOptions) {
                    commandViewHolder.ivOptions.setVisibility(8);
                } else {
                    commandViewHolder.ivOptions.setVisibility(0);
                }
                commandViewHolder.tvSeenTime.setVisibility(8);
                commandViewHolder.llAlert.setVisibility(8);
                // Not seen yet by the receiver.
                if (command.getSeenAt() != null && !command.getSeenAt().isEmpty()) {
                    commandViewHolder.tvNewBadge.setVisibility(8);
                } else {
                    commandViewHolder.tvNewBadge.setVisibility(0);
                }
            }
            // The denial reason is shown only while status is 0 and the reason is non-empty.
            if (command.getStatus() == 0 && command.getDeniedReason() != null && !command.getDeniedReason().isEmpty()) {
                commandViewHolder.llDenied.setVisibility(0);
                commandViewHolder.tvDeniedReason.setText(command.getDeniedReason());
            } else {
                commandViewHolder.llDenied.setVisibility(8);
            }
            // The attachment date needs both a proof type other than 0 and a non-null timestamp.
            if (command.getProofType() != 0 && command.getProofAttachedAt() != null) {
                commandViewHolder.tvProofAttachmentDate.setVisibility(0);
                String attachedDate = AppUtils.convertDate(command.getProofAttachedAt());
                TextView textView = commandViewHolder.tvProofAttachmentDate;
                textView.setText("" + this.activity.getString(2131951736) + " " + AppUtils.formatDate(attachedDate, AppUtils.getDateFormat()));
            } else {
                commandViewHolder.tvProofAttachmentDate.setVisibility(8);
            }
            // The last argument, 0 to 7, tells `CommandClickListener` which view was tapped.
            // Listeners are recreated on every bind so they carry this row's command, not a
            // recycled one.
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
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseActivity activity = this.activity;
        ViewGroup viewGroup1 = null;
        // Inflated with a null parent, so the root's layout_* attributes are not applied.
        View inflate = LayoutInflater.from(activity).inflate(2131558588, viewGroup1, false);
        CommandListAdapter$CommandViewHolder commandViewHolder = new CommandListAdapter$CommandViewHolder(inflate);
        ButterKnife.a(inflate, commandViewHolder);
        PlayerOptions playerOptions = new PlayerOptions(activity);
        playerOptions.rendererMode = 2;
        VideoPlayer player = new PlayerBuilder(activity, playerOptions).build();
        commandViewHolder.player = player;
        // The player is attached to the holder's view and gets its state listener once, at
        // creation, not on every bind.
        commandViewHolder.playerView.setPlayer(player);
        player.listeners.add(new PlayerStateListener(commandViewHolder, activity));
        return commandViewHolder;
    }

    /**
     * Appends to the current list; never replaces it. A failing `addAll`, e.g. on a null list, is
     * logged, and the full-list refresh still runs.
     */
    public final void addItems(List list) {
        try {
            items.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }
}
