/*
 * Runs once before the map container is first drawn. It unregisters itself, reads the container's
 * measured height and width, and returns true so that frame is drawn.
 */
package com.ixrotor.stringzz.activity.location;

import android.view.ViewTreeObserver;

public final class MapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LocationAndZoningActivity activity;

    public MapPreDrawListener(LocationAndZoningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        LocationAndZoningActivity activity = this.activity;
        activity.llMap.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.llMap.getMeasuredHeight();
        activity.getClass();
        activity.llMap.getMeasuredWidth();
        activity.getClass();
        return true;
    }
}
