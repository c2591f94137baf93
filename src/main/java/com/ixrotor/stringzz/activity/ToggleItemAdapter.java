/*
 * Subclass of PackagesAdapter that adds nothing and forwards its activity and flag to the parent
 * constructor.
 */
package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.adapter.PackagesAdapter;

public final class ToggleItemAdapter extends PackagesAdapter {
    public ToggleItemAdapter(BaseActivity baseActivity, boolean z) {
        super(baseActivity, z);
    }
}
