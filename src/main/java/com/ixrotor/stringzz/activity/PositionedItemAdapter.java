/*
 * Subclass of GiftsPhotosAdapter that adds nothing and passes its activity, flag and integer
 * straight to the parent constructor.
 */
package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.adapter.GiftsPhotosAdapter;

public final class PositionedItemAdapter extends GiftsPhotosAdapter {
    public PositionedItemAdapter(BaseActivity baseActivity, boolean z, int i) {
        super(baseActivity, z, i);
    }
}
