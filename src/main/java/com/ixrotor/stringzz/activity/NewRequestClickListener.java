package com.ixrotor.stringzz.activity;

import android.view.View;

public final class NewRequestClickListener extends v0.a_2 {
    public final int mode;
    public final NewRequestDetailActivity activity;

    public NewRequestClickListener(NewRequestDetailActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void a(View view) {
        // Both modes call submit, so the mode value does not change the behaviour.
        switch (mode) {
            case 0:
                activity.submit(view);
                break;
            default:
                activity.submit(view);
        }
    }
}
