/*
 * Wires the views of one command row to the fields of its view holder and later releases them. The
 * constructor looks up each view by resource id inside the row's root view and stores it, cast to
 * the declared widget type, on the holder it receives. Unbind reverses this by clearing the same
 * fields. The holder stays in the target field between the two calls, so unbind can succeed only
 * once after construction.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/**
 * Implements the Butter Knife Unbinder so the owner can drop all of the holder's view references
 * through one call.
 */
public class CommandListAdapter$CommandViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were set; it is null after unbind, which is how a second unbind
   * is detected.
   */
  public CommandListAdapter.CommandViewHolder target;

  /**
   * Expects source to be the inflated row layout that contains every id below; the holder must
   * already exist because its fields are written directly.
   */
  public CommandListAdapter$CommandViewHolder_ViewBinding(CommandListAdapter.CommandViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view found is not of the
    // given class, Butter Knife throws, and the quoted string names the field in that message, so
    // a layout change that drops or retypes a view fails here rather than later with a null field.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSeenTime = Utils.findRequiredViewAsType(source, R.id.tv_seen_time, "field 'tvSeenTime'", TextView.class);
    target.ivOptions = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'ivOptions'", AppCompatImageView.class);
    target.tvNewBadge = Utils.findRequiredViewAsType(source, R.id.tv_new_badge, "field 'tvNewBadge'", TextView.class);
    target.tvCommand = Utils.findRequiredViewAsType(source, R.id.tv_command, "field 'tvCommand'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.llAlert = Utils.findRequiredViewAsType(source, R.id.ll_alert, "field 'llAlert'", LinearLayout.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.tvProof = Utils.findRequiredViewAsType(source, R.id.tv_proof, "field 'tvProof'", TextView.class);
    target.tvProofAttachmentDate = Utils.findRequiredViewAsType(source, R.id.tv_proof_attachment_date, "field 'tvProofAttachmentDate'", TextView.class);
    target.tvOpenNow = Utils.findRequiredViewAsType(source, R.id.tv_open_now, "field 'tvOpenNow'", TextView.class);
    target.llProofPicture = Utils.findRequiredViewAsType(source, R.id.ll_proof_picture, "field 'llProofPicture'", LinearLayout.class);
    target.flProofPicture = Utils.findRequiredViewAsType(source, R.id.fl_proof_picture, "field 'flProofPicture'", FrameLayout.class);
    target.ivProofPicture = Utils.findRequiredViewAsType(source, R.id.iv_proof_picture, "field 'ivProofPicture'", AppCompatImageView.class);
    target.progressbarCommandImage = Utils.findRequiredViewAsType(source, R.id.progressbar_command_image, "field 'progressbarCommandImage'", ProgressBar.class);
    target.llProofDocument = Utils.findRequiredViewAsType(source, R.id.ll_proof_document, "field 'llProofDocument'", LinearLayout.class);
    target.llProofVideo = Utils.findRequiredViewAsType(source, R.id.ll_proof_video, "field 'llProofVideo'", LinearLayout.class);
    target.tvCheckDocument = Utils.findRequiredViewAsType(source, R.id.tv_check_document, "field 'tvCheckDocument'", TextView.class);
    // The row declares two video widgets, a JzvdStd and an ExoPlayer StyledPlayerView, and the
    // layout must contain both ids.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", StyledPlayerView.class);
    target.llGivenFeedback = Utils.findRequiredViewAsType(source, R.id.ll_given_feedback, "field 'llGivenFeedback'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.llFeedbackReview = Utils.findRequiredViewAsType(source, R.id.ll_feedback_review, "field 'llFeedbackReview'", LinearLayout.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.llApproval = Utils.findRequiredViewAsType(source, R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    target.tvDeny = Utils.findRequiredViewAsType(source, R.id.tv_deny, "field 'tvDeny'", TextView.class);
    target.llDenied = Utils.findRequiredViewAsType(source, R.id.ll_denied, "field 'llDenied'", LinearLayout.class);
    target.tvDeniedReason = Utils.findRequiredViewAsType(source, R.id.tv_denied_reason, "field 'tvDeniedReason'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the holder can still be cleared after the shared reference is
    // set to null.
    CommandListAdapter.CommandViewHolder target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so the binding no longer keeps the holder reachable.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so adding a bound view
    // needs a matching line in both places; the views themselves are not detached or stopped, only
    // the references dropped.
    target.ivProfile = null;
    target.tvName = null;
    target.tvSeenTime = null;
    target.ivOptions = null;
    target.tvNewBadge = null;
    target.tvCommand = null;
    target.tvDeadline = null;
    target.llAlert = null;
    target.tvAlert = null;
    target.tvProof = null;
    target.tvProofAttachmentDate = null;
    target.tvOpenNow = null;
    target.llProofPicture = null;
    target.flProofPicture = null;
    target.ivProofPicture = null;
    target.progressbarCommandImage = null;
    target.llProofDocument = null;
    target.llProofVideo = null;
    target.tvCheckDocument = null;
    target.jzVideo = null;
    target.playerView = null;
    target.llGivenFeedback = null;
    target.ratingBar = null;
    target.llFeedbackReview = null;
    target.tvReview = null;
    target.llFeedback = null;
    target.tvFeedback = null;
    target.llApproval = null;
    target.tvApprove = null;
    target.tvDeny = null;
    target.llDenied = null;
    target.tvDeniedReason = null;
  }
}
