/*
 * Handles taps on a zone row of a MultiTypeAdapter whose activity is LocationAndZoningActivity.
 * Kind 1 asks the activity's apiManager to delete the zone and leaves the answer to a
 * ZoneDeleteCallback built with the activity and the zone. Any other kind opens SetNewZoneActivity
 * with the screen's zoning data and the zone.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.location.SetNewZoneActivity;
import com.ixrotor.stringzz.activity.location.ZoneDeleteCallback;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.ZoneInfo;

/**
 * A zone's row (MultiTypeAdapter's zone list): kind 1 deletes the zone and drops its row, kinds 0
 * and 2 open it for editing.
 */
public final class ZoneClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ZoneInfo zone;
    public final int kind;

    public ZoneClickListener(MultiTypeAdapter adapter, ZoneInfo zone, int kind) {
        this.adapter = adapter;
        this.zone = zone;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LocationAndZoningActivity activity = (LocationAndZoningActivity) adapter.activity;
        if (kind == 1) {
            activity.apiManager.deleteZone(zone.getId(), new ZoneDeleteCallback(activity, zone));
            return;
        }
        Intent intent = new Intent(activity, SetNewZoneActivity.class);
        intent.putExtra("userinfo", activity.zoningData);
        intent.putExtra("zone_info", zone);
        // Started for a result with request code 1, so the edit's outcome returns to the
        // activity's onActivityResult under that code.
        activity.startActivityForResult(intent, 1);
    }
}
