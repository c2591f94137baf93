/*
 * Fills the success dialog's tvOk field and sends its clicks to a
 * SuggestBdsmDesireSuccessClickListener for that SuccessDialogViews; unbind removes the listener.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/**
 * Binds the success dialog's OK, whose click goes to submit.
 */
public class SuggestBDSMDesireActivity$SuccessDialogViews_ViewBinding implements Unbinder {
    public final View okView;

    public SuggestBDSMDesireActivity$SuccessDialogViews_ViewBinding(SuggestBDSMDesireActivity.SuccessDialogViews target, View source) {
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk' and method 'submit'", TextView.class);
        // Held so unbind can clear the click listener.
        okView = target.tvOk;
        okView.setOnClickListener(new SuggestBdsmDesireSuccessClickListener(target));
    }

    @Override
    public void unbind() {
        okView.setOnClickListener(null);
    }
}
