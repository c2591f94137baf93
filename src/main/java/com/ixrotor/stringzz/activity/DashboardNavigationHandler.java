/*
 * Gathers four dashboard callbacks in one object: bottom-navigation selection, the button of an
 * alert dialog, a Task whose string result is kept as firebase_token, and the Retrofit call that
 * fetches the feels list. Navigation swaps the shown fragment through
 * DashboardActivity.showFragment and toggles the profile header, while the other callbacks persist
 * results through PreferenceUtils. All of them share only the DashboardActivity given at
 * construction, which also serves as the Context for preference access.
 */
package com.ixrotor.stringzz.activity;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui2.BoundFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.fragment.ChatFragment;
import com.ixrotor.stringzz.fragment.MoreFragment;
import com.ixrotor.stringzz.fragment.SettingsFragment;
import com.ixrotor.stringzz.model.FeelsAPIResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardNavigationHandler implements NavigationBarView.OnItemSelectedListener,
        AlertMessages.AlertDialogCallback, OnCompleteListener<String>, Callback<FeelsAPIResponseInfo> {
    public final DashboardActivity activity;

    public DashboardNavigationHandler(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        DashboardActivity dashboardActivity = this.activity;
        switch (itemId) {
            // Home reuses the activity's existing homeFragment, so its adapter and the counts
            // DashboardDataCallback writes into it survive tab switches; the other tabs build a
            // new fragment each time.
            case R.id.navigation_home:
                dashboardActivity.llProfile.setVisibility(View.VISIBLE);
                DashboardActivity.showFragment(dashboardActivity, dashboardActivity.homeFragment);
                return true;
            case R.id.navigation_chat:
                dashboardActivity.llProfile.setVisibility(View.VISIBLE);
                DashboardActivity.showFragment(dashboardActivity, new ChatFragment());
                return true;
            case R.id.navigation_devices:
                dashboardActivity.llProfile.setVisibility(View.VISIBLE);
                DashboardActivity.showFragment(dashboardActivity, new BoundFragment());
                return true;
            case R.id.navigation_profile:
                dashboardActivity.llProfile.setVisibility(View.VISIBLE);
                DashboardActivity.showFragment(dashboardActivity, new SettingsFragment());
                return true;
            case R.id.navigation_more:
                // Only the More tab hides the profile header, and INVISIBLE keeps its space in the
                // layout.
                dashboardActivity.llProfile.setVisibility(View.INVISIBLE);
                DashboardActivity.showFragment(dashboardActivity, new MoreFragment());
                return true;
            default:
                // Returning false tells the navigation bar not to mark an unknown item as
                // selected.
                return false;
        }
    }

    @Override
    public void clickedButtonText(String str) {
        // Whichever button is pressed, the saved latest-version release info is replaced with
        // null; the button text is not examined.
        PreferenceUtils.saveLatestVersionReleaseInfoToPreferences(activity, null);
    }

    @Override
    public void onResponse(Call<FeelsAPIResponseInfo> call, Response<FeelsAPIResponseInfo> response) {
        // Unsuccessful HTTP codes leave the cache alone; only a body with status 1 overwrites it.
        if (response.isSuccessful()) {
            FeelsAPIResponseInfo feelsData = response.body();
            if (feelsData.getStatus() == 1) {
                // The list is stored as JSON text under the key feels, replacing any earlier
                // value.
                PreferenceUtils.saveStringToPreferences(activity, "feels", new Gson().toJson(feelsData.getListFeels()));
            }
        }
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (task.isSuccessful()) {
            String str = task.getResult();
            // The token is saved with apply, which writes in the background, and is then sent to
            // the server; a failed task stores and sends nothing.
            SharedPreferences.Editor edit = PreferenceUtils.getPreferences(activity).edit();
            edit.putString("firebase_token", str);
            edit.apply();
            APIManager.saveFCMTokenAndDeviceInformation(str);
        }
    }

    @Override
    public void onFailure(Call<FeelsAPIResponseInfo> call, Throwable th) {
        th.printStackTrace();
    }
}
