/*
 * Runs the location permission flow for subclasses from onResume. The flow runs only when the
 * stored user info asks for location and AppUtils.defaultVersion is 1. It checks the permissions
 * that match the API level, then does one of three things: starts the settings check, shows a
 * rationale dialog, or requests the missing permissions. Enabling location through the settings
 * result and declining in a dialog both end in onLocationGranted.
 */
package location;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callbacks.ApiTask;

import com.ixrotor.stringzz.activity.UnAuthBaseActivity;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Base activity that asks for the location permissions on resume and then
 * starts the location settings check.
 */
public abstract class LocationPermissionActivity extends UnAuthBaseActivity {
    /**
     * Keeps the last dialog shown so a repeat resume can dismiss it before building a new one,
     * instead of stacking dialogs.
     */
    public AlertDialog permissionDialog;
    /**
     * This full three-permission array is used only on API 29, when no rationale is needed.
     */
    public final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_BACKGROUND_LOCATION"};

    /**
     * Reached only once the needed permissions are held. Checks the device's location settings
     * for a high-accuracy request; the result goes to the ApiTask callback.
     */
    public final void requestLocationUpdates() {
        LocationRequest create = LocationRequest.create();
        create.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(create)
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
                .addOnCompleteListener(new ApiTask(14, this));
    }

    /**
     * Runs after onActivityResult confirms location and also after disableLocation, so subclasses
     * must carry on whether or not location is on.
     */
    public abstract void onLocationGranted();

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only on request code 123 coming back with -1, which is Activity.RESULT_OK.
        if (i == 123 && i2 == -1) {
            MyApplication.getAppInstance().onLocationEnabled();
            onLocationGranted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils.getUserInfo(this);
        // With null user info, or any flag value other than 1, the whole flow is skipped.
        if (userInfo != null && userInfo.getHasLocationPermission() == 1) {
            // The flow runs only while this is 1. disableLocation sets it to 2, so after a decline
            // later resumes do nothing.
            int i = AppUtils.defaultVersion;
            if (i == 1) {
                getSharedPreferences("app_defaults", 0).getBoolean("location_updates", false);
                // On API 29 and above, fine, coarse and background must all be granted (0 is
                // PERMISSION_GRANTED) before the settings check starts.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0 && checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                        requestLocationUpdates();
                    } else if (shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        Dialog shownDialog = this.permissionDialog;
                        if (shownDialog != null && shownDialog.isShowing()) {
                            this.permissionDialog.dismiss();
                            this.permissionDialog = null;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getString(2131952570));
                        builder.setMessage(getString(2131952042));
                        builder.setPositiveButton(getString(2131952654), new LocationDialogClickListener(this, 0));
                        builder.setNegativeButton(getString(2131951858), new LocationDialogClickListener(this, 1));
                        // Not cancelable, so the user has to pick one of the two buttons.
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        this.permissionDialog = dialog;
                    } else if (Build.VERSION.SDK_INT >= 30 && checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        // From API 30, background location is asked for on its own once foreground is held.
                        requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 34);
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30 and above, foreground access is asked for first. A later
                        // resume with it granted then reaches the background-only request above.
                        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 34);
                    } else {
                        // On API 29 all three permissions go out in one request.
                        requestPermissions(locationPermissions, 34);
                    }
                } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    requestLocationUpdates();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    Dialog shownDialog2 = this.permissionDialog;
                    if (shownDialog2 != null && shownDialog2.isShowing()) {
                        this.permissionDialog.dismiss();
                        this.permissionDialog = null;
                    }
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setTitle("Enable Location");
                    builder2.setMessage("Location is not enabled. Do you want to go to settings menu?");
                    builder2.setPositiveButton("Settings", new LocationDialogClickListener(this, 2));
                    builder2.setNegativeButton("Cancel", new LocationDialogClickListener(this, 3));
                    builder2.setCancelable(false);
                    AlertDialog dialog2 = builder2.create();
                    dialog2.show();
                    this.permissionDialog = dialog2;
                } else {
                    // Every permission request in this method uses request code 34.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 34);
                }
            }
        }
    }

    /**
     * Stores a location at latitude and longitude 0,0 as the last location and only logs a
     * failure. Then it turns updates off and still calls onLocationGranted, so the owner carries
     * on without location.
     */
    public static void disableLocation(LocationPermissionActivity locationPermissionActivity) {
        try {
            Location location = new Location("");
            location.setLatitude(0.0d);
            location.setLongitude(0.0d);
            AppUtils.saveLastLocation(locationPermissionActivity, location);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Any value other than 1 makes onResume skip the permission flow, so this decline sticks
        // for later resumes.
        AppUtils.defaultVersion = 2;
        AppUtils.disableLocationUpdates(locationPermissionActivity);
        locationPermissionActivity.onLocationGranted();
    }
}
