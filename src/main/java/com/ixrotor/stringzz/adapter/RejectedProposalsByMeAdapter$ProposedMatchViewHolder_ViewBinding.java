/*
 * Wires the child views of one rejected-proposal list row into the fields of a
 * ProposedMatchViewHolder, and later detaches them. The constructor finds each view by resource id
 * inside the row's root view, checks its type, and stores it in the matching holder field. unbind
 * reverses this by nulling those fields and the stored holder reference. It must follow the
 * constructor and run only once per binding.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class RejectedProposalsByMeAdapter$ProposedMatchViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. unbind also uses it to detect a repeated call.
     */
    public RejectedProposalsByMeAdapter.ProposedMatchViewHolder target;

    public RejectedProposalsByMeAdapter$ProposedMatchViewHolder_ViewBinding(RejectedProposalsByMeAdapter.ProposedMatchViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from source, or the view is not of the
        // given class, ButterKnife throws and puts the quoted field name in the message. Layout
        // ids and view types must therefore stay in step with these lines.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.ivBlockIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_icon, "field 'ivBlockIcon'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvMatchPercentage = Utils.findRequiredViewAsType(source, R.id.tv_match_percentage, "field 'tvMatchPercentage'", TextView.class);
        target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.iv_subscription, "field 'ivSubscription'", AppCompatImageView.class);
        target.ivOptions = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'ivOptions'", AppCompatImageView.class);
        target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
        target.tvMatchKeywords = Utils.findRequiredViewAsType(source, R.id.tv_match_keywords, "field 'tvMatchKeywords'", AppCompatTextView.class);
        target.matchProgress = Utils.findRequiredViewAsType(source, R.id.progress_match, "field 'matchProgress'", ProgressBar.class);
        target.tvDeleteFromList = Utils.findRequiredViewAsType(source, R.id.tv_delete_from_list, "field 'tvDeleteFromList'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RejectedProposalsByMeAdapter.ProposedMatchViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the row's views be released even if the holder object
        // itself stays alive.
        target.llMain = null;
        target.ivProfile = null;
        target.ivBlockIcon = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvFeel = null;
        target.tvCity = null;
        target.tvMatchPercentage = null;
        target.ivSubscription = null;
        target.ivOptions = null;
        target.llMatch = null;
        target.tvMatchKeywords = null;
        target.matchProgress = null;
        target.tvDeleteFromList = null;
    }
}
