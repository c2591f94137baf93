/*
 * Binds the twelve views of a blocked-user row, each found by id in the row's root view, to the
 * public fields of ProposedMatchViewHolder. unbind nulls every one of those fields so the holder
 * drops its view references. The binding keeps its target only until that first unbind, and any
 * later call throws.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class BlockedAdapter$ProposedMatchViewHolder_ViewBinding implements Unbinder {
  public BlockedAdapter.ProposedMatchViewHolder target;

  public BlockedAdapter$ProposedMatchViewHolder_ViewBinding(BlockedAdapter.ProposedMatchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.ivBlockIcon = Utils.findRequiredViewAsType(source, R.id.iv_block_icon, "field 'ivBlockIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMatchPercentage = Utils.findRequiredViewAsType(source, R.id.tv_match_percentage, "field 'tvMatchPercentage'", TextView.class);
    target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.iv_subscription, "field 'ivSubscription'", AppCompatImageView.class);
    target.tvMatchKeywords = Utils.findRequiredViewAsType(source, R.id.tv_match_keywords, "field 'tvMatchKeywords'", AppCompatTextView.class);
    target.matchProgress = Utils.findRequiredViewAsType(source, R.id.progress_match, "field 'matchProgress'", ProgressBar.class);
    target.tvConnections = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'tvConnections'", TextView.class);
    // The ids and types here must match the @BindView annotations in ProposedMatchViewHolder, or
    // binding fails as soon as the holder is built.
    target.tvUnblock = Utils.findRequiredViewAsType(source, R.id.tv_unblock, "field 'tvUnblock'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockedAdapter.ProposedMatchViewHolder target = this.target;
    // The target is nulled right after this check, so a repeated unbind is detected here instead
    // of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.ivBlockIcon = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvFeel = null;
    target.tvCity = null;
    target.tvMatchPercentage = null;
    target.ivSubscription = null;
    target.tvMatchKeywords = null;
    target.matchProgress = null;
    target.tvConnections = null;
    target.tvUnblock = null;
  }
}
