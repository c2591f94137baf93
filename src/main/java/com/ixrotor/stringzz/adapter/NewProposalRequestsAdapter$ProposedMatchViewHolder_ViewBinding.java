/*
 * Connects the views of one proposed-match list row to the fields of ProposedMatchViewHolder and
 * disconnects them again. The constructor looks up each view in the row's layout by its resource
 * id, checks that it has the expected class, and stores it on the holder. unbind() sets those same
 * fields back to null and can be called only once per binding object. The holder fields are usable
 * only between construction and unbind().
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

public class NewProposalRequestsAdapter$ProposedMatchViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value means the bindings have already been cleared.
   */
  public NewProposalRequestsAdapter.ProposedMatchViewHolder target;

  public NewProposalRequestsAdapter$ProposedMatchViewHolder_ViewBinding(
      NewProposalRequestsAdapter.ProposedMatchViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws an IllegalStateException if the id is missing from
    // source or the view has another class. The quoted field text is used in that message, so a
    // layout change that drops or retypes a view fails here, when the holder is created.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The three image fields below need CircleImageView in the layout, not a plain ImageView, or
    // the typed lookup fails.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.ivBlockIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_icon, "field 'ivBlockIcon'", CircleImageView.class);
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMatchPercentage = Utils.findRequiredViewAsType(source, R.id.tv_match_percentage, "field 'tvMatchPercentage'", TextView.class);
    target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.iv_subscription, "field 'ivSubscription'", AppCompatImageView.class);
    target.ivOptions = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'ivOptions'", AppCompatImageView.class);
    target.tvMatchKeywords = Utils.findRequiredViewAsType(source, R.id.tv_match_keywords, "field 'tvMatchKeywords'", AppCompatTextView.class);
    target.matchProgress = Utils.findRequiredViewAsType(source, R.id.progress_match, "field 'matchProgress'", ProgressBar.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.tvSeeProposal = Utils.findRequiredViewAsType(source, R.id.tv_see_proposal, "field 'tvSeeProposal'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first, so the holder can still be reached after this.target is
    // cleared.
    NewProposalRequestsAdapter.ProposedMatchViewHolder target = this.target;
    // A second call to unbind() finds target already null and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its link to the holder before the view fields are cleared, which leaves
    // this object in its cleared state from this point on.
    this.target = null;

    target.llMain = null;
    target.ivProfile = null;
    target.ivBlockIcon = null;
    target.ivExclusive = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvFeel = null;
    target.tvCity = null;
    target.tvMatchPercentage = null;
    target.ivSubscription = null;
    target.ivOptions = null;
    target.tvMatchKeywords = null;
    target.matchProgress = null;
    target.llMatch = null;
    target.tvSeeProposal = null;
  }
}
