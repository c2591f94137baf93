/*
 * Drives the zone screens under Robolectric against an in-process backend, creating accounts
 * through AccountRoutes and switching the acting user with signIn before each side acts. The first
 * test walks a dominant through adding, editing and deleting one zone on a submissive. Each
 * SetNewZoneActivity result is handed back to the zoning screen by hand through receiveResult. The
 * second test saves a zone as the dominant, feeds the submissive's location service one fix inside
 * it, and reads the alert from the dominant's zone notifications. waitUntil polls for the
 * asynchronous replies throughout.
 */
package com.ixrotor.stringzz.location;

import static com.ixrotor.stringzz.TestSupport.next;
import static com.ixrotor.stringzz.TestSupport.signIn;
import static com.ixrotor.stringzz.TestSupport.user;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.activity.NotificationActivity;
import com.ixrotor.stringzz.activity.location.LocationActivity;
import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.location.SetNewZoneActivity;
import com.ixrotor.stringzz.adapter.ZonesAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.ZoneInfo;
import com.ixrotor.stringzz.service.LocationUpdatesService;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.AccountRoutes;
import backend.Backend;
import callbacks.ApiTask;

/** A dominant sets a zone around a submissive, sees it listed, edits it, then deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ZoningTest {

    @Test
    public void zoneSavedIsListedThenDeleted() {
        Backend.start();
        // A clock suffix below 100000000 keeps this run's phone numbers apart from accounts made
        // by other tests; for example nanoTime 123456789012 gives 56789012, so the numbers become
        // +316556789012 and +316656789012.
        long n = System.nanoTime() % 100000000L;
        // The arguments are user type, gender, nickname and mobile, as MatchingTest's signUp
        // helper names them; type 1 here is the dominant and type 2 below the submissive.
        String dominant = AccountRoutes.signUp(1, 0, "Domina", "+3165" + n);
        String submissive = AccountRoutes.signUp(2, 1, "Sub", "+3166" + n);
        // The backend's record is edited in place before any screen reads it, so the profile reply
        // the zoning screen gets already carries the declined permission.
        Backend.store.userByToken(submissive).addProperty("has_location_permission", 0);
        signIn(dominant);
        // The userinfo extra carries the submissive's profile as TestSupport.user builds it from
        // her token, so the screen shows and edits her zones.
        Intent intent = new Intent(MyApplication.getAppInstance(), LocationAndZoningActivity.class).putExtra("userinfo", user(submissive));
        // setup() runs create, start and resume, so the screen's first backend request is already
        // under way when the wait starts.
        LocationAndZoningActivity zoning = Robolectric.buildActivity(LocationAndZoningActivity.class, intent).setup().get();
        // The submissive declined to share her location, so the live-location line goes away with the reply.
        waitUntil(() -> zoning.tvSubTitle.getVisibility() == View.INVISIBLE);

        zoning.findViewById(R.id.tvAddZone).performClick();
        // next returns the activity that the tap started, so the form can be filled directly.
        SetNewZoneActivity add = (SetNewZoneActivity) next(zoning);
        add.etTitle.setText("Home");
        // The radius is given in kilometres as a float and is read back below through getDistance.
        add.seekRadiusKM.setValue(2.0F);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil(add::isFinishing);
        // Only the form's result code is passed back, with no data; the wait below relies on the
        // zoning screen reloading its list on this result.
        shadowOf(zoning).receiveResult(new Intent(zoning, SetNewZoneActivity.class), shadowOf(add).getResultCode(), null);
        waitUntil(() -> zoning.zonesAdapter.getItemCount() == 1);
        // The adapter's items are untyped, hence the cast.
        ZoneInfo zone = (ZoneInfo) zoning.zonesAdapter.items.get(0);
        assertEquals("Home", zone.getTitle());
        // The delta of 0.001 allows for float rounding of the stored radius.
        assertEquals(2.0F, zone.getDistance(), 0.001F);
        assertEquals(View.VISIBLE, zoning.llZones.getVisibility());

        // row lays the list out first, because a RecyclerView creates no view holders until it has
        // been measured and laid out.
        row(zoning).ivEditZone.performClick();
        SetNewZoneActivity edit = (SetNewZoneActivity) next(zoning);
        // The edit form is filled from the stored zone, so it still reads Home before the change.
        assertEquals("Home", edit.etTitle.getText().toString());
        edit.etTitle.setText("Work");
        edit.seekRadiusKM.setValue(3.0F);
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        waitUntil(edit::isFinishing);
        shadowOf(zoning).receiveResult(new Intent(zoning, SetNewZoneActivity.class), shadowOf(edit).getResultCode(), null);
        // The wait is on the new title rather than the count, since the count is 1 both before and
        // after the edit; the next check then shows the edit replaced the zone instead of adding a
        // second.
        waitUntil(() -> "Work".equals(((ZoneInfo) zoning.zonesAdapter.items.get(0)).getTitle()));
        assertEquals(1, zoning.zonesAdapter.getItemCount());
        assertEquals(3.0F, ((ZoneInfo) zoning.zonesAdapter.items.get(0)).getDistance(), 0.001F);

        // The delete needs no result hand-off; the screen updates its own list.
        row(zoning).ivDeleteZone.performClick();
        waitUntil(() -> zoning.zonesAdapter.getItemCount() == 0);
        // With no zones left the container is GONE, not INVISIBLE.
        assertEquals(View.GONE, zoning.llZones.getVisibility());
    }

    /**
     * A submissive starts asked to share her location; the app sends it, once allowed, and inside a
     * zone that her dominant set on her, the alert reaches the dominant's zone notifications.
     */
    @Test
    public void ownLocationInZoneAlertsItsMaker() {
        Backend.start();
        long n = System.nanoTime() % 100000000L;
        String dominant = AccountRoutes.signUp(1, 0, "Keeper", "+3168" + n);
        String token = AccountRoutes.signUp(2, 1, "Roamer", "+3167" + n);
        MyApplication app = MyApplication.getAppInstance();
        signIn(token);
        // Stores 60 as the location update frequency before the location screen is built.
        PreferenceUtils.saveFrequencyToPreferences(app, 60);
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // No location permission is granted yet, so the screen asks for it on creation with
        // request code 34.
        assertEquals(34, shadowOf(screen).getLastRequestedPermission().requestCode);
        signIn(dominant);
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read, since captured locals must be effectively final.
        boolean[] saved = {false};
        // Sent with the dominant's token, after her id come the zone centre 52.373, 4.893, the
        // title Dam, a 1.0 km radius and six integer settings.
        screen.apiManager.saveZoneForSubmissive(user(token).getId(), 52.373, 4.893, "Dam", 1.0F, 1, 0, 0, 0, 0, 0, new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object result) {
                saved[0] = true;
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        // The zone must be stored before the fix arrives, or the location would fall in no zone.
        waitUntil(() -> saved[0]);
        signIn(token);
        // Granting fine, coarse and background location answers the request the screen made on
        // creation.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Play services can't answer here: its settings check and its fused location answer as a device with location on.
        new ApiTask(14, screen).onComplete(Tasks.forResult(null));
        // The started activity and service are read back from the shadows in start order.
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationUpdatesService.class.getName(), service.getComponent().getClassName());
        // Only create() is run; location then arrives by calling the static callback directly.
        Robolectric.buildService(LocationUpdatesService.class, service).create();
        Location location = new Location("fused");
        // The fix 52.37, 4.89 lies inside the 1 km zone: 0.003 degrees of latitude is about 0.33
        // km and 0.003 degrees of longitude at this latitude about 0.20 km, about 0.39 km in all.
        location.setLatitude(52.37);
        location.setLongitude(4.89);
        LocationUpdatesService.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        // The record is fetched once and then polled, so the wait depends on the backend writing
        // into this same object.
        JsonObject record = Backend.store.userByToken(token);
        waitUntil(() -> record.has("latitude"));
        // A delta of 1e-9 expects the coordinates stored exactly as sent.
        assertEquals(52.37, record.get("latitude").getAsDouble(), 1e-9);
        assertEquals(4.89, record.get("longitude").getAsDouble(), 1e-9);

        // The alert goes to the zone's maker, so the notifications are read as the dominant.
        signIn(dominant);
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Zone alerts sit on their own tab, which loads when clicked.
        notifications.tvZoneNotificationsTab.performClick();
        waitUntil(() -> notifications.zoneNotificationsAdapter.items.size() == 1);
        // The body joins the submissive's nickname with the zone title given when the zone was
        // saved.
        assertEquals("Roamer entered the forbidden zone Dam", ((NotificationInfo) notifications.zoneNotificationsAdapter.items.get(0)).getNotificationBody());
    }

    /**
     * Measures and lays out the zone list at an exact 1080 by 1920 so the first row gets bound,
     * then returns its holder; findViewHolderForAdapterPosition gives null when position 0 has no
     * row, such as an empty list.
     */
    private static ZonesAdapter.ZoneViewHolder row(LocationAndZoningActivity zoning) {
        zoning.rvZones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        zoning.rvZones.layout(0, 0, 1080, 1920);
        return (ZonesAdapter.ZoneViewHolder) zoning.rvZones.findViewHolderForAdapterPosition(0);
    }

}
