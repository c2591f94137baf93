/*
 * Wires a CommandDetailActivity to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity. It then attaches one shared
 * debouncing click listener to the six action views, so every tap reaches the activity's submit
 * with the tapped view. unbind undoes only the click wiring and can run once per binding. The
 * constructor must run after the layout is in place under source, since every lookup is required.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * Binds CommandDetailActivity's @BindView fields by id, and its six @OnClick views to submit.
 */
public class CommandDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    public CommandDetailActivity target;

    /**
     * Every field must be assigned here before the listeners below, because they are attached
     * through the fields just set.
     */
    public CommandDetailActivity_ViewBinding(final CommandDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is missing from the layout or the view has another
        // type, butterknife throws IllegalStateException naming the field from the quoted
        // description, so a renamed id or changed widget class fails at bind time rather than
        // later.
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCommand = Utils.findRequiredViewAsType(source, R.id.tv_command, "field 'tvCommand'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.tvProof = Utils.findRequiredViewAsType(source, R.id.tv_proof, "field 'tvProof'", TextView.class);
        target.tvProofAttachmentDate = Utils.findRequiredViewAsType(source, R.id.tv_proof_attachment_date, "field 'tvProofAttachmentDate'", TextView.class);
        target.tvDeniedReason = Utils.findRequiredViewAsType(source, R.id.tv_denied_reason, "field 'tvDeniedReason'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.tvUpdateAgenda = Utils.findRequiredViewAsType(source, R.id.tv_update_agenda, "field 'tvUpdateAgenda'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
        target.llProofDocument = Utils.findRequiredViewAsType(source, R.id.ll_proof_document, "field 'llProofDocument'", LinearLayout.class);
        target.tvCheckDocument = Utils.findRequiredViewAsType(source, R.id.tv_check_document, "field 'tvCheckDocument'", TextView.class);
        target.ivProofPicture = Utils.findRequiredViewAsType(source, R.id.iv_proof_picture, "field 'ivProofPicture'", AppCompatImageView.class);
        // The player view is only bound here; no player is attached to it in this binding.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", StyledPlayerView.class);
        target.llDenied = Utils.findRequiredViewAsType(source, R.id.ll_denied, "field 'llDenied'", LinearLayout.class);
        target.llGivenFeedback = Utils.findRequiredViewAsType(source, R.id.ll_given_feedback, "field 'llGivenFeedback'", LinearLayout.class);
        target.llGiveFeedback = Utils.findRequiredViewAsType(source, R.id.ll_give_feedback, "field 'llGiveFeedback'", LinearLayout.class);
        target.llApproval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
        target.tvAttachments = Utils.findRequiredViewAsType(source, R.id.tv_attachments, "field 'tvAttachments'", TextView.class);
        target.tvGiveFeedback = Utils.findRequiredViewAsType(source, R.id.tv_give_feedback, "field 'tvGiveFeedback'", TextView.class);
        target.tvUploadChangeProof = Utils.findRequiredViewAsType(source, R.id.tv_upload_change_proof, "field 'tvUploadChangeProof'", TextView.class);
        target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
        target.tvDeny = Utils.findRequiredViewAsType(source, R.id.tv_deny, "field 'tvDeny'", TextView.class);
        target.tvCompletedAt = Utils.findRequiredViewAsType(source, R.id.tv_completed_at, "field 'tvCompletedAt'", TextView.class);
        target.llCompletedAt = Utils.findRequiredViewAsType(source, R.id.ll_completed_at, "field 'llCompletedAt'", LinearLayout.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.llProofPicture = Utils.findRequiredViewAsType(source, R.id.ll_proof_picture, "field 'llProofPicture'", FrameLayout.class);
        target.progressbarCommandImage = Utils.findRequiredViewAsType(source, R.id.progressbar_command_image, "field 'progressbarCommandImage'", ProgressBar.class);

        // One listener serves all six views. Butterknife's debouncing listener drops a click that
        // arrives before it re-enables itself after the previous one, so a quick double tap on
        // approve or deny calls submit once. submit must tell the actions apart by view.getId().
        DebouncingOnClickListener submit = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submit(view);
            }
        };
        // The order of these calls does not matter; each view only needs the shared listener.
        target.tvApprove.setOnClickListener(submit);
        target.tvCheckDocument.setOnClickListener(submit);
        target.tvComplete.setOnClickListener(submit);
        target.tvDeny.setOnClickListener(submit);
        target.tvGiveFeedback.setOnClickListener(submit);
        target.tvUploadChangeProof.setOnClickListener(submit);
    }

    @Override
    public void unbind() {
        CommandDetailActivity target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the listeners are detached, so the binding drops its hold on the activity
        // even if a later line throws.
        this.target = null;
        // Only the click listeners are removed; the view fields stay assigned on the activity.
        target.tvApprove.setOnClickListener(null);
        target.tvCheckDocument.setOnClickListener(null);
        target.tvComplete.setOnClickListener(null);
        target.tvDeny.setOnClickListener(null);
        target.tvGiveFeedback.setOnClickListener(null);
        target.tvUploadChangeProof.setOnClickListener(null);
    }
}
