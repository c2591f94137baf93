/*
 * Looks up the presents screen's toolbar, menu container, profile row and menu list and stores
 * them on PresentsActivity. Each lookup throws if the id is missing from the layout. No view gets
 * a listener here, so unbind has nothing to clear.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class PresentsActivity_ViewBinding implements Unbinder {
    public PresentsActivity_ViewBinding(PresentsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
