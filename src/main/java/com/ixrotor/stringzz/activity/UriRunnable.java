/*
 * Switches CommandDetailActivity's proof area to video. It hides the document and picture
 * previews, shows the player and loads the given uri into it. It then relabels the upload text and
 * reveals the complete button. run finds the activity through the dispatcher's host.
 */
package com.ixrotor.stringzz.activity;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.ixrotor.stringzz.R;

/**
 * Mode 1: shows the video just picked as a command's proof in CommandDetailActivity's player,
 * ready to be sent with "complete".
 */
public final class UriRunnable implements Runnable {
    public final ActionDispatcher dispatcher;
    public final Uri uri;
    public final int mode;

    public UriRunnable(ActionDispatcher dispatcher, Uri uri, int mode) {
        this.dispatcher = dispatcher;
        this.uri = uri;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The cast requires the dispatcher's host to be a CommandDetailActivity; any other host
        // throws ClassCastException.
        CommandDetailActivity activity = (CommandDetailActivity) dispatcher.host;
        activity.llProofDocument.setVisibility(View.GONE);
        activity.llProofPicture.setVisibility(View.GONE);
        activity.playerView.setVisibility(View.VISIBLE);
        activity.player.setMediaItem(MediaItem.fromUri(uri));
        // prepare after setMediaItem starts loading the new item; play is not called here.
        activity.player.prepare();
        activity.tvUploadChangeProof.setText("" + activity.getString(R.string.lbl_upload_change_proof));
        activity.tvComplete.setVisibility(View.VISIBLE);
    }
}
