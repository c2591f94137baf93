package com.ixrotor.stringzz.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.ixrotor.stringzz.activity.ReadyCallback;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.util.PreferenceUtils;

/**
 * Sends the user's location to the backend at the frequency the user set (seconds, saved by
 * PreferenceUtils.saveFrequencyToPreferences). The client and callback are static so the settings
 * tab can restart the updates when the frequency changes while the service runs.
 */
public class LocationUpdatesService extends Service {
    public static FusedLocationProviderClient locationClient;
    public static LocationCallback locationCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                Location location = result.getLastLocation();
                if (location != null) {
                    PreferenceUtils.saveLastLocation(LocationUpdatesService.this, location);
                    APIManager.updateUserLocation(true, location.getLatitude(), location.getLongitude(), new ReadyCallback(2));
                }
            }
        };
        requestUpdates(PreferenceUtils.getFrequencyFromPreferences(this));
    }

    /**
     * Starts the updates every frequency seconds; without permission the request is dropped.
     */
    public static void requestUpdates(long frequency) {
        if (locationClient == null || frequency <= 0) {
            return;
        }
        LocationRequest request = LocationRequest.create()
                .setInterval(frequency * 1000)
                .setFastestInterval(frequency * 1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
