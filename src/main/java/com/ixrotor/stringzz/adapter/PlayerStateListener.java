package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Listens to the player of a proof video (a command row's, or a command screen's): a video that
 * cannot be played is reported with the player's message.
 */
public final class PlayerStateListener implements Player.Listener {
    public final Object owner;
    public final Context context;

    public PlayerStateListener(Object owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        error.printStackTrace();
        Toast.makeText(context, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
