/*
 * Lets the user place a circular zone for another user and save it, either as a new zone or as an
 * edit of an existing one. onCreate binds the form, reads the "userinfo" and "zone_info" extras
 * and fills the form from the zone when editing, then asks for the map. onMapReady centres the
 * camera and only then sets googleMap. Until googleMap is set, zoneCentre falls back to the stored
 * zone or user location, which is why the camera move must come first. Saving reads the form,
 * takes the centre from the camera and sends everything through apiManager.
 */
package com.ixrotor.stringzz.activity.location;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.slider.Slider;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.fragment.WorkaroundMapFragment;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.ZoneInfo;

/**
 * A new zone for one user ("userinfo"), or the edit of one of the user's zones ("zone_info"). The
 * zone is centred on the map's centre, with the radius of the slider.
 */
public class SetNewZoneActivity extends BaseActivity implements OnMapReadyCallback {
    public Toolbar toolbar;
    public UserInfo userInfo;
    public ZoneInfo zoneInfo;
    public NestedScrollView nestedScrollView;
    public TextView tvSelectedKMs;
    public Slider seekRadiusKM;
    public EditText etTitle;
    public RadioGroup rgType;
    public Spinner spActionType;
    public RadioGroup rgWhen;
    public RadioGroup rgFrequency;
    public LinearLayout llFrequencyInputs;
    public EditText etFrequency;
    public EditText etFrequencyUnitTime;
    public Spinner spFrequencyUnitType;
    public TextView tvError;
    /**
     * Null until onMapReady; once it is set, zoneCentre stops using stored coordinates and returns
     * the camera target.
     */
    public GoogleMap googleMap;
    public Circle radiusCircle;
    /**
     * Sent in kilometres on save, so this default goes out as 0.5 unless it is updated first.
     */
    public float radiusInMeters = 500.0F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_zone);
        toolbar = findViewById(R.id.toolbar);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        tvSelectedKMs = findViewById(R.id.tvSelectedKMs);
        seekRadiusKM = findViewById(R.id.seekRadiusKM);
        etTitle = findViewById(R.id.etTitle);
        rgType = findViewById(R.id.rgType);
        spActionType = findViewById(R.id.spActionType);
        rgWhen = findViewById(R.id.rgWhen);
        rgFrequency = findViewById(R.id.rgFrequency);
        llFrequencyInputs = findViewById(R.id.llFrequencyInputs);
        etFrequency = findViewById(R.id.etFrequency);
        etFrequencyUnitTime = findViewById(R.id.etFrequencyUnitTime);
        spFrequencyUnitType = findViewById(R.id.spFrequencyUnitType);
        tvError = findViewById(R.id.tvError);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.menu_location_zoning));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
        zoneInfo = (ZoneInfo) getIntent().getSerializableExtra("zone_info");
        RadiusSliderListener radiusSliderListener = new RadiusSliderListener(this);
        // Every slider change goes through RadiusSliderListener.updateRadius with the new value.
        // fromUser is ignored, so setValue calls made in code are handled the same way as drags.
        seekRadiusKM.addOnChangeListener((slider, value, fromUser) -> radiusSliderListener.updateRadius(slider, value));
        rgFrequency.setOnCheckedChangeListener(new FrequencyVisibilityListener(this));
        // Only an edit restores the form: title, type, action, trigger and radius come from the
        // zone, while the frequency inputs keep their layout defaults.
        if (zoneInfo != null) {
            etTitle.setText(zoneInfo.getTitle());
            // Type 0 checks the safe button; any other value checks forbidden.
            rgType.check(zoneInfo.getType() == 0 ? R.id.rbSafe : R.id.rbForbidden);
            spActionType.setSelection(zoneInfo.getActionType());
            // 0 maps to entering, 1 to leaving and any other value to entering and leaving, which
            // is the reverse of the mapping save uses.
            rgWhen.check(zoneInfo.getWhen() == 0 ? R.id.rbEntering : zoneInfo.getWhen() == 1 ? R.id.rbLeaving : R.id.rbEnteringLeaving);
            seekRadiusKM.setValue(zoneInfo.getDistance());
        }
        // Runs the listener's update once for the current value, which covers a new zone where no
        // change event has fired.
        radiusSliderListener.updateRadius(seekRadiusKM, seekRadiusKM.getValue());
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.zoneRadiusResetter = new ZoneRadiusResetter(this);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Moves the camera while googleMap is still null, so zoneCentre returns the zone's or the
        // user's stored location. If the field were set first, zoneCentre would return the
        // camera's current target instead.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(zoneCentre(), 12.0F));
        googleMap = map;
        // Repeats the radius update now that the map exists.
        new RadiusSliderListener(this).updateRadius(seekRadiusKM, seekRadiusKM.getValue());
    }

    /** The map's centre once the map is ready; before that the zone's or the user's location. */
    public LatLng zoneCentre() {
        if (googleMap != null) {
            return googleMap.getCameraPosition().target;
        }
        // With neither a map nor a zone, the "userinfo" extra must be present, or this throws
        // NullPointerException.
        return zoneInfo != null ? new LatLng(zoneInfo.getLatitude(), zoneInfo.getLongitude()) : new LatLng(userInfo.getLatitude(), userInfo.getLongitude());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set_new_zone, menu);
        return true;
    }

    /** Save sends the zone (ActivityResponseHandler 0 for a new zone, 1 for an edit). */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every other item, including the ones the superclass handles, passes through unchanged.
        if (item.getItemId() != R.id.menu_save) {
            return super.onOptionsItemSelected(item);
        }
        // Hides an earlier error before the new attempt.
        tvError.setVisibility(View.GONE);
        LatLng centre = zoneCentre();
        // Any id other than the safe button, including -1 when nothing is checked, gives type 1.
        int type = rgType.getCheckedRadioButtonId() == R.id.rbSafe ? 0 : 1;
        // Entering gives 0 and leaving gives 1. Anything else, including no selection, gives 2.
        int when = rgWhen.getCheckedRadioButtonId() == R.id.rbEntering ? 0 : rgWhen.getCheckedRadioButtonId() == R.id.rbLeaving ? 1 : 2;
        // The frequency values count only while their inputs are shown; otherwise all three are
        // sent as 0.
        boolean repeat = llFrequencyInputs.getVisibility() == View.VISIBLE;
        int frequency = repeat ? parseNumber(etFrequency) : 0;
        int frequencyUnitTime = repeat ? parseNumber(etFrequencyUnitTime) : 0;
        int frequencyUnitType = repeat ? spFrequencyUnitType.getSelectedItemPosition() : 0;
        String title = etTitle.getText().toString().trim();
        // The stored radius is in metres and the request takes kilometres, so 1500 becomes 1.5.
        float distance = radiusInMeters / 1000.0F;
        if (zoneInfo == null) {
            // A new zone is tied only to the user's id.
            apiManager.saveZoneForSubmissive(userInfo.getId(), centre.latitude, centre.longitude, title, distance, type,
                    spActionType.getSelectedItemPosition(), when, frequency, frequencyUnitTime, frequencyUnitType, new ActivityResponseHandler(this, 0));
        } else {
            // An edit sends the zone's id ahead of the user's id, followed by the same form
            // values.
            apiManager.editZoneForSubmissive(zoneInfo.getId(), userInfo.getId(), centre.latitude, centre.longitude, title, distance, type,
                    spActionType.getSelectedItemPosition(), when, frequency, frequencyUnitTime, frequencyUnitType, new ActivityResponseHandler(this, 1));
        }
        // Consumes the save tap at once; the result arrives later through the handler.
        return true;
    }

    /**
     * Empty or blank text gives 0, and "12" gives 12. Anything Integer.parseInt cannot read, such
     * as "1.5", throws NumberFormatException.
     */
    private static int parseNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
