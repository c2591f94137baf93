/*
 * Copies LoginActivity's views into its fields from the inflated layout. Taps on the login text
 * reach submit through a ClickDebounceListener, and unbind detaches that listener again.
 */
package com.ixrotor.stringzz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the login screen; the login text goes to submit.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public final View loginView;

    /**
     * Each lookup throws if the id is absent or the view has another type, and the error names the
     * field by the given description.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tvErrorNotMineContact = Utils.findRequiredViewAsType(source, R.id.tvErrorNotMineContact, "field 'tvErrorNotMineContact'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.spinCountryCode = Utils.findRequiredViewAsType(source, R.id.spinCountryCode, "field 'spinCountryCode'", CountryCodePicker.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin' and method 'submit'", TextView.class);
        // Kept so that unbind clears the listener on this same view.
        loginView = target.tvLogin;
        loginView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                // submit runs from onDebouncedClick, not directly from onClick.
                target.submit(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the listener is removed: the activity's fields keep their views, and calling this
        // twice does not throw.
        loginView.setOnClickListener(null);
    }
}
