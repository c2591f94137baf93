/*
 * Binds the update screen's update-now text through the target's setter and sends debounced clicks
 * on it to the target's submit. unbind removes the listener again.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

import app.ui.ClickDebounceListener;

/**
 * Binds the update screen's "update now" text, whose click goes to submit.
 */
public class NewAppUpdateAvailableActivity_ViewBinding implements Unbinder {
    public final View updateNowView;

    public NewAppUpdateAvailableActivity_ViewBinding(final NewAppUpdateAvailableActivity target, View source) {
        target.setTvUpdateNow(Utils.findRequiredViewAsType(source, R.id.tv_update_now, "field 'tvUpdateNow' and method 'submit'", AppCompatTextView.class));
        // Read back through the getter, so the view kept for unbind is the one the target holds.
        updateNowView = target.getTvUpdateNow();
        updateNowView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.submit(view);
            }
        });
    }

    @Override
    public void unbind() {
        updateNowView.setOnClickListener(null);
    }
}
