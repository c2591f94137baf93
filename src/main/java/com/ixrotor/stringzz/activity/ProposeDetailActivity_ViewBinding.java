/*
 * Stores the proposal screen's views on ProposeDetailActivity, including the message field and the
 * exclusive checkbox, and hooks the propose button to submit through a debouncing listener. The
 * same button is kept in proposeView so unbind can take that listener off. No other bound view
 * gets a listener.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/** Binds the proposal screen; the propose button goes to submit. */
public class ProposeDetailActivity_ViewBinding implements Unbinder {
    /**
     * The same object as target.tvPropose; it is kept here so unbind does not depend on the
     * activity's field still holding it.
     */
    public final View proposeView;

    public ProposeDetailActivity_ViewBinding(final ProposeDetailActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", AppCompatImageView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tvFeel, "field 'tvFeel'", TextView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
        target.etProposalMessage = Utils.findRequiredViewAsType(source, R.id.etProposalMessage, "field 'etProposalMessage'", EditText.class);
        target.chkExclusive = Utils.findRequiredViewAsType(source, R.id.chkExclusive, "field 'chkExclusive'", AppCompatCheckBox.class);
        // The field must be set before proposeView is copied from it, so these two lines keep this
        // order.
        target.tvPropose = Utils.findRequiredViewAsType(source, R.id.tvPropose, "field 'tvPropose' and method 'submit'", TextView.class);
        proposeView = target.tvPropose;
        // The debouncer drops a second tap that arrives before the first is handled, so one press
        // runs submit once.
        proposeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // After this, a tap on the propose button no longer reaches submit.
        proposeView.setOnClickListener(null);
    }
}
