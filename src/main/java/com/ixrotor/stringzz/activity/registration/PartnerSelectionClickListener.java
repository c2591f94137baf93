package com.ixrotor.stringzz.activity.registration;

import android.view.View;

/**
 * Forwards the clicked view to the partner-selection dialog's submit.
 */
public final class PartnerSelectionClickListener extends v0.a_2 {

    public final RegisterPartnerSelectionActivity.DialogViews views;

    public PartnerSelectionClickListener(RegisterPartnerSelectionActivity.DialogViews views) {
        this.views = views;
    }

    @Override
    public final void a(View view) {
        views.submit(view);
    }
}
