package com.ixrotor.stringzz.activity.registration;

import android.view.View;

/**
 * Forwards the view to the partner-selection dialog's submit, as the click listener does.
 */
public final class PartnerSelectionSubmitListener extends v0.a_2 {

    public final RegisterPartnerSelectionActivity.DialogViews views;

    public PartnerSelectionSubmitListener(RegisterPartnerSelectionActivity.DialogViews views) {
        this.views = views;
    }

    @Override
    public final void a(View view) {
        views.submit(view);
    }
}
