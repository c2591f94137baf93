package com.ixrotor.stringzz.activity;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import app.api.ApiService2;
import app.ui2.BoundFragment;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.fragment.ChatFragment;
import com.ixrotor.stringzz.fragment.MoreFragment;
import com.ixrotor.stringzz.fragment.SettingsFragment;
import com.ixrotor.stringzz.model.FeelsData;
import com.ixrotor.stringzz.util.ActionListener;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.gson.Gson;

/**
 * Handles bottom-tab selection, an option pick, the feels response and the token result for one
 * DashboardActivity.
 */
public final class DashboardNavigationHandler implements c4.n_2, ActionListener, G3.d_2, R7.h {
    public final DashboardActivity activity;

    public DashboardNavigationHandler(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    public boolean a(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        DashboardActivity dashboardActivity = this.activity;
        switch (itemId) {
            case R.id.navigation_home:
                dashboardActivity.llProfile.setVisibility(View.VISIBLE);
                // Home reuses the held homeFragment, so counts written to its adapter are kept;
                // every other tab gets a new fragment each time.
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
                // INVISIBLE rather than GONE keeps llProfile's space in the layout.
                dashboardActivity.llProfile.setVisibility(View.INVISIBLE);
                DashboardActivity.showFragment(dashboardActivity, new MoreFragment());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onOptionSelected(String str) {
        // The selected option is ignored; every choice leads to the same call.
        AppUtils.saveReleaseNotes(activity, null);
    }

    @Override
    public void f(R7.e_2 call, R7.Q_2 response) {
        if (response.a.q) {
            FeelsData feelsData = (FeelsData) response.b;
            // Only status 1 stores the feels list, as JSON under "feels"; any other status leaves
            // the stored value as it was.
            if (feelsData.getStatus() == 1) {
                AppUtils.savePreference(activity, "feels", new Gson().toJson(feelsData.getFeels()));
            }
        }
    }

    @Override
    public void m(G3.q_2 task) {
        if (task.k()) {
            String str = (String) task.h();
            // Stored under "firebase_token" before the upload call; apply writes to disk
            // asynchronously.
            SharedPreferences.Editor edit = AppUtils.getAppPreferences(activity).edit();
            edit.putString("firebase_token", str);
            edit.apply();
            ApiService2.updateFirebaseToken(str);
        }
    }

    @Override
    public void n(R7.e_2 call, Throwable th) {
        // Failures are only logged.
        th.printStackTrace();
    }
}
