/*
 * Fills the toolbar field of a StartUpdateProfileActivity and routes clicks on its OK button to
 * submit through a ClickDebounceListener; unbind removes that listener.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the profile start screen; its OK button goes to submit.
 */
public class StartUpdateProfileActivity_ViewBinding implements Unbinder {
    public final View okView;

    public StartUpdateProfileActivity_ViewBinding(final StartUpdateProfileActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up without a cast and held here only for the click listener and unbind.
        okView = Utils.findRequiredView(source, R.id.bt_ok, "method 'submit'");
        okView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        });
    }

    @Override
    public void unbind() {
        okView.setOnClickListener(null);
    }
}
