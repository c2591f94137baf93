/*
 * Fills each view field of the rejected-proposals row holder with the child view found by id under
 * the given source view, and clears those fields again in unbind. The constructor does all lookups
 * at once, so the layout must already be inflated when it runs. Unbind may run only once per
 * instance: it drops the target reference and throws IllegalStateException if called again.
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

public class RejectedProposalsOfMeAdapter$ProposedMatchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays non-null from construction until unbind, and
   * unbind's check uses it to detect a repeated call.
   */
  public RejectedProposalsOfMeAdapter.ProposedMatchViewHolder target;

  public RejectedProposalsOfMeAdapter$ProposedMatchViewHolder_ViewBinding(
      RejectedProposalsOfMeAdapter.ProposedMatchViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; a missing id
    // or a view of another type fails with an exception whose message names the quoted field, so
    // the row layout must hold every id below.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The profile and block-icon views must both be declared as the custom CircleImageView in the
    // layout, or this cast fails.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.ivBlockIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_icon, "field 'ivBlockIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMatchPercentage = Utils.findRequiredViewAsType(source, R.id.tv_match_percentage, "field 'tvMatchPercentage'", TextView.class);
    target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.iv_subscription, "field 'ivSubscription'", AppCompatImageView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", AppCompatImageView.class);
    target.ivOptions = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'ivOptions'", AppCompatImageView.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.tvMatchKeywords = Utils.findRequiredViewAsType(source, R.id.tv_match_keywords, "field 'tvMatchKeywords'", AppCompatTextView.class);
    // The field is called matchProgress while its id is progress_match; the quoted name is the
    // field's, so an error points at the Java field rather than the id.
    target.matchProgress = Utils.findRequiredViewAsType(source, R.id.progress_match, "field 'matchProgress'", ProgressBar.class);
    target.tvConnections = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'tvConnections'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", AppCompatImageView.class);
    target.tvPropose = Utils.findRequiredViewAsType(source, R.id.tv_propose, "field 'tvPropose'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectedProposalsOfMeAdapter.ProposedMatchViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call stops at the check above.
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.llMain = null;
    target.ivProfile = null;
    target.ivBlockIcon = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvFeel = null;
    target.tvCity = null;
    target.tvMatchPercentage = null;
    target.ivSubscription = null;
    target.ivFavorite = null;
    target.ivOptions = null;
    target.llMatch = null;
    target.tvMatchKeywords = null;
    target.matchProgress = null;
    target.tvConnections = null;
    target.ivChat = null;
    target.tvPropose = null;
  }
}
