package com.ixrotor.stringzz.activity.location;

import C4.o_2;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x_2;

import t3.h;

import z3.b_2;

public final class ZoneRadiusResetter {

    public final SetNewZoneActivity activity;

    public ZoneRadiusResetter(SetNewZoneActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Does nothing when no circle exists. Otherwise it drops the circle and returns to 500 metres,
     * keeping radiusInMeters and the slider's 0.5 km in step.
     */
    public final void resetRadius() {
        SetNewZoneActivity activity2 = this.activity;
        activity2.nestedScrollView.requestDisallowInterceptTouchEvent(true);
        b_2 circle = activity2.radiusCircle;
        if (circle != null) {
            try {
                x_2 delegate = (h) circle.a;
                delegate.J(delegate.I(), 1);
            } catch (RemoteException e) {
                throw new o_2(e);
            }
            activity2.radiusCircle = null;
            activity2.radiusInMeters = 500.0F;
            activity2.seekRadiusKM.setValue(0.5F);
        }
    }
}
