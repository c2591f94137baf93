package callbacks;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixrotor.stringzz.util.MyApplication;

import location.LocationPermissionActivity;

/**
 * The location settings check of LocationPermissionActivity (kind 14). Settings that allow the
 * request enable location at once; settings the user can change open the system dialog, whose
 * answer comes back to onActivityResult with request code 123.
 */
public final class ApiTask implements OnCompleteListener<LocationSettingsResponse> {
    public final int kind;
    public final LocationPermissionActivity activity;

    public ApiTask(int kind, LocationPermissionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            MyApplication.getAppInstance().onLocationEnabled();
            activity.onLocationGranted();
        } catch (ApiException e) {
            if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(activity, 123);
                } catch (IntentSender.SendIntentException sendException) {
                    sendException.printStackTrace();
                }
            }
        }
    }
}
