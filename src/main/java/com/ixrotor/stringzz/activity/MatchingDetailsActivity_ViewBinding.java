/*
 * Looks up the matching details screen's views and stores them in the activity's fields. Clicks on
 * six of those views then go to the activity's submit through MatchingSubmitListener. The
 * clickable views sit in clickViews in a fixed order: the two result filters, then keyword,
 * average, note and feel. Each listener is given its view's position in that array, so reordering
 * the array changes the index each view reports. unbind walks the same array to clear the
 * listeners. A missing id or a wrong view type stops binding with an error naming the field.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;

/** Binds the matching details screen; the two filters and the four column headers go to submit. */
public class MatchingDetailsActivity_ViewBinding implements Unbinder {
    public final View[] clickViews;

    public MatchingDetailsActivity_ViewBinding(MatchingDetailsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description names both the field and the submit method only for the error message;
        // the click listener itself is attached further down.
        target.tvShow6AndAbove = Utils.findRequiredViewAsType(source, R.id.tv_show_6_above, "field 'tvShow6AndAbove' and method 'submit'", AppCompatTextView.class);
        target.tvShowAllResults = Utils.findRequiredViewAsType(source, R.id.tv_show_all_results, "field 'tvShowAllResults' and method 'submit'", AppCompatTextView.class);
        target.rvKeywords = Utils.findRequiredViewAsType(source, R.id.rv_keywords, "field 'rvKeywords'", RecyclerView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", AppCompatImageView.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvPercentageDetails = Utils.findRequiredViewAsType(source, R.id.tv_percentage_details, "field 'tvPercentageDetails'", TextView.class);
        target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tv_feel, "field 'tvFeel' and method 'submit'", TextView.class);
        target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword' and method 'submit'", TextView.class);
        target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage' and method 'submit'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote' and method 'submit'", TextView.class);
        // Example: tvShow6AndAbove gets index 0, tvKeyword index 2, tvNote index 4 and tvFeel
        // index 5.
        clickViews = new View[]{target.tvShow6AndAbove, target.tvShowAllResults, target.tvKeyword, target.tvAverage, target.tvNote, target.tvFeel};
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(new MatchingSubmitListener(target, i));
        }
    }

    @Override
    public void unbind() {
        // Clearing each listener drops its reference to the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
