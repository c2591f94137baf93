package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.ListAdapter;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.util.Collections;

import sorting.ResultComparator;
import viewutil.IoUtils;

/**
 * Fills the name, feel, age and city fields from matchUser. Only when showResults is true does it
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
        IoUtils.bindName(activity.matchUser, new StringBuilder(""), activity.tvName);
        activity.tvFeel.setText("" + AppUtils.getFeelLabel(activity.context, this.activity.matchUser.getFeel()));
        activity.tvAge.setText(activity.getString(R.string.age_label) + " " + this.activity.matchUser.getAge());
        activity.tvCity.setText("" + activity.matchUser.getCity());
        if (showResults) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the show-all view appears and the
            // six-and-above view is removed.
            activity.tvShowAllResults.setVisibility(0);
            activity.tvShow6AndAbove.setVisibility(8);
            activity.setLoading(false);
            UserInfo userInfo = AppUtils.getUserInfo(activity);
            // Role 1 selects note1 and any other role selects note0. Both are formatted with the
            // signed-in user's name first, then the match's name.
            if (userInfo.getRole() == 1) {
                activity.tvNote.setText(String.format(activity.getString(R.string.note1), userInfo.getName(), activity.matchUser.getName()));
            } else {
                activity.tvNote.setText(String.format(activity.getString(R.string.note0), userInfo.getName(), activity.matchUser.getName()));
            }
            activity.resultsShown = Boolean.valueOf(true);
            ListAdapter listAdapter = activity.resultsAdapter;
            // Items are sorted in place before refresh, so the adapter redraws in the new order.
            Collections.sort(listAdapter.items, new ResultComparator(0, true));
            listAdapter.refresh();
        }
    }
}
