/*
 * Holds a NotificationActivity and an integer mode, both set once in the constructor and kept in
 * final fields.
 */
package com.ixrotor.stringzz.activity;

public final class NotificationArgs {
    public final int mode;
    public final NotificationActivity activity;

    public NotificationArgs(NotificationActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }
}
