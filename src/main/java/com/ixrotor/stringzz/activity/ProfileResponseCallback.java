package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.FeelsData;
import com.ixrotor.stringzz.util.ActionListener;
import com.ixrotor.stringzz.util.AppUtils;
import com.google.gson.Gson;

// Loads the feels list for UpdateProfileActivity and handles dialog actions for UserProfileActivity.
public final class ProfileResponseCallback implements R7.h, ActionListener {
    /**
     * f requires an UpdateProfileActivity host. onAction requires a UserProfileActivity host.
     */
    public final BaseActivity host;

    public ProfileResponseCallback(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void f(R7.e_2 call, R7.Q_2 response) {
        UpdateProfileActivity a = (UpdateProfileActivity) host;
        if (response.a.q) {
            FeelsData data = (FeelsData) response.b;
            // The cache is written only for status 1, but the list and spinner are updated
            // whatever the status.
            if (data.getStatus() == 1) {
                AppUtils.savePreference(a, "feels", new Gson().toJson(data.getData()));
            }
            a.feelsList = data.getData();
            a.setupFeelsSpinner();
        }
    }

    @Override
    public void n(R7.e_2 call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onAction(String negText) {
        UserProfileActivity a = (UserProfileActivity) host;
        // The button text is compared case-insensitively with localized labels. Any other text
        // does nothing.
        if (negText.equalsIgnoreCase(a.getString(R.string.subscribe))) {
            a.startActivity(new Intent(a, SubscriptionsActivity.class));
        } else if (negText.equalsIgnoreCase(a.getString(R.string.ok))) {
            a.onBackPressed();
        }
    }
}
