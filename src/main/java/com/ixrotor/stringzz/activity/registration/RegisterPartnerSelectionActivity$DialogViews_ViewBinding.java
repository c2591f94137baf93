/*
 * Looks up the two answer views in the dialog's layout and stores them on the DialogViews target
 * and on this binder. Each view gets its own click listener built around the target. unbind
 * detaches both listeners but leaves the target's fields set.
 */
package com.ixrotor.stringzz.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/**
 * Binds the exclusive question of the partner choice; both answers go to submit.
 */
public class RegisterPartnerSelectionActivity$DialogViews_ViewBinding implements Unbinder {
    public final View exclusiveView;
    public final View notExclusiveView;

    public RegisterPartnerSelectionActivity$DialogViews_ViewBinding(RegisterPartnerSelectionActivity.DialogViews target, View source) {
        // findRequiredView throws an exception naming this field if the id is missing from the
        // inflated dialog layout.
        View view = Utils.findRequiredView(source, R.id.tvExclusive, "field 'tvExclusive' and method 'submit'");
        target.tvExclusive = Utils.castView(view, R.id.tvExclusive, "field 'tvExclusive'", TextView.class);
        exclusiveView = view;
        view.setOnClickListener(new PartnerSelectionClickListener(target));
        view = Utils.findRequiredView(source, R.id.tvNotExclusive, "field 'tvNotExclusive' and method 'submit'");
        target.tvNotExclusive = Utils.castView(view, R.id.tvNotExclusive, "field 'tvNotExclusive'", TextView.class);
        notExclusiveView = view;
        view.setOnClickListener(new PartnerSelectionSubmitListener(target));
    }

    @Override
    public void unbind() {
        exclusiveView.setOnClickListener(null);
        notExclusiveView.setOnClickListener(null);
    }
}
