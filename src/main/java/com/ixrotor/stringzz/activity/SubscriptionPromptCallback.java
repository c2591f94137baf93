package com.ixrotor.stringzz.activity;

import android.app.Activity;

/**
 * The screen whose plan-limit dialog offers the subscriptions or goes back (ActionDispatcher 28).
 */
public final class SubscriptionPromptCallback {
    public final Activity activity;

    public SubscriptionPromptCallback(Activity activity) {
        this.activity = activity;
    }
}
