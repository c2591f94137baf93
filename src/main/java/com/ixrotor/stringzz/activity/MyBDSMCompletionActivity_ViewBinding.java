/*
 * Connects the completion screen's views to its activity. Five required views are looked up in
 * source and written into the target's fields, and the save text gets a debounced click listener
 * that calls the target's submit. Butter Knife's findRequiredViewAsType fails when an id is
 * missing, so source must already hold all five. unbind removes the listener again.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the questionnaire's last step; save goes to submit.
 */
public class MyBDSMCompletionActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the save view without going through the target.
     */
    public final View saveView;

    public MyBDSMCompletionActivity_ViewBinding(final MyBDSMCompletionActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
        target.chkSuggest = Utils.findRequiredViewAsType(source, R.id.chk_suggest, "field 'chkSuggest'", AppCompatCheckBox.class);
        target.chkAuthorize = Utils.findRequiredViewAsType(source, R.id.chk_authorize, "field 'chkAuthorize'", AppCompatCheckBox.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave' and method 'submit'", TextView.class);
        // Read back from the target so that the view given the listener is the same one unbind
        // later clears.
        saveView = target.tvSave;
        saveView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        });
    }

    @Override
    public void unbind() {
        saveView.setOnClickListener(null);
    }
}
