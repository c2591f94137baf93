/*
 * Passes each click accepted by ClickDebounceListener to submit on the partner-selection dialog
 * holder, together with the clicked view.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class PartnerSelectionClickListener extends ClickDebounceListener {

    /**
     * The holder is shared with the activity that creates this listener.
     */
    public final RegisterPartnerSelectionActivity.DialogViews views;

    public PartnerSelectionClickListener(RegisterPartnerSelectionActivity.DialogViews views) {
        this.views = views;
    }

    @Override
    public final void onDebouncedClick(View view) {
        views.submit(view);
    }
}
