package com.ixrotor.stringzz.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;

/**
 * Hides the command image progress bar once loading ends, whether it succeeded or failed.
 */
public final class CommandImageLoadCallback implements ImageLoadCallback {
    public final int mode;
    public final BaseActivity activity;

    public CommandImageLoadCallback(BaseActivity activity2, int mode) {
        this.mode = mode;
        this.activity = activity2;
    }

    @Override
    public final void onResourceReady(Object result) {
        // Mode 0 casts the activity to CommandDeadlineActivity, and any other mode casts it to
        // CommandDetailActivity. A mode that does not match the activity passed in throws
        // ClassCastException when the callback fires.
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) result;
                ((CommandDeadlineActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return;
            default:
                Drawable drawable2 = (Drawable) result;
                ((CommandDetailActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onLoadFailed() {
        // A failed load hides the progress bar the same way, and the image stays unset.
        switch (this.mode) {
            case 0:
                ((CommandDeadlineActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return;
            default:
                ((CommandDetailActivity) this.activity).progressbarCommandImage.setVisibility(View.GONE);
                return;
        }
    }
}
