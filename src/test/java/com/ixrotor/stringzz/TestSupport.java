package com.ixrotor.stringzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.AccountRoutes;
import backend.Backend;

/**
 * What the tests share: waiting for the backend's answers and following the screens the app opens.
 */
public final class TestSupport {

    /**
     * Runs the main looper, where Retrofit delivers its callbacks, until the condition holds (10 s at most).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Creates and shows the screen that the given one started last, or returns null when it started none; an intent
     * that names no screen (browser, share, pickers, the permission request) opens none of the app's and is passed over.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent == null ? null : open(intent).get();
    }

    /** Creates and shows the screen that the intent names. */
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at the position, scrolled into view as a user does, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The token's user as the stand-in shows it to that user. */
    public static UserInfo user(String token) {
        JsonObject record = Backend.store.userByToken(token);
        return new Gson().fromJson(AccountRoutes.profile(record, record), UserInfo.class);
    }

    /** Signs the app in as the token's user, as a finished login leaves it. */
    public static void signIn(String token) {
        PreferenceUtils.saveTokenToPreferences(MyApplication.getAppInstance(), token);
        PreferenceUtils.saveUserInfoToPreferences(MyApplication.getAppInstance(), user(token));
    }
}
