package com.ixrotor.stringzz.activity;

import android.view.View;

/**
 * Every index calls the same submit(view); the index only tells instances apart, so any difference
 * must come from the view.
 */
public final class ReceivedSubmitClickListener extends v0.a_2 {
    public final ReceivedActivity activity;
    public final int index;

    public ReceivedSubmitClickListener(ReceivedActivity receivedActivity, int i) {
        this.index = i;
        this.activity = receivedActivity;
    }

    @Override
    public void a(View view) {
        switch (this.index) {
            case 0:
                this.activity.submit(view);
                return;
            case 1:
                this.activity.submit(view);
                return;
            default:
                this.activity.submit(view);
                return;
        }
    }
}
