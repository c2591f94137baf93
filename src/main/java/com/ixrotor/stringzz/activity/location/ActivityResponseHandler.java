/*
 * Sends an API result back to one of two screens, picked by the type given at construction. Types
 * 0 and 1 treat the host as SetNewZoneActivity and read a BaseResponse: status 1 shows a toast,
 * returns RESULT_OK and closes the screen, and any other status shows the server message in
 * tvError. Other types treat the host as LocationAndZoningActivity and read a UserLocationResponse
 * to place or move the current-location marker and re-aim the camera. Failures show the exception
 * message on the zone screen and only print the stack trace elsewhere.
 */
package com.ixrotor.stringzz.activity.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.UserLocationResponse;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class ActivityResponseHandler implements APIResponseCallBack {

    /**
     * Chooses the branch in onSuccess and onFailure and the class activity is cast to there, so
     * the value must match the activity passed in or the cast throws ClassCastException.
     */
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
    public final void onSuccess(int i, Object obj) {
        // Types 0 and 1 run the same steps against SetNewZoneActivity; every other value goes to
        // the default branch.
        switch (type) {
            case 0: {
                SetNewZoneActivity activity = (SetNewZoneActivity) this.activity;
                if (obj instanceof BaseResponse) {
                    try {
                        // Only a code of 200 is acted on; any other code returns with the screen
                        // unchanged.
                        if (i == 200) {
                            if (((BaseResponse) obj).getStatus() == 1) {
                                Toast.makeText(activity.context, activity.getString(2131952559), Toast.LENGTH_SHORT).show();
                                // -1 is Activity.RESULT_OK, so the screen that started this one
                                // for a result sees success before this one finishes.
                                activity.setResult(-1);
                                activity.finish();
                            } else if (((BaseResponse) obj).getMsg() != null) {
                                activity.tvError.setVisibility(View.VISIBLE);
                                activity.tvError.setText(((BaseResponse) obj).getMsg());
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
                if (obj instanceof BaseResponse) {
                    try {
                        if (i == 200) {
                            if (((BaseResponse) obj).getStatus() == 1) {
                                Toast.makeText(activity.context, activity.getString(2131952559), Toast.LENGTH_SHORT).show();
                                activity.setResult(-1);
                                activity.finish();
                            } else if (((BaseResponse) obj).getMsg() != null) {
                                activity.tvError.setVisibility(View.VISIBLE);
                                activity.tvError.setText(((BaseResponse) obj).getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            }
            default: {
                // The location screen's branch keeps one current-location marker on the map and
                // moves the camera only when the user could not otherwise see that marker.
                LocationAndZoningActivity activity = (LocationAndZoningActivity) this.activity;
                int intValue = i;
                if ((obj instanceof UserLocationResponse)) {
                    if (intValue == 200) {
                        if (((UserLocationResponse) obj).getStatus() == 1) {
                            // A permission flag of 1 allows a marker. Any other value cancels the
                            // pending subTitleRunnable, so it cannot run later, and hides the
                            // subtitle.
                            if (((UserLocationResponse) obj).userInfo.getHasLocationPermission() == 1) {
                                // A point is used only if its latitude or its longitude is
                                // non-zero. (0, 0) counts as no location.
                                if (((UserLocationResponse) obj).userInfo.getLatitude() != 0.0d || ((UserLocationResponse) obj).userInfo.getLongitude() != 0.0d) {
                                    double latitude = ((UserLocationResponse) obj).userInfo.getLatitude();
                                    double longitude = ((UserLocationResponse) obj).userInfo.getLongitude();
                                    if (activity.googleMap != null) {
                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.position(new LatLng(latitude, longitude));
                                        markerOptions.icon(AppUtils.drawableToBitmapDescriptor(activity, 2131231365));
                                        markerOptions.title("");
                                        markerOptions.zIndex(100.0f);
                                        // The marker is created once and then only moved, so
                                        // currentLocationMarker always refers to the single marker
                                        // drawn on the map.
                                        Marker gate = activity.currentLocationMarker;
                                        if (gate == null) {
                                            activity.currentLocationMarker = activity.googleMap.addMarker(markerOptions);
                                        } else {
                                            LatLng latLng2 = new LatLng(latitude, longitude);
                                            gate.setPosition(latLng2);
                                        }
                                        // n is the zoom used whenever the camera is moved to the
                                        // marker; the current zoom read on the next line is not
                                        // used in the decision.
                                        float n = activity.defaultZoom;
                                        float zoomLevel = activity.googleMap.getCameraPosition().zoom;
                                        // At zoom 8 or less the camera always animates to the
                                        // marker at defaultZoom. For example, zoom 5 becomes
                                        // defaultZoom centred on the marker. Above 8 it moves only
                                        // if the marker is outside the visible bounds.
                                        if (activity.googleMap.getCameraPosition().zoom <= 8.0f) {
                                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(activity.currentLocationMarker.getPosition(), n);
                                            activity.googleMap.animateCamera(cameraUpdate);
                                        } else {
                                            GoogleMap mMap2 = activity.googleMap;
                                            LatLngBounds latLngBounds = mMap2.getProjection().getVisibleRegion().latLngBounds;
                                            LatLng position = activity.currentLocationMarker.getPosition();
                                            latLngBounds.getClass();
                                            Preconditions.checkNotNull(position, "point must not be null.");
                                            // Leave the camera alone while the marker is still inside the visible area
                                            double d4 = position.latitude;
                                            LatLng latLng3 = latLngBounds.southwest;
                                            if (latLng3.latitude <= d4) {
                                                LatLng latLng4 = latLngBounds.northeast;
                                                if (d4 <= latLng4.latitude) {
                                                    double d5 = position.longitude;
                                                    double d6 = latLng3.longitude;
                                                    double d7 = latLng4.longitude;
                                                    // The second test covers a view that crosses the
                                                    // 180° meridian. With southwest longitude 170 and
                                                    // northeast -170, a point counts as inside if it is
                                                    // at least 170 or at most -170. A marker at 175 is
                                                    // therefore still on screen, and the method returns
                                                    // without moving the camera.
                                                    if (d6 <= d7 ? d6 <= d5 && d5 <= d7 : d6 <= d5 || d5 <= d7) {
                                                        return;
                                                    }
                                                }
                                            }
                                            // Reached when the marker's latitude or longitude lies
                                            // outside the visible region.
                                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(activity.currentLocationMarker.getPosition(), n);
                                            activity.googleMap.animateCamera(cameraUpdate);
                                        }
                                    }
                                }
                            } else {
                                activity.handler.removeCallbacks(activity.subTitleRunnable);
                                activity.tvSubTitle.setVisibility(View.INVISIBLE);
                            }
                            return;
                        }
                        // A status other than 1 toasts the server message when there is one. The
                        // "" + turns the message into text before it is shown.
                        if (((UserLocationResponse) obj).getMsg() != null) {
                            Toast.makeText(activity, "" + ((UserLocationResponse) obj).getMsg(), Toast.LENGTH_SHORT).show();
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
        // Types 0 and 1 show the failure text on the zone screen; a null message leaves only the
        // printed stack trace.
        switch (type) {
            case 0:
            case 1:
                th.printStackTrace();
                if (th.getMessage() != null) {
                    SetNewZoneActivity activity = (SetNewZoneActivity) this.activity;
                    activity.tvError.setVisibility(View.VISIBLE);
                    activity.tvError.setText(th.getMessage());
                }
                return;
            // The location screen gets no visible feedback on failure.
            default:
                th.printStackTrace();
                return;
        }
    }
}
