/*
 * Handles the server's answer to deleting one zone. For a 200 code with status 1, it removes the
 * zone from the adapter list by id and refreshes the list. It then removes the map marker tagged
 * with that id and the entry at the same index in markerZones. Any other outcome toasts the server
 * message if there is one. Every BaseResponse outcome, and every failure, ends by showing llZones
 * only while the adapter still holds items.
 */
package com.ixrotor.stringzz.activity.location;

import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.ZoneInfo;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

public final class ZoneDeleteCallback implements APIResponseCallBack {

    public final LocationAndZoningActivity activity;
    public final ZoneInfo zone;

    public ZoneDeleteCallback(LocationAndZoningActivity activity, ZoneInfo zone) {
        this.activity = activity;
        this.zone = zone;
    }

    @Override
    public final void onSuccess(int requestCode, Object response) {
        ZoneInfo zone = this.zone;
        LocationAndZoningActivity activity = this.activity;
        // Each marker in this list carries its zone's id as an Integer tag.
        ArrayList p = activity.zoneMarkers;

        if (response instanceof BaseResponse) {
            if (requestCode == 200) {
                if (((BaseResponse) response).getStatus() == 1) {
                    MultiTypeAdapter adapter = activity.zonesAdapter;
                    ZoneInfo zone2 = zone;

                    ArrayList arrayList = adapter.items;
                    try {
                        int size = arrayList.size();
                        // Only the first item with a matching id is removed, and the loop stops
                        // right after, so a later duplicate stays in the list. An exception in the
                        // loop is printed, and the list is still refreshed.
                        for (int i = 0; i < size; i++) {
                            Object obj = arrayList.get(i);

                            ZoneInfo zone3 = (ZoneInfo) obj;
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
                    // The break after the removal stops the loop before it can read past the now
                    // shorter list, even though size2 was measured before removal.
                    for (int i2 = 0; i2 < size2; i2++) {
                        Marker marker = (Marker) p.get(i2);
                        marker.getClass();
                        // The marker's tag holds the id of the zone it belongs to
                        Object tag = marker.getTag();

                        if (((Integer) tag).intValue() == zone.getId()) {
                            p.remove(i2);
                            // Removing the same index from markerZones as from zoneMarkers keeps
                            // the two lists aligned entry by entry.
                            activity.markerZones.remove(i2);
                            // Removing the marker from the list alone would leave it drawn; this
                            // call takes it off the map.
                            marker.remove();
                            break;
                        }
                    }
                    // Once the last zone is gone the whole zones section is hidden.
                    if (activity.zonesAdapter.items.size() > 0) {
                        activity.llZones.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        activity.llZones.setVisibility(View.GONE);
                        return;
                    }
                } else if (((BaseResponse) response).getMsg() != null) {
                    Toast.makeText(activity, "" + ((BaseResponse) response).getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (((BaseResponse) response).getMsg() != null) {
                Toast.makeText(activity, "" + ((BaseResponse) response).getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Reached after a status other than 1 or a code other than 200, so the section
            // reflects the unchanged list.
            if (activity.zonesAdapter.items.size() > 0) {
                activity.llZones.setVisibility(View.VISIBLE);
            } else {
                activity.llZones.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // The list is unchanged on failure, so only the section's visibility is refreshed.
        t.printStackTrace();
        LocationAndZoningActivity activity = this.activity;
        if (activity.zonesAdapter.items.size() > 0) {
            activity.llZones.setVisibility(View.VISIBLE);
        } else {
            activity.llZones.setVisibility(View.GONE);
        }
    }
}
