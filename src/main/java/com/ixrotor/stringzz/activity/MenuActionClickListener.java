package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

/**
 * Passes a click on a toolbar item's action view (the notification bell) to the screen's
 * onOptionsItemSelected, so it is handled like a normal menu selection. kind tells the screens
 * apart.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final MenuItem menuItem;
    public final int kind;

    public MenuActionClickListener(Activity activity, MenuItem menuItem, int kind) {
        this.activity = activity;
        this.menuItem = menuItem;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onOptionsItemSelected(menuItem);
    }
}
