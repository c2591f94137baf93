/*
 * Clears the drawn zone radius when a circle exists. It removes the circle, clears the field so
 * the slider listener creates a new one, and sets the radius back to 500 metres and the slider to
 * 0.5 kilometres.
 */
package com.ixrotor.stringzz.activity.location;

import com.google.android.gms.maps.model.Circle;

public final class ZoneRadiusResetter {

    public final SetNewZoneActivity activity;

    public ZoneRadiusResetter(SetNewZoneActivity activity2) {
        this.activity = activity2;
    }

    public final void resetRadius() {
        SetNewZoneActivity activity2 = this.activity;
        activity2.nestedScrollView.requestDisallowInterceptTouchEvent(true);
        Circle circle = activity2.radiusCircle;
        if (circle != null) {
            circle.remove();
            activity2.radiusCircle = null;
            activity2.radiusInMeters = 500.0F;
            activity2.seekRadiusKM.setValue(0.5F);
        }
    }
}
