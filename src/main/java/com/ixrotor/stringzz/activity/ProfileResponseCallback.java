/*
 * Serves two hosts. As a Retrofit Callback, it stores the fetched feel list in an
 * UpdateProfileActivity and rebuilds that activity's spinner. As an alert-dialog callback, it maps
 * a UserProfileActivity button label to an action.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.FeelsAPIResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Loads the feels list for UpdateProfileActivity and handles dialog actions for UserProfileActivity.
public final class ProfileResponseCallback implements Callback<FeelsAPIResponseInfo>, AlertMessages.AlertDialogCallback {
    /**
     * onResponse requires an UpdateProfileActivity host. clickedButtonText requires a
     * UserProfileActivity host.
     */
    public final BaseActivity host;

    public ProfileResponseCallback(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<FeelsAPIResponseInfo> call, Response<FeelsAPIResponseInfo> response) {
        UpdateProfileActivity a = (UpdateProfileActivity) host;
        if (response.isSuccessful()) {
            FeelsAPIResponseInfo data = response.body();
            // Only status 1 caches the list as JSON under the feels preference. The list is still
            // assigned and the spinner rebuilt for any status.
            if (data.getStatus() == 1) {
                AppUtils.savePreference(a, "feels", new Gson().toJson(data.getListFeels()));
            }
            a.feelsList = data.getListFeels();
            a.setupFeelsSpinner();
        }
    }

    @Override
    public void onFailure(Call<FeelsAPIResponseInfo> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void clickedButtonText(String negText) {
        UserProfileActivity a = (UserProfileActivity) host;
        // Labels are matched case-insensitively against localized strings. subscribe opens
        // SubscriptionsActivity, ok goes back, and any other label does nothing.
        if (negText.equalsIgnoreCase(a.getString(R.string.subscribe))) {
            a.startActivity(new Intent(a, SubscriptionsActivity.class));
        } else if (negText.equalsIgnoreCase(a.getString(R.string.ok))) {
            a.onBackPressed();
        }
    }
}
