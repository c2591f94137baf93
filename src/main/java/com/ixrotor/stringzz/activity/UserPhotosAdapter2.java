/*
 * Adapter holder for UserPhotosForNotesActivity that starts with an empty item list and sets the
 * activity as its host. activity and listener are separate arguments, so they can be different
 * objects.
 */
package com.ixrotor.stringzz.activity;

import java.util.ArrayList;

import com.ixrotor.stringzz.adapter.AdapterHolder;

public final class UserPhotosAdapter2 extends AdapterHolder {
    public final UserPhotosForNotesActivity activity;
    public final UserPhotosForNotesActivity listener;

    public UserPhotosAdapter2(UserPhotosForNotesActivity activity, UserPhotosForNotesActivity context) {
        super(2);
        this.activity = activity;
        this.host = activity;
        this.items = new ArrayList<>();
        this.listener = context;
    }
}
