/*
 * Ties three asynchronous sources together: the map becoming ready, the paged zone list and the
 * repeating location request. showZoneMarkers is called from onMapReady and after each loaded
 * page, and returns early without a map, so markers appear whichever arrives first. The location
 * poll runs on a main-thread handler, is restarted by every showZoningData call and is removed in
 * onDestroy. Adding a zone opens SetNewZoneActivity for a result, after which the list reloads
 * from page 1.
 */
package com.ixrotor.stringzz.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.ZoneInfo;
import com.ixrotor.stringzz.model.ZonesListInfo;
import com.ixrotor.stringzz.model.ZonesResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.util.ArrayList;

import location.LocationResultCallback;
import location.LocationZoningClickListener;

/**
 * Location and zoning of one user, started with that user ("userinfo") or, from a notification,
 * with the user's id ("user_id"), whose profile is then loaded (LocationResultCallback kind 0).
 * While the user shares the location, it is asked again every minute and shown on the map
 * (ActivityResponseHandler); the user's zones are listed and marked on the map.
 */
public class LocationAndZoningActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * One minute between location requests.
     */
    private static final long LOCATION_INTERVAL_MS = 60000L;

    public Toolbar toolbar;
    public TextView tvZoningUser;
    public TextView tvSubTitle;
    public View llMap;
    public LinearLayout llZones;
    public RecyclerView rvZones;
    public UserInfo zoningData;
    public GoogleMap googleMap;
    public Marker currentLocationMarker;
    public float defaultZoom = 15.0F;
    /** The zones' markers (tag: the zone's id) and, at the same index, their zones. */
    public ArrayList<Marker> zoneMarkers = new ArrayList<>();
    /**
     * showZoneMarkers clears and refills both lists together, which keeps the index pairing.
     */
    public ArrayList<ZoneInfo> markerZones = new ArrayList<>();
    public MultiTypeAdapter zonesAdapter;
    /**
     * The handler is bound to the main looper, so the poll and the view changes it makes run on
     * the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run shows the subtitle, requests the location (handler kind 2) and schedules itself
     * again a minute later, so it repeats until it is removed.
     */
    public final Runnable subTitleRunnable = new Runnable() {
        @Override
        public void run() {
            tvSubTitle.setVisibility(View.VISIBLE);
            // zoningData must be non-null here. The runnable is posted only from showZoningData,
            // which reads zoningData first.
            apiManager.getUserLocation(zoningData.getId(), new ActivityResponseHandler(LocationAndZoningActivity.this, 2));
            handler.postDelayed(this, LOCATION_INTERVAL_MS);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_and_zoning);
        toolbar = findViewById(R.id.toolbar);
        tvZoningUser = findViewById(R.id.tvZoningUser);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        llMap = findViewById(R.id.llMap);
        llZones = findViewById(R.id.llZones);
        rvZones = findViewById(R.id.rvZones);
        findViewById(R.id.tvAddZone).setOnClickListener(new LocationZoningClickListener(this, 0));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.menu_location_zoning));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter's items start empty. loadZones fills them, and showZoneMarkers reads each
        // one as a ZoneInfo.
        zonesAdapter = new MultiTypeAdapter(13);
        zonesAdapter.activity = this;
        zonesAdapter.items = new ArrayList();
        rvZones.setLayoutManager(new LinearLayoutManager(this));
        rvZones.setAdapter(zonesAdapter);
        // The pre-draw listener is registered on the map container before the map itself is
        // requested.
        llMap.getViewTreeObserver().addOnPreDrawListener(new MapPreDrawListener(this));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // With neither extra present, zoningData stays null, so no zones load and the poll never
        // starts.
        if (getIntent().hasExtra("userinfo")) {
            zoningData = (UserInfo) getIntent().getSerializableExtra("userinfo");
            showZoningData();
        } else if (getIntent().hasExtra("user_id")) {
            apiManager.getOtherUserProfile(getIntent().getIntExtra("user_id", 0), new LocationResultCallback(0, this));
        }
    }

    public void showZoningData() {
        tvZoningUser.setText("" + zoningData.getNickName());
        // Removing before posting keeps a single poll loop, even when showZoningData runs more
        // than once.
        handler.removeCallbacks(subTitleRunnable);
        handler.post(subTitleRunnable);
        // Zones reload from page 1, which replaces any earlier list.
        loadZones(1);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Zones may have arrived before the map; drawing them here covers that order.
        googleMap = map;
        showZoneMarkers();
    }

    /** Loads the user's zones from page; page 1 replaces the list, later pages are appended. */
    public void loadZones(int page) {
        apiManager.getZonesOfSubmissives(zoningData.getId(), page, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                if (responseCode == 200 && responseData instanceof ZonesResponseInfo && ((ZonesResponseInfo) responseData).getStatus() == 1) {
                    ZonesListInfo zones = ((ZonesResponseInfo) responseData).getZonesListInfo();
                    // The anonymous callback captures page. Only page 1 clears the list, so a
                    // reload from the start does not duplicate zones.
                    if (page == 1) {
                        zonesAdapter.items.clear();
                    }
                    zonesAdapter.items.addAll(zones.getListZones());
                    zonesAdapter.notifyDataSetChanged();
                    // The zones panel is hidden while the list is empty.
                    llZones.setVisibility(zonesAdapter.items.size() > 0 ? View.VISIBLE : View.GONE);
                    // Markers are redrawn after every page, from the whole accumulated list.
                    showZoneMarkers();
                    // Pages are fetched one after another. With currentPage 1 and lastPage 3, page
                    // 2 is requested once page 1 answers, and page 3 once page 2 answers. A failed
                    // page or a status other than 1 ends the chain.
                    if (zones.getCurrentPage() < zones.getLastPage()) {
                        loadZones(zones.getCurrentPage() + 1);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Marks every listed zone on the map, green for safe and red for forbidden zones. */
    public void showZoneMarkers() {
        // Without a map nothing is drawn; onMapReady calls this again once the map exists.
        if (googleMap == null) {
            return;
        }
        // Old markers are removed first, so each call leaves exactly one marker per listed zone.
        for (Marker marker : zoneMarkers) {
            marker.remove();
        }
        zoneMarkers.clear();
        markerZones.clear();
        for (Object item : zonesAdapter.items) {
            // Every adapter item must be a ZoneInfo, or this cast throws ClassCastException.
            ZoneInfo zone = (ZoneInfo) item;
            // Type 0 gets the green icon and any other type the red one.
            Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(zone.getLatitude(), zone.getLongitude())).title(zone.getTitle())
                    .icon(AppUtils.drawableToBitmapDescriptor(this, zone.getType() == 0 ? R.drawable.ic_location_marker_green : R.drawable.ic_location_marker_red)));
            // The zone's id as tag lets a marker be matched back to its zone.
            marker.setTag(zone.getId());
            zoneMarkers.add(marker);
            markerZones.add(zone);
        }
    }

    /** The screen's buttons (LocationZoningClickListener): add zone opens a new zone for this user. */
    public void submit(View view) {
        if (view.getId() == R.id.tvAddZone) {
            Intent intent = new Intent(this, SetNewZoneActivity.class);
            intent.putExtra("userinfo", zoningData);
            // Request code 1. onActivityResult reacts to RESULT_OK alone and does not check the
            // request code.
            startActivityForResult(intent, 1);
        }
    }

    /** A zone saved on SetNewZoneActivity (RESULT_OK) reloads the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null zoningData means the user was never loaded, so there is nothing to reload.
        if (resultCode == RESULT_OK && zoningData != null) {
            loadZones(1);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the minute poll so it does not keep posting requests after the activity is
        // destroyed.
        handler.removeCallbacks(subTitleRunnable);
        super.onDestroy();
    }
}
