package com.ixrotor.stringzz.activity.location;

import C4.o_2;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.model.LatLng;

import f3.z_2;

import t3.d_2;
import t3.h;

import u7.c_2;

import z3.b_2;

public final class RadiusSliderListener {

    public final SetNewZoneActivity activity;

    public RadiusSliderListener(SetNewZoneActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The slider value is in kilometres and is stored in metres, so 1.5 becomes 1500.0.
     */
    public final void updateRadius(j4.f_2 slider, float value) {
        SetNewZoneActivity activity2 = this.activity;
        activity2.tvSelectedKMs.setText(String.format(activity2.getString(2131952482), new Object[]{value + ""}));
        activity2.radiusInMeters = 1000.0F * value;
        b_2 circle = activity2.radiusCircle;
        // The first change after a reset creates the circle. If the map is not ready yet, nothing
        // is drawn and only the stored radius changes.
        if (circle == null) {
            c_2 mMap = activity2.googleMap;
            if (mMap != null) {
                z3.c_2 circleOptions = new z3.c_2();
                LatLng latLng = mMap.e().a;
                z_2.i(latLng, "center must not be null.");
                circleOptions.a = latLng;
                circleOptions.b = activity2.radiusInMeters;
                circleOptions.c = 5.0F;
                circleOptions.d = ContextCompat.getColor(activity2.context, 2131099685);
                circleOptions.e = 643278056;
                activity2.radiusCircle = mMap.a(circleOptions);
            }
        } else {
            // A later change passes the same point used at creation to the existing circle, then
            // passes the new radius. This branch expects googleMap to be set whenever a circle
            // exists.
            LatLng latLng2 = activity2.googleMap.e().a;
            circle.getClass();
            try {
                z_2.i(latLng2, "center must not be null.");
                x_2 delegate = (h) circle.a;
                Parcel parcel = delegate.I();
                d_2.b(parcel, latLng2);
                delegate.J(parcel, 3);
            } catch (RemoteException e) {
                throw new o_2(e);
            }
            b_2 updatedCircle = activity2.radiusCircle;
            double d = activity2.radiusInMeters;
            updatedCircle.getClass();
            try {
                x_2 delegate = (h) updatedCircle.a;
                Parcel parcel = delegate.I();
                parcel.writeDouble(d);
                delegate.J(parcel, 5);
            } catch (RemoteException e2) {
                throw new o_2(e2);
            }
        }
    }
}
