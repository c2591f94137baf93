/*
 * Binds the hide button screen's five views by id and routes both save and skip taps through one
 * listener to submit, which tells them apart by view id. The two clickable views are kept in
 * fields so unbind can detach the listeners without the activity.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the hide button setup; save and skip go to submit.
 */
public class ConfigureHideButtonActivity_ViewBinding implements Unbinder {
    public final View saveView;
    public final View skipView;

    public ConfigureHideButtonActivity_ViewBinding(final ConfigureHideButtonActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etTarget = Utils.findRequiredViewAsType(source, R.id.et_target, "field 'etTarget'", EditText.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        // The description names both the field and submit for butterknife's error text if the view
        // is missing or of another type.
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave' and method 'submit'", TextView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip' and method 'submit'", TextView.class);
        ClickDebounceListener listener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        };
        saveView = target.tvSave;
        saveView.setOnClickListener(listener);
        skipView = target.tvSkip;
        skipView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        // Calling unbind again just sets null listeners again.
        saveView.setOnClickListener(null);
        skipView.setOnClickListener(null);
    }
}
