package location;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.H_2;

import callbacks.ApiTask;

import com.ixrotor.stringzz.activity.AppBaseActivity;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.android.gms.location.LocationRequest;

import dialogs.AppDialog;
import dialogs.DialogBuilder;
import dialogs.DialogParams;

import java.util.ArrayList;

import locationapi.LocationSettingsQuery;
import locationapi.PriorityCheck;

/**
 * Base activity that asks for the location permissions on resume and then
 * starts the location settings check.
 */
public abstract class LocationPermissionActivity extends AppBaseActivity {
    public AppDialog permissionDialog;
    public final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_BACKGROUND_LOCATION"};

    /**
     * Reached only once the needed permissions are held. Wraps a location request in a settings
     * query and runs it; the result goes to the ApiTask callback.
     */
    public final void requestLocationUpdates() {
        LocationRequest create = LocationRequest.create();
        PriorityCheck.validate(100);
        create.a = 100;
        ArrayList arrayList = new ArrayList();
        arrayList.add(create);
        apiclient.ApiClient client = new settingsapi.LocationSettingsClient(this, this, settingsapi.LocationSettingsClient.api, apiclient.ClientDefaults.options, apiclient.ClientSettings.defaults);
        LocationSettingsQuery settingsQuery = new LocationSettingsQuery(arrayList, true, false);
        apicalls.ApiCall call = new apicalls.ApiCall(2);
        call.autoResolvable = true;
        call.action = new H_2(25, settingsQuery);
        call.methodKey = 2426;
        int i = call.methodKey;
        client.execute(0, new apicalls.ApiCall(call, (apifeatures.ApiFeature[]) call.features, call.autoResolvable, i)).addCallback(new ApiTask(14, this));
    }

    public abstract void onLocationGranted();

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 123 with RESULT_OK (-1) counts; the application is told first, then
        // the subclass.
        if (i == 123 && i2 == -1) {
            MyApplication.instance.onLocationEnabled();
            onLocationGranted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils.getUserInfo(this);
        // Runs only for location mode 1 while defaultVersion is 1; disableLocation sets it to 2,
        // so later resumes skip all of this.
        if (userInfo != null && userInfo.getLocationMode() == 1) {
            int i = AppUtils.defaultVersion;
            if (i == 1) {
                getSharedPreferences("app_defaults", 0).getBoolean("location_updates", false);
                // From API 29, background location is a separate permission, so all three must be
                // granted; older versions ask only for fine and coarse.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0 && checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                        requestLocationUpdates();
                    } else if (shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        // Dismiss any earlier dialog so repeated resumes do not stack them.
                        Dialog shownDialog = this.permissionDialog;
                        if (shownDialog != null && shownDialog.isShowing()) {
                            this.permissionDialog.dismiss();
                            this.permissionDialog = null;
                        }
                        DialogBuilder builder = new DialogBuilder(this);
                        builder.setTitle(getString(2131952570));
                        DialogParams params = builder.params;
                        params.message = getString(2131952042);
                        String string = getString(2131952654);
                        LocationDialogClickListener locationDialogClickListener = new LocationDialogClickListener(this, 0);
                        params.positiveText = string;
                        params.positiveListener = locationDialogClickListener;
                        String string2 = getString(2131951858);
                        LocationDialogClickListener locationDialogClickListener2 = new LocationDialogClickListener(this, 1);
                        params.negativeText = string2;
                        params.negativeListener = locationDialogClickListener2;
                        // Not cancelable: the user must pick settings or decline.
                        params.cancelable = false;
                        AppDialog dialog = builder.create();
                        dialog.show();
                        this.permissionDialog = dialog;
                    } else {
                        // Both request paths use code 34.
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
                    DialogBuilder builder2 = new DialogBuilder(this);
                    builder2.setTitle("Enable Location");
                    DialogParams params2 = builder2.params;
                    params2.message = "Location is not enabled. Do you want to go to settings menu?";
                    LocationDialogClickListener locationDialogClickListener3 = new LocationDialogClickListener(this, 2);
                    params2.positiveText = "Settings";
                    params2.positiveListener = locationDialogClickListener3;
                    LocationDialogClickListener locationDialogClickListener4 = new LocationDialogClickListener(this, 3);
                    params2.negativeText = "Cancel";
                    params2.negativeListener = locationDialogClickListener4;
                    params2.cancelable = false;
                    AppDialog dialog2 = builder2.create();
                    dialog2.show();
                    this.permissionDialog = dialog2;
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 34);
                }
            }
        }
    }

    /**
     * Used when the user declines. Stores a 0,0 location as the last one, printing any failure and
     * carrying on, then turns updates off and still calls onLocationGranted so the subclass
     * continues without a fix.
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
        AppUtils.defaultVersion = 2;
        AppUtils.disableLocationUpdates(locationPermissionActivity);
        locationPermissionActivity.onLocationGranted();
    }
}
