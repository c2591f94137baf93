/*
 * Handles the server reply to one of two settings requests, chosen by kind: 0 for the general
 * settings save, any other value for the location frequency save in onSuccess. Both success paths
 * need HTTP status 200 and a response status of 1.
 */
package app.ui2;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.fragment.SettingsFragment;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.service.LocationUpdatesService;
import com.ixrotor.stringzz.util.LocaleManager;
import com.ixrotor.stringzz.util.PreferenceUtils;

import listener.FrequencyListener;

public final class SettingsCallback implements APIResponseCallBack {
    public final int kind;
    public final SettingsFragment fragment;
    public SettingsCallback(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public void onFailure(Throwable t) {
        // Only kinds 0 and 1 are logged, while onSuccess routes every nonzero kind to the
        // frequency branch.
        switch (kind) {
            // settings changed
            case 0: if (t instanceof Throwable) { onFailureLogged(t); }
                break;
            // location frequency changed
            case 1: if (t instanceof Throwable) { onFailure2(t); }
                break;
        }
    }
    @Override public void onSuccess(int status, Object data) {
        SettingsFragment fragment = this.fragment;
        // A reply can arrive after the fragment is detached; without this return, the calls below
        // would get a null activity.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            // settings changed
            case 0: if (data instanceof UserProfileResponseInfo) {
                UserProfileResponseInfo settingsResponse = (UserProfileResponseInfo) data;
                if (status == 200 && settingsResponse.getStatus() == 1) {
                    PreferenceUtils.saveUserInfoToPreferences(fragment.getActivity(), settingsResponse.getUserInfo());
                    String languageResponse = String.valueOf(settingsResponse.getUserInfo().getLanguage());
                    // Language 1 maps to "nl" and any other value maps to "en"; the same code is
                    // both saved and applied as the locale.
                    PreferenceUtils.saveLanguage(fragment.getActivity(), languageResponse.equals("1") ? "nl" : "en");
                    LocaleManager.setLocale(fragment.getActivity(), languageResponse.equals("1") ? "nl" : "en");
                    // Preferences and locale are set before the restart, so the new
                    // DashboardActivity reads them. finishAffinity then closes this activity and
                    // those below it in the task.
                    fragment.startActivity(new Intent(fragment.getActivity(), DashboardActivity.class));
                    fragment.getActivity().finishAffinity();
                }
            }
                break;
            // location frequency changed
            default: if (data instanceof UserProfileResponseInfo) {
                UserProfileResponseInfo settingsResponse = (UserProfileResponseInfo) data;
                if (status == 200 && settingsResponse.getStatus() == 1) {
                    PreferenceUtils.saveFrequencyToPreferences(fragment.getActivity(), settingsResponse.getUserInfo().getLocation_frequency());
                    Toast.makeText(fragment.requireContext(), fragment.requireContext().getResources().getString(2131952555), Toast.LENGTH_SHORT).show();
                    // The value is read back from preferences, so the listener gets exactly what
                    // was stored.
                    long saved_frequency = PreferenceUtils.getFrequencyFromPreferences(fragment.getActivity());
                    try {
                        // Any exception from removing updates through the static client is only
                        // printed, after the toast has already shown.
                        Task<Void> t = LocationUpdatesService.locationClient.removeLocationUpdates(LocationUpdatesService.locationCallback);
                        FrequencyListener listener = new FrequencyListener();
                        listener.frequency = saved_frequency;
                        t.addOnCompleteListener(listener);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
                break;
        }
    }
    private void onFailure2(Throwable t) {
        Log.e("SettingsCallback", "Saving location frequency failed", t);
    }
    private void onFailureLogged(Throwable t) {
        Log.e("SettingsCallback", "Saving settings failed", t);
    }
}
