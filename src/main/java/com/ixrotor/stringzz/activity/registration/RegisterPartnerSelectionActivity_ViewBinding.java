/*
 * Binds the toolbar and both choice views onto the activity. The two choices share one
 * ClickDebounceListener whose onDebouncedClick calls target.submit, which tells them apart by view
 * id. The views are also kept here so unbind can remove the listeners; the activity's fields stay
 * set.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the partner choice screen; both choices go to submit.
 */
public class RegisterPartnerSelectionActivity_ViewBinding implements Unbinder {
    public final View firstPartnerView;
    public final View secondPartnerView;

    public RegisterPartnerSelectionActivity_ViewBinding(final RegisterPartnerSelectionActivity target, View source) {
        // Each lookup throws if its id is absent from the layout, so binding fails early instead
        // of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvFirstPartner = Utils.findRequiredViewAsType(source, R.id.tvFirstPartner, "field 'tvFirstPartner' and method 'submit'", TextView.class);
        target.tvSecondPartner = Utils.findRequiredViewAsType(source, R.id.tvSecondPartner, "field 'tvSecondPartner' and method 'submit'", TextView.class);
        ClickDebounceListener listener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        };
        firstPartnerView = target.tvFirstPartner;
        firstPartnerView.setOnClickListener(listener);
        secondPartnerView = target.tvSecondPartner;
        secondPartnerView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        firstPartnerView.setOnClickListener(null);
        secondPartnerView.setOnClickListener(null);
    }
}
