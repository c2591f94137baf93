/*
 * Keeps SetNewZoneActivity's zone radius in step with a slider that is set in kilometres.
 * updateRadius updates the label, stores the radius in metres and keeps a circle centred on the
 * camera target. The first call after the map exists creates the circle, and later calls move and
 * resize it. ZoneRadiusResetter removes the circle and clears the field, so the next call creates
 * a new one.
 */
package com.ixrotor.stringzz.activity.location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;

public final class RadiusSliderListener {

    public final SetNewZoneActivity activity;

    public RadiusSliderListener(SetNewZoneActivity activity2) {
        this.activity = activity2;
    }

    public final void updateRadius(Slider slider, float value) {
        SetNewZoneActivity activity2 = this.activity;
        activity2.tvSelectedKMs.setText(String.format(activity2.getString(2131952482), new Object[]{value + ""}));
        // The slider gives kilometres, and the map circle takes metres: a value of 1.5 stores
        // 1500.
        activity2.radiusInMeters = 1000.0F * value;
        Circle circle = activity2.radiusCircle;
        // With no map yet, nothing is drawn, but the radius is still stored for the next call to
        // use.
        if (circle == null) {
            GoogleMap mMap = activity2.googleMap;
            if (mMap != null) {
                CircleOptions circleOptions = new CircleOptions();
                LatLng latLng = mMap.getCameraPosition().target;
                Preconditions.checkNotNull(latLng, "center must not be null.");
                circleOptions.center(latLng);
                circleOptions.radius(activity2.radiusInMeters);
                circleOptions.strokeWidth(5.0F);
                circleOptions.strokeColor(ContextCompat.getColor(activity2.context, 2131099685));
                circleOptions.fillColor(643278056);
                activity2.radiusCircle = mMap.addCircle(circleOptions);
            }
        } else {
            // Each slider move also recentres the circle on the current camera target, so the
            // circle follows any panning done since the last change.
            LatLng latLng2 = activity2.googleMap.getCameraPosition().target;
            circle.getClass();
            circle.setCenter(latLng2);
            Circle updatedCircle = activity2.radiusCircle;
            double d = activity2.radiusInMeters;
            updatedCircle.getClass();
            updatedCircle.setRadius(d);
        }
    }
}
