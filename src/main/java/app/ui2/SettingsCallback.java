package app.ui2;

import android.content.Intent;
import android.widget.Toast;

import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.fragment.SettingsFragment;
import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.service.LocationUpdatesService;
import com.ixrotor.stringzz.util.AppPrefs;

import app.api.ApiCallback;

import listener.FrequencyListener;

import task.PendingTask;

public final class SettingsCallback implements ApiCallback {
    public final int kind;
    public final SettingsFragment fragment;
    public SettingsCallback(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public void onError(Throwable t) {
        switch (kind) {
            // settings changed
            case 0: if (t instanceof Throwable) { onFailureLogged(t); }
                break;
            // location frequency changed
            case 1: if (t instanceof Throwable) { onFailure(t); }
                break;
        }
    }
    @Override public void onResult(int status, Object data) {
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            // settings changed
            case 0: if (data instanceof ApiResponse) {
                ApiResponse settingsResponse = (ApiResponse) data;
                if (status == 200 && settingsResponse.getStatus() == 1) {
                    AppPrefs.saveUserData(fragment.h(), settingsResponse.getData().getUserData());
                    String languageResponse = String.valueOf(settingsResponse.getData().getLanguage());
                    AppPrefs.setAppLanguage(fragment.h(), languageResponse.equals("1") ? "nl" : "en");
                    AppPrefs.withLocale(fragment.h(), languageResponse.equals("1") ? "nl" : "en");
                    fragment.startActivity(new Intent(fragment.h(), DashboardActivity.class));
                    fragment.h().finishAffinity();
                }
            }
                break;
            // location frequency changed
            default: if (data instanceof ApiResponse) {
                ApiResponse settingsResponse = (ApiResponse) data;
                if (status == 200 && settingsResponse.getStatus() == 1) {
                    AppPrefs.getPreferences(fragment.h()).edit().putLong("location_frequency", settingsResponse.getData().getLocationFrequency()).apply();
                    Toast.makeText(fragment.L(), fragment.L().getResources().getString(2131952555), Toast.LENGTH_SHORT).show();
                    long saved_frequency = AppPrefs.getLocationFrequency(fragment.h());
                    try {
                        PendingTask t = LocationUpdatesService.locationClient.removeLocationUpdates(LocationUpdatesService.locationCallback);
                        FrequencyListener listener = new FrequencyListener();
                        listener.frequency = saved_frequency;
                        t.addListener(listener);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
                break;
        }
    }
    private void onFailure(Throwable t) {
    }
    private void onFailureLogged(Throwable t) {
    }
}
