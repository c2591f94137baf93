package com.ixrotor.stringzz.util;

import android.app.Application;
import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.WalkThroughActivity;
import com.ixrotor.stringzz.api.APIInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Application: holds the Retrofit API on the base URL of the base_url setting, the name
 * of the screen in front and the unread notification count.
 */
public class MyApplication extends Application {
    private static MyApplication appInstance;
    private APIInterface api;
    private String currentScreenName;
    private int unreadNotificationCount;

    public static MyApplication getAppInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    public APIInterface getAPI() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIInterface.class);
        }
        return api;
    }

    public void setCurrentScreenName(String name) {
        currentScreenName = name;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setUnreadNotificationCount(int count) {
        unreadNotificationCount = count;
    }

    /**
     * Drops the saved session and opens the walkthrough as a new task.
     */
    public void logout() {
        PreferenceUtils.clearPreferences(this);
        Intent intent = new Intent(this, WalkThroughActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
