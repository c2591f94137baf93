/*
 * Fills the four text fields of a MatchingKeywordsAdapter.KeywordViewHolder from a keyword row
 * view and nulls them again on unbind. ButterKnife.bind reaches this class from that holder's
 * constructor by its generated name.
 */
package com.ixrotor.stringzz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;

public class MatchingKeywordsAdapter$KeywordViewHolder_ViewBinding implements Unbinder {
  public MatchingKeywordsAdapter.KeywordViewHolder target;

  public MatchingKeywordsAdapter$KeywordViewHolder_ViewBinding(
      MatchingKeywordsAdapter.KeywordViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source and be a TextView, or findRequiredViewAsType throws with the
    // quoted field name in its message.
    target.tvKeywords = Utils.findRequiredViewAsType(source, R.id.tv_keywords, "field 'tvKeywords'", TextView.class);
    target.tvAnswerMine = Utils.findRequiredViewAsType(source, R.id.tv_answer_mine, "field 'tvAnswerMine'", TextView.class);
    target.tvAnswerOpponent = Utils.findRequiredViewAsType(source, R.id.tv_answer_opponent, "field 'tvAnswerOpponent'", TextView.class);
    target.tvAnswerPercentage = Utils.findRequiredViewAsType(source, R.id.tv_answer_percentage, "field 'tvAnswerPercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchingKeywordsAdapter.KeywordViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeywords = null;
    target.tvAnswerMine = null;
    target.tvAnswerOpponent = null;
    target.tvAnswerPercentage = null;
  }
}
