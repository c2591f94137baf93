/*
 * Binds the views of the age-confirmation dialog into a WalkThroughActivity.DialogViews object and
 * wires the proceed button to a WalkThroughClickListener for that object. The proceed view is kept
 * in a field so unbind can detach its listener.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class WalkThroughActivity$DialogViews_ViewBinding implements Unbinder {
    public final View proceedView;

    public WalkThroughActivity$DialogViews_ViewBinding(WalkThroughActivity.DialogViews dialogViews, View view) {
        // ButterKnife's findRequiredViewAsType throws, naming chkAge, if the layout lacks chk_age
        // or it has another type.
        dialogViews.chkAge = (AppCompatCheckBox) Utils.findRequiredViewAsType(view, R.id.chk_age, "field 'chkAge'", AppCompatCheckBox.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_proceed, "field 'tvProceed' and method 'submit'");
        dialogViews.tvProceed = (TextView) Utils.castView(view2, R.id.tv_proceed, "field 'tvProceed'", TextView.class);
        proceedView = view2;
        proceedView.setOnClickListener(new WalkThroughClickListener(dialogViews));
    }

    @Override
    public void unbind() {
        // Only the click listener is cleared; the fields already written into dialogViews keep
        // their references.
        proceedView.setOnClickListener(null);
    }
}
