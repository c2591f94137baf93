/*
 * Connects the seventeen view fields of a ProposedMatchViewHolder to the views inside one inflated
 * row, and later disconnects them. The constructor looks up each field's view by its resource id
 * within source and writes it straight into the holder's field, so those fields must be visible to
 * this class. unbind reverses this by clearing each field and dropping the holder reference. The
 * holder's constructor reaches this class through ButterKnife.bind, which gives one instance per
 * constructed holder, and unbind may run only once.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

public class SubmissiveMatchesAdapter$ProposedMatchViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  public SubmissiveMatchesAdapter.ProposedMatchViewHolder target;

  @UiThread
  public SubmissiveMatchesAdapter$ProposedMatchViewHolder_ViewBinding(SubmissiveMatchesAdapter.ProposedMatchViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the row layout lacks one of these ids, or the view there is not
    // of the given class, construction fails with an exception whose message uses the quoted field
    // description, and the lookups after it are not attempted.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvNewBadge = Utils.findRequiredViewAsType(source, R.id.tv_new_badge, "field 'tvNewBadge'", TextView.class);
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
    target.llPitch = Utils.findRequiredViewAsType(source, R.id.ll_pitch, "field 'llPitch'", LinearLayout.class);
    target.tvPitch = Utils.findRequiredViewAsType(source, R.id.tv_pitch, "field 'tvPitch'", TextView.class);
    target.tvFuturePitchTime = Utils.findRequiredViewAsType(source, R.id.tv_future_pitch_time, "field 'tvFuturePitchTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is needed because this.target is nulled before the fields are cleared. A
    // second call to unbind finds null and throws instead of repeating the work.
    SubmissiveMatchesAdapter.ProposedMatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references releases the holder's hold on the row's views, even while the
    // holder object itself is still referenced elsewhere.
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
    target.ivOptions = null;
    target.llMatch = null;
    target.tvMatchKeywords = null;
    target.matchProgress = null;
    target.llPitch = null;
    target.tvPitch = null;
    target.tvFuturePitchTime = null;
  }
}
