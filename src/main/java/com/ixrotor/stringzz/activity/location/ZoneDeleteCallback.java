package com.ixrotor.stringzz.activity.location;

import C4.o_2;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.ApiResponse3;
import com.ixrotor.stringzz.model.Zone;
import com.google.android.gms.internal.measurement.x_2;

import app.api.ApiCallback;

import java.util.ArrayList;

import t3.a_2;
import t3.c_2;
import z3.f_2;

/**
 * Handles the reply to a delete request for one zone. On success it drops that zone from the list
 * and from the map state, then shows or hides the zones section to match.
 */
public final class ZoneDeleteCallback implements ApiCallback {

    public final LocationAndZoningActivity activity;
    public final Zone zone;

    public ZoneDeleteCallback(LocationAndZoningActivity activity, Zone zone) {
        this.activity = activity;
        this.zone = zone;
    }

    @Override
    public final void onResponse(int requestCode, Object response) {
        Zone zone = this.zone;
        LocationAndZoningActivity activity = this.activity;
        // Entries are removed from p and activity.markerZones at the same index, so both lists
        // must stay the same length and in the same order.
        ArrayList p = activity.zoneMarkers;

        if (response instanceof ApiResponse3) {
            if (requestCode == 200) {
                if (((ApiResponse3) response).getStatus() == 1) {
                    MultiTypeAdapter adapter = activity.zonesAdapter;
                    Zone zone2 = zone;

                    ArrayList arrayList = adapter.items;
                    // Any exception while scanning, such as an item that is not a Zone, is only
                    // printed. The adapter is still refreshed afterwards.
                    try {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            Object obj = arrayList.get(i);

                            Zone zone3 = (Zone) obj;
                            // Zones are matched by id and only the first match is removed. The
                            // break also stops the loop before it reads past the shortened list.
                            if (zone2.getId() == zone3.getId()) {
                                arrayList.remove(i);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();

                    int size2 = p.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        f_2 marker = (f_2) p.get(i2);
                        marker.getClass();
                        c_2 markerDelegate = marker.a;
                        // The marker's tag holds the id of the zone it belongs to
                        Object tag;
                        try {
                            x_2 delegate = (a_2) markerDelegate;
                            Parcel parcel = delegate.f(delegate.I(), 30);
                            m3.a_2 wrapper = m3.b_2.L(parcel.readStrongBinder());
                            parcel.recycle();
                            tag = m3.b_2.M(wrapper);
                        } catch (RemoteException e) {
                            throw new o_2(e);
                        }

                        // The tag is cast to Integer, so every entry in p must carry an Integer
                        // tag or this line throws.
                        if (((Integer) tag).intValue() == zone.getId()) {
                            // Only the first match is handled. size2 was read before the loop and
                            // later indexes have shifted, so the loop must not go on after this
                            // removal.
                            p.remove(i2);
                            activity.markerZones.remove(i2);
                            try {
                                x_2 delegate = (a_2) markerDelegate;
                                delegate.J(delegate.I(), 1);
                                break;
                            } catch (RemoteException e) {
                                throw new o_2(e);
                            }
                        }
                    }
                    // A successful reply returns here, so the visibility update further down runs
                    // only for non-success or non-200 replies.
                    if (activity.zonesAdapter.items.size() > 0) {
                        activity.llZones.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        activity.llZones.setVisibility(View.GONE);
                        return;
                    }
                } else if (((ApiResponse3) response).getMessage() != null) {
                    Toast.makeText(activity, "" + ((ApiResponse3) response).getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (((ApiResponse3) response).getMessage() != null) {
                Toast.makeText(activity, "" + ((ApiResponse3) response).getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (activity.zonesAdapter.items.size() > 0) {
                activity.llZones.setVisibility(View.VISIBLE);
            } else {
                activity.llZones.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // A failed call changes no data. It only brings the zones section back in line with what
        // the adapter still holds.
        t.printStackTrace();
        LocationAndZoningActivity activity = this.activity;
        if (activity.zonesAdapter.items.size() > 0) {
            activity.llZones.setVisibility(View.VISIBLE);
        } else {
            activity.llZones.setVisibility(View.GONE);
        }
    }
}
