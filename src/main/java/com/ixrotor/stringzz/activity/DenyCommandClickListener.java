/*
 * Click listener for DenyCommandActivity that, built on the debouncing base class, forwards clicks
 * to the activity's submit method.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DenyCommandClickListener extends DebouncingOnClickListener {
    public final DenyCommandActivity activity;
    public final int index;

    public DenyCommandClickListener(DenyCommandActivity denyCommandActivity, int i) {
        this.index = i;
        this.activity = denyCommandActivity;
    }

    @Override
    public void doClick(View view) {
        // Every index, 0 or any other, reaches the same submit call with the clicked view, so the
        // stored index does not change what happens.
        switch (this.index) {
            case 0:
                this.activity.submit(view);
                return;
            default:
                this.activity.submit(view);
                return;
        }
    }
}
