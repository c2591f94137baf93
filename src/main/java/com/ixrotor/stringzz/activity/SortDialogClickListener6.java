package com.ixrotor.stringzz.activity;

import android.view.View;

public final class SortDialogClickListener6 extends v0.a_2 {
    public final MatchesActivity.SortDialogViews views;

    public SortDialogClickListener6(MatchesActivity.SortDialogViews views) {
        this.views = views;
    }
    @Override
    public void a(View view) {
        views.submit(view);
    }
}
