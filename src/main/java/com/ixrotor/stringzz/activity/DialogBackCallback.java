package com.ixrotor.stringzz.activity;

import android.app.Activity;

/**
 * The screen whose message dialog goes back when its button is pressed (ActionDispatcher 16).
 */
public final class DialogBackCallback {
    public final Activity activity;

    public DialogBackCallback(Activity activity) {
        this.activity = activity;
    }
}
