package com.ixrotor.stringzz.activity;

import android.view.View;

/**
 * Both branches call the same submit(view); the index only tells instances apart, so any
 * difference must come from the view.
 */
public final class DenyCommandClickListener extends v0.a_2 {
    public final DenyCommandActivity activity;
    public final int index;

    public DenyCommandClickListener(DenyCommandActivity denyCommandActivity, int i) {
        this.index = i;
        this.activity = denyCommandActivity;
    }

    @Override
    public void a(View view) {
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
