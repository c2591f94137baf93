/*
 * Fills the eighteen view fields of a connection row's holder and releases them in unbind. The
 * constructor finds each view by id in the row and checks its type. unbind may run once, after
 * construction, because it clears target before nulling the fields. Each type requested here must
 * match both the holder's field and the view the layout places at that id.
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

public class MyConnectionsAdapter$ConnectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; it is null once unbind has run.
   */
  public MyConnectionsAdapter.ConnectionViewHolder target;

  @UiThread
  public MyConnectionsAdapter$ConnectionViewHolder_ViewBinding(
      MyConnectionsAdapter.ConnectionViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail and names the quoted field, so
    // the layout and the holder must change together.
    target.ivExclusive = Utils.findRequiredViewAsType(source, R.id.iv_exclusive, "field 'ivExclusive'", CircleImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The profile, exclusive and block icons are all requested as CircleImageView, so the layout
    // must use that class or a subclass.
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
    // This field is requested as AppCompatTextView, unlike the plain TextView fields around it.
    target.tvMatchKeywords = Utils.findRequiredViewAsType(source, R.id.tv_match_keywords, "field 'tvMatchKeywords'", AppCompatTextView.class);
    target.tvConnections = Utils.findRequiredViewAsType(source, R.id.tv_connections, "field 'tvConnections'", TextView.class);
    // Only here do the id and the field name differ (progress_match, matchProgress), so a rename
    // must search for both.
    target.matchProgress = Utils.findRequiredViewAsType(source, R.id.progress_match, "field 'matchProgress'", ProgressBar.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", AppCompatImageView.class);
    target.tvConnection = Utils.findRequiredViewAsType(source, R.id.tv_connection, "field 'tvConnection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConnectionsAdapter.ConnectionViewHolder target = this.target;
    // A repeated unbind finds target already null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views; any field added to the
    // constructor needs a matching line here.
    target.ivExclusive = null;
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
    target.tvConnections = null;
    target.matchProgress = null;
    target.ivChat = null;
    target.tvConnection = null;
  }
}
