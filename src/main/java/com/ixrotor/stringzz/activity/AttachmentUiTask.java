/*
 * Switches CommandDetailActivity's proof area to the document view for the picked file and makes
 * "complete" available; it is posted as a Runnable and touches only the activity's views.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.R;

import media.MediaAttachment;

/**
 * Shows the document just picked as a command's proof, ready to be sent with "complete".
 */
public final class AttachmentUiTask implements Runnable {
    public final CommandDetailActivity activity;
    public final MediaAttachment file;
    public final int kind;

    public AttachmentUiTask(CommandDetailActivity activity, MediaAttachment file, int kind) {
        this.activity = activity;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The document row replaces the video player and the picture, so only one proof kind is
        // visible at a time.
        activity.llProofDocument.setVisibility(View.VISIBLE);
        activity.playerView.setVisibility(View.GONE);
        activity.llProofPicture.setVisibility(View.GONE);
        activity.tvAttachments.setVisibility(View.VISIBLE);
        activity.tvAttachments.setText("" + file.name);
        // The upload button is relabelled, since a proof is now attached and pressing it again
        // changes that proof.
        activity.tvUploadChangeProof.setText("" + activity.getString(R.string.lbl_upload_change_proof));
        activity.tvComplete.setVisibility(View.VISIBLE);
    }
}
