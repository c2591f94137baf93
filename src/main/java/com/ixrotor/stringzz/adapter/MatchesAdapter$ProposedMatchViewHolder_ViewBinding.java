/*
 * Copies the views of one proposed-match list row into the fields of a
 * MatchesAdapter.ProposedMatchViewHolder and clears them again on request. The constructor looks
 * up each layout id in the given row view and assigns the result to the matching holder field.
 * unbind hands the holder back by nulling every one of those fields. Each instance serves a single
 * holder and can be unbound only once.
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

public class MatchesAdapter$ProposedMatchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  public MatchesAdapter.ProposedMatchViewHolder target;

  /**
   * Every lookup is required: Butter Knife's findRequiredViewAsType throws when an id is missing
   * from source or its view is not of the stated class, and the quoted field name goes into that
   * error message. The assignments are independent of each other, so their order does not matter.
   */
  public MatchesAdapter$ProposedMatchViewHolder_ViewBinding(MatchesAdapter.ProposedMatchViewHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvNewBadge = Utils.findRequiredViewAsType(source, R.id.tv_new_badge, "field 'tvNewBadge'", TextView.class);
    // ivBlockIcon is looked up as a CircleImageView, the same type as ivProfile.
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
    target.matchProgress = Utils.findRequiredViewAsType(source, R.id.progress_match, "field 'matchProgress'", ProgressBar.class);
    target.tvConnections = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'tvConnections'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", AppCompatImageView.class);
    target.tvPropose = Utils.findRequiredViewAsType(source, R.id.tv_propose, "field 'tvPropose'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchesAdapter.ProposedMatchViewHolder target = this.target;
    // Refuses a second unbind, because the first one already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views reachable
    // through these fields.
    target.llMain = null;
    target.ivProfile = null;
    target.tvNewBadge = null;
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
