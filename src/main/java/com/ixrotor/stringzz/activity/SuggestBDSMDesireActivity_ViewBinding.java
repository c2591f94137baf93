/*
 * Fills the SuggestBDSMDesireActivity's toolbar, text field, error text and submit text from
 * source, and routes clicks on the submit text to the activity's submit through a
 * ClickDebounceListener. unbind removes that listener; the fields stay set.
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
 * Binds the suggestion screen; its submit text goes to submit.
 */
public class SuggestBDSMDesireActivity_ViewBinding implements Unbinder {
    public final View submitView;

    public SuggestBDSMDesireActivity_ViewBinding(final SuggestBDSMDesireActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etDesire = Utils.findRequiredViewAsType(source, R.id.et_desire, "field 'etDesire'", EditText.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'", TextView.class);
        // The same view as tvSubmit, kept so unbind can reach it.
        submitView = target.tvSubmit;
        // onDebouncedClick hands the clicked view to submit, which trims and checks the desire
        // text before sending it.
        submitView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        });
    }

    @Override
    public void unbind() {
        submitView.setOnClickListener(null);
    }
}
