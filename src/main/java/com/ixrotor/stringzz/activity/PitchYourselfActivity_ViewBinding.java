/*
 * Fills the PitchYourselfActivity fields from the inflated layout in one constructor pass, then
 * hooks two views to the activity's submit. The views that get listeners are kept in clickViews,
 * which unbind walks to take the listeners off again. The other bound views get no listener here.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/** Binds the pitch screen; the send button and the attachment row go to submit. */
public class PitchYourselfActivity_ViewBinding implements Unbinder {
    /**
     * Holds exactly the two views that carry listeners, tvSubmit and then llAttachment; these are
     * the only views unbind touches.
     */
    public final View[] clickViews;

    public PitchYourselfActivity_ViewBinding(final PitchYourselfActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", AppCompatImageView.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tvFeel, "field 'tvFeel'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
        target.etFeedbackDescription = Utils.findRequiredViewAsType(source, R.id.etFeedbackDescription, "field 'etFeedbackDescription'", EditText.class);
        target.tvAttachments = Utils.findRequiredViewAsType(source, R.id.tvAttachments, "field 'tvAttachments'", TextView.class);
        // These two views are looked up without being stored on the activity, so only this array
        // keeps them, which is why unbind needs it.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tvSubmit, "method 'submit'"),
                Utils.findRequiredView(source, R.id.llAttachment, "method 'submit'")};
        for (View view : clickViews) {
            // Each view gets its own debouncing listener, and both pass the tapped view to submit,
            // so one method serves the send button and the attachment row and receives the view
            // that was tapped.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.submit(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Setting null drops the listener, so a tap after unbind no longer calls submit.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
