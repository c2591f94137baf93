package com.ixrotor.stringzz.activity.location;

import C4.o_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.ApiResponse3;
import com.ixrotor.stringzz.model.UserLocationResponse;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.api.ApiCallback;

import f3.z_2;

import t3.a_2;
import t3.d_2;
import z3.f_2;
import z3.g;
import z3.i_2;

import u7.c_2;

import w7.k_2;

import y3.b_2;
import y3.e_2;

/**
 * One callback serves three requests, chosen by type. Types 0 and 1 are for SetNewZoneActivity and
 * any other value is for LocationAndZoningActivity. The activity passed in must match, or the cast
 * throws ClassCastException.
 */
public final class ActivityResponseHandler implements ApiCallback {

    public final int type;
    public final BaseActivity activity;

    public ActivityResponseHandler(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    private final void discardError(Throwable th) {
    }

    private final void discardErrorQuietly(Throwable th) {
    }

    @Override
    public final void onResponse(int i, Object obj) {
        // Cases 0 and 1 behave the same. On success they show a message, set RESULT_OK (-1) and
        // finish. On a failed status with a message, they show it in tvError. Non-200 replies are
        // ignored without feedback.
        switch (type) {
            case 0: {
                SetNewZoneActivity activity = (SetNewZoneActivity) this.activity;
                if (obj instanceof ApiResponse3) {
                    // Exceptions thrown while handling the reply are printed and swallowed, so the
                    // screen stays open.
                    try {
                        if (i == 200) {
                            if (((ApiResponse3) obj).getStatus() == 1) {
                                Toast.makeText(activity.context, activity.getString(2131952559), Toast.LENGTH_SHORT).show();
                                activity.setResult(-1);
                                activity.finish();
                            } else if (((ApiResponse3) obj).getMessage() != null) {
                                activity.tvError.setVisibility(View.VISIBLE);
                                activity.tvError.setText(((ApiResponse3) obj).getMessage());
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                SetNewZoneActivity activity = (SetNewZoneActivity) this.activity;
                if (obj instanceof ApiResponse3) {
                    try {
                        if (i == 200) {
                            if (((ApiResponse3) obj).getStatus() == 1) {
                                Toast.makeText(activity.context, activity.getString(2131952559), Toast.LENGTH_SHORT).show();
                                activity.setResult(-1);
                                activity.finish();
                            } else if (((ApiResponse3) obj).getMessage() != null) {
                                activity.tvError.setVisibility(View.VISIBLE);
                                activity.tvError.setText(((ApiResponse3) obj).getMessage());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            }
            default: {
                LocationAndZoningActivity activity = (LocationAndZoningActivity) this.activity;
                int intValue = i;
                if ((obj instanceof UserLocationResponse)) {
                    if (intValue == 200) {
                        if (((UserLocationResponse) obj).getStatus() == 1) {
                            // Only a location status of 1 updates the marker. Any other status
                            // stops the subtitle runnable and hides the subtitle.
                            if (((UserLocationResponse) obj).userInfo.getLocationStatus() == 1) {
                                // A point is used only if its latitude or its longitude is
                                // positive. (0, 0) counts as no location, and so does any point
                                // with both values at or below zero, such as (-12.0, -77.0).
                                if (((UserLocationResponse) obj).userInfo.getLatitude() > 0.0d || ((UserLocationResponse) obj).userInfo.getLongitude() > 0.0d) {
                                    double latitude = ((UserLocationResponse) obj).userInfo.getLatitude();
                                    double longitude = ((UserLocationResponse) obj).userInfo.getLongitude();
                                    // Without a map nothing is drawn and this reply is dropped. A
                                    // later reply can still place the marker.
                                    if (activity.googleMap != null) {
                                        g markerOptions = new g();
                                        markerOptions.a = new LatLng(latitude, longitude);
                                        markerOptions.d = AppUtils.getBitmapDescriptor(activity, 2131231365);
                                        markerOptions.b = "";
                                        markerOptions.n = 100.0f;
                                        f_2 gate = activity.currentLocationMarker;
                                        // The first fix creates the marker. Later fixes pass the
                                        // new position to the existing marker instead of adding
                                        // another one.
                                        if (gate == null) {
                                            activity.currentLocationMarker = activity.googleMap.b(markerOptions);
                                        } else {
                                            LatLng latLng2 = new LatLng(latitude, longitude);
                                            try {
                                                x_2 delegate = (a_2) gate.a;
                                                Parcel parcel = delegate.I();
                                                d_2.b(parcel, latLng2);
                                                delegate.J(parcel, 3);
                                            } catch (RemoteException e) {
                                                throw new o_2(e);
                                            }
                                        }
                                        float n = activity.defaultZoom;
                                        float zoomLevel = activity.googleMap.e().b;
                                        // At zoom 8 or lower the camera always goes to the marker
                                        // at defaultZoom. Above that, it only moves when the
                                        // marker is outside the visible bounds.
                                        if (activity.googleMap.e().b <= 8.0f) {
                                            k_2 cameraUpdate = X6.i_2.i(activity.currentLocationMarker.a(), n);
                                            activity.googleMap.i(cameraUpdate);
                                        } else {
                                            c_2 mMap2 = activity.googleMap;
                                            mMap2.getClass();
                                            x_2 projection;
                                            try {
                                                x_2 delegate3 = (e_2) mMap2.a;
                                                Parcel parcel = delegate3.f(delegate3.I(), 26);
                                                IBinder readStrongBinder = parcel.readStrongBinder();
                                                if (readStrongBinder == null) {
                                                    projection = null;
                                                } else {
                                                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                                                    if (queryLocalInterface instanceof b_2) {
                                                        projection = (b_2) queryLocalInterface;
                                                    } else {
                                                        projection = new b_2(readStrongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 4);
                                                    }
                                                }
                                                parcel.recycle();
                                            } catch (RemoteException e3) {
                                                throw new o_2(e3);
                                            }
                                            i_2 visibleRegion;
                                            try {
                                                Parcel regionParcel = projection.f(projection.I(), 3);
                                                visibleRegion = (i_2) d_2.a(regionParcel, i_2.CREATOR);
                                                regionParcel.recycle();
                                            } catch (RemoteException e2) {
                                                throw new o_2(e2);
                                            }
                                            LatLngBounds latLngBounds = visibleRegion.e;
                                            LatLng position = activity.currentLocationMarker.a();
                                            latLngBounds.getClass();
                                            z_2.i(position, "point must not be null.");
                                            // Leave the camera alone while the marker is still inside the visible area
                                            double d4 = position.latitude;
                                            LatLng latLng3 = latLngBounds.southwest;
                                            if (latLng3.latitude <= d4) {
                                                LatLng latLng4 = latLngBounds.northeast;
                                                if (d4 <= latLng4.latitude) {
                                                    double d5 = position.longitude;
                                                    double d6 = latLng3.longitude;
                                                    double d7 = latLng4.longitude;
                                                    // The longitude test allows bounds that cross the
                                                    // 180° meridian. When the southwest longitude is
                                                    // greater than the northeast one, for example 170 to
                                                    // -170, a point at 175 or -175 counts as inside.
                                                    if (d6 <= d7 ? d6 <= d5 && d5 <= d7 : d6 <= d5 || d5 <= d7) {
                                                        return;
                                                    }
                                                }
                                            }
                                            k_2 cameraUpdate = X6.i_2.i(activity.currentLocationMarker.a(), n);
                                            activity.googleMap.i(cameraUpdate);
                                        }
                                    }
                                }
                            } else {
                                activity.handler.removeCallbacks(activity.subTitleRunnable);
                                activity.tvSubTitle.setVisibility(View.INVISIBLE);
                            }
                            // A successful status returns here, so the toast below only appears
                            // for non-success replies that carry a message.
                            return;
                        }
                        if (((UserLocationResponse) obj).getMessage() != null) {
                            Toast.makeText(activity, "" + ((UserLocationResponse) obj).getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (type) {
            case 0:
            case 1:
                return;
            default:
                th.printStackTrace();
                return;
        }
    }
}
