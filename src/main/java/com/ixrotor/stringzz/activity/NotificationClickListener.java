/*
 * Passes debounced clicks on the notification screen to NotificationActivity.submit with the
 * clicked view; ClickDebounceListener does the debouncing.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class NotificationClickListener extends ClickDebounceListener {

    public final int kind;

    public final NotificationActivity activity;

    public NotificationClickListener(NotificationActivity notificationActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = notificationActivity;
    }

    @Override // app.ui.ClickDebounceListener
    public final void onDebouncedClick(View v) {
        // Every kind, including any unlisted value, calls submit the same way, so kind does not
        // change behavior here.
        switch (this.kind) {
            case 0:
                this.activity.submit(v);
                break;
            case 1:
                this.activity.submit(v);
                break;
            case 2:
                this.activity.submit(v);
                break;
            default:
                this.activity.submit(v);
                break;
        }
    }
}
