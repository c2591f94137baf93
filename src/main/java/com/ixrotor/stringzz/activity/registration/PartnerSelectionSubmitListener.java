/*
 * Sends debounced clicks to submit on the partner-selection dialog holder; it behaves the same as
 * PartnerSelectionClickListener.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class PartnerSelectionSubmitListener extends ClickDebounceListener {

    /**
     * The target of every forwarded click.
     */
    public final RegisterPartnerSelectionActivity.DialogViews views;

    public PartnerSelectionSubmitListener(RegisterPartnerSelectionActivity.DialogViews views) {
        this.views = views;
    }

    @Override
    public final void onDebouncedClick(View view) {
        views.submit(view);
    }
}
