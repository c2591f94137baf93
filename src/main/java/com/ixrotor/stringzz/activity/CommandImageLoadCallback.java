/*
 * Glide listener that hides the command image's progress bar once loading ends, whether it
 * succeeds or fails. Mode 0 casts the activity to CommandDeadlineActivity and every other mode
 * casts it to CommandDetailActivity. The activity passed in must therefore match its mode, or the
 * cast throws ClassCastException.
 */
package com.ixrotor.stringzz.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class CommandImageLoadCallback implements RequestListener<Drawable> {
    public final int mode;
    public final BaseActivity activity;

    public CommandImageLoadCallback(BaseActivity activity2, int mode) {
        this.mode = mode;
        this.activity = activity2;
    }

    @Override
    public final boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide go on and place the loaded drawable into the target itself.
        switch (this.mode) {
            case 0:
                ((CommandDeadlineActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return false;
            default:
                ((CommandDetailActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves Glide to apply its normal failure handling to the target.
        switch (this.mode) {
            case 0:
                ((CommandDeadlineActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return false;
            default:
                ((CommandDetailActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return false;
        }
    }
}
