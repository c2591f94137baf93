/*
 * Finds the feedback screen's views in the given layout and stores them in the activity's fields.
 * The attach and submit views then call into the activity through FeedbackSubmitListener instances
 * tagged 0 and 1. Utils.findRequiredViewAsType throws when an id is missing or names a view of
 * another type, so the layout must contain every id used here. unbind removes both click listeners
 * and leaves the target's fields set.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

/**
 * Binds FeedbackActivity's views by id. The attach and submit views call submit through a
 * FeedbackSubmitListener each.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * These two views are kept only so unbind can detach their listeners.
     */
    public final View attachButton;
    public final View submitButton;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
        target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
        target.etFeedbackDescription = Utils.findRequiredViewAsType(source, R.id.etFeedbackDescription, "field 'etFeedbackDescription'", EditText.class);
        target.tvAttachments = Utils.findRequiredViewAsType(source, R.id.tvAttachments, "field 'tvAttachments'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        // The "method 'submit'" text only describes the binding in the error raised if the view is
        // missing.
        attachButton = Utils.findRequiredView(source, R.id.sg_share_feedback, "method 'submit'");
        attachButton.setOnClickListener(new FeedbackSubmitListener(target, 0));
        submitButton = Utils.findRequiredView(source, R.id.tvSubmit, "method 'submit'");
        submitButton.setOnClickListener(new FeedbackSubmitListener(target, 1));
    }

    @Override
    public void unbind() {
        // Clearing the listeners drops their references to the activity.
        attachButton.setOnClickListener(null);
        submitButton.setOnClickListener(null);
    }
}
