/*
 * Copies the user-selection layout's views into a SelectUserForPresentsActivity. The constructor
 * finds the toolbar, list, empty-list text and profile container by resource ID and assigns them
 * to the activity's fields, which are declared there with @BindView for the same IDs.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

public class SelectUserForPresentsActivity_ViewBinding implements Unbinder {
    public SelectUserForPresentsActivity_ViewBinding(SelectUserForPresentsActivity target, View source) {
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, 2131362827, "field 'toolbar'", Toolbar.class);
        // If the ID is absent the required lookup throws, quoting the field text; castView throws
        // if the view found is of another type.
        target.rvSubmissives = (RecyclerView) Utils.castView(Utils.findRequiredView(source, 2131362691, "field 'rvSubmissives'"), 2131362691, "field 'rvSubmissives'", RecyclerView.class);
        target.tvNoConnections = (AppCompatTextView) Utils.castView(Utils.findRequiredView(source, 2131362995, "field 'tvNoConnections'"), 2131362995, "field 'tvNoConnections'", AppCompatTextView.class);
        target.llProfile = (LinearLayout) Utils.castView(Utils.findRequiredView(source, 2131362387, "field 'llProfile'"), 2131362387, "field 'llProfile'", LinearLayout.class);
    }

    /**
     * Does nothing, so every bound field keeps its view after unbind.
     */
    public void unbind() {
    }
}
