/*
 * Looks up the toolbar, the product list and the profile row of the presents category screen and
 * stores them on PresentsCategoryActivity. Each lookup throws if its id is absent. No click
 * listeners are set, so unbind leaves everything as it is.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class PresentsCategoryActivity_ViewBinding implements Unbinder {
    public PresentsCategoryActivity_ViewBinding(PresentsCategoryActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
