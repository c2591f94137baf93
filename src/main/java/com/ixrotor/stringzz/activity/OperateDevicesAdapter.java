/*
 * ConnectionAdapter for the operate-devices screen. It is built by passing 1 to the superclass and
 * starts with an empty items list that OperateDevicesCallback later fills page by page.
 */
package com.ixrotor.stringzz.activity;

import java.util.ArrayList;

import com.ixrotor.stringzz.adapter.ConnectionAdapter;
import com.ixrotor.stringzz.util.AppUtils;

public final class OperateDevicesAdapter extends ConnectionAdapter {

    public final OperateDevicesActivity hostActivity;

    public OperateDevicesAdapter(OperateDevicesActivity activity, OperateDevicesActivity context) {
        super(1);
        this.hostActivity = activity;
        this.items = new ArrayList<>();
        this.activity = context;
        AppUtils.getUserInfo(context);
    }
}
