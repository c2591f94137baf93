/*
 * Glide calls back here when a command proof picture finishes loading, whether it succeeds or
 * fails. Both outcomes hide the row's progress bar.
 */
package com.ixrotor.stringzz.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a command row's proof picture progress bar once the picture has loaded or failed.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * The row whose progress bar gets hidden; each listener is made for one holder.
     */
    public final CommandListAdapter.CommandViewHolder holder;

    public ImageLoadListener(CommandListAdapter.CommandViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressbarCommandImage.setVisibility(View.GONE);
        // Returning false lets Glide carry on as usual, putting the error drawable, or in the
        // method below the loaded picture, into the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressbarCommandImage.setVisibility(View.GONE);
        return false;
    }
}
