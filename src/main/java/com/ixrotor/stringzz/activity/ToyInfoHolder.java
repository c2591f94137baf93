package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.adapter.AdapterHolder;

import java.util.ArrayList;

/**
 * The toys of the device shop list (AdapterHolder type 0); a row opens the toy's information.
 */
public final class ToyInfoHolder extends AdapterHolder {
    public final OrderDevicesActivity context;

    public ToyInfoHolder(OrderDevicesActivity context) {
        super(0);
        this.context = context;
        this.host = context;
        this.items = new ArrayList();
    }
}
