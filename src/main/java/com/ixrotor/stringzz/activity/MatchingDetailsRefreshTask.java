package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;


import helpers.IoUtils;

/**
 * Fills the name, feel, age and city fields from matchedUser. Only when showResults is true does it
 * also reveal and sort the results.
 */
public final class MatchingDetailsRefreshTask implements Runnable {

    public final MatchingDetailsActivity activity;

    public final boolean showResults;

    public MatchingDetailsRefreshTask(MatchingDetailsActivity matchingDetailsActivity, boolean showResults) {
        this.activity = matchingDetailsActivity;
        this.showResults = showResults;
    }

    @Override
    public final void run() {
        IoUtils.bindUserName(activity.matchedUser, new StringBuilder(""), activity.tvName);
        activity.tvFeel.setText("" + AppUtils.getFeelLabel(activity.context, this.activity.matchedUser.getFeel()));
        activity.tvAge.setText(activity.getString(R.string.age_label) + " " + this.activity.matchedUser.getAge());
        activity.tvCity.setText("" + activity.matchedUser.getCity());
        if (showResults) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the show-all view appears and the
            // six-and-above view is removed.
            activity.tvShowAllResults.setVisibility(0);
            activity.tvShow6AndAbove.setVisibility(8);
            activity.filterResults(false);
            UserInfo userInfo = AppUtils.getUserInfo(activity);
            // User type 1 selects note1 and any other type selects note0. Both are formatted with the
            // signed-in user's name first, then the match's name.
            if (userInfo.getUserType() == 1) {
                activity.tvNote.setText(String.format(activity.getString(R.string.note1), userInfo.getNickName(), activity.matchedUser.getNickName()));
            } else {
                activity.tvNote.setText(String.format(activity.getString(R.string.note0), userInfo.getNickName(), activity.matchedUser.getNickName()));
            }
            activity.sortToggleZero = Boolean.valueOf(true);
            // Items are sorted in place before refresh, so the adapter redraws in the new order.
            activity.keywordAdapter.sortByAverageMatchingScore(true);
        }
    }
}
