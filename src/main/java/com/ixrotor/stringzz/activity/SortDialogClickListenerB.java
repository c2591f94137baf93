package com.ixrotor.stringzz.activity;

import android.view.View;

public final class SortDialogClickListenerB extends v0.a_2 {
    public final MatchesActivity.SortDialogViews views;

    public SortDialogClickListenerB(MatchesActivity.SortDialogViews views) {
        this.views = views;
    }

    @Override
    public final void a(View view) {
        views.submit(view);
    }
}
