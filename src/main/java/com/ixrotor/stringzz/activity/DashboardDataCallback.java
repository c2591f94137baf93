/*
 * Handles the answer to an unread-count request for the dashboard. A 200 response carrying
 * UnreadCountResponseInfo fans its numbers out to static counters in AppUtils, to the application
 * object, to the home tab badge and to the home menu adapter, then calls the activity's
 * onCountsUpdated. Other result types and other status codes are ignored, and a failure only
 * prints its stack trace. The counters are written before the adapter total is summed, so that sum
 * uses this response's values.
 */
package com.ixrotor.stringzz.activity;

import com.google.android.material.badge.BadgeDrawable;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.HomeMenuAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.fragment.HomeFragment;
import com.ixrotor.stringzz.model.UnreadCountResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

public final class DashboardDataCallback implements APIResponseCallBack {
    public final DashboardActivity activity;

    public DashboardDataCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onSuccess(int i, Object obj) {
        if (obj instanceof UnreadCountResponseInfo) {
            if (i == 200) {
                UnreadCountResponseInfo countResponse = (UnreadCountResponseInfo) obj;
                // The five parts go into AppUtils static fields, where other code can read them
                // and where they are summed further down.
                AppUtils.counterB = countResponse.getCountInfo().getTotalPartOne();
                AppUtils.counterC = countResponse.getCountInfo().getTotalPartTwo();
                AppUtils.counterD = countResponse.getCountInfo().getTotalPartThree();
                AppUtils.counterE = countResponse.getCountInfo().getTotalPartFour();
                AppUtils.counterF = countResponse.getCountInfo().getTotalPartFive();
                MyApplication.getAppInstance().setStoredCount(countResponse.getCountInfo().getNewUserCount());
                MyApplication.getAppInstance().setUnreadNotificationCount(countResponse.getCountInfo().getUnreadNotiCount());
                int h = countResponse.getCountInfo().getUnreadNotiCount();
                // getOrCreateBadge adds a badge to the home item the first time and reuses it on
                // later calls.
                BadgeDrawable badge = this.activity.bottomNavigation.getOrCreateBadge(R.id.navigation_home);
                // Zero or negative counts hide the badge rather than showing 0.
                if (h > 0) {
                    badge.setVisible(true);
                    badge.setNumber(h);
                } else {
                    badge.setVisible(false);
                }
                DashboardActivity dashboardActivity = this.activity;
                HomeFragment homeFragment = dashboardActivity.homeFragment;
                // If the fragment or its adapter does not exist yet, only the stored counts and
                // the badge change; the adapter gets nothing until a later response arrives.
                if (homeFragment != null) {
                    int g = countResponse.getCountInfo().getUnreadMessageCount();
                    HomeMenuAdapter homeAdapter = homeFragment.homeAdapter;
                    if (homeAdapter != null) {
                        homeAdapter.unreadCount = g;
                        homeAdapter.notifyDataSetChanged();
                    }
                    int f2 = countResponse.getCountInfo().getProposeCount();
                    HomeMenuAdapter homeAdapter2 = dashboardActivity.homeFragment.homeAdapter;
                    if (homeAdapter2 != null) {
                        homeAdapter2.proposalCount = f2;
                        homeAdapter2.notifyDataSetChanged();
                    }
                    // Example: parts 1, 0, 2, 0 and 3 give a pending count of 6.
                    int total = AppUtils.counterB + AppUtils.counterC + AppUtils.counterD
                            + AppUtils.counterE + AppUtils.counterF;
                    HomeMenuAdapter homeAdapter3 = dashboardActivity.homeFragment.homeAdapter;
                    if (homeAdapter3 != null) {
                        homeAdapter3.pendingCount = total;
                        homeAdapter3.notifyDataSetChanged();
                    }
                }
                // Runs for every 200 response, even when the home fragment is missing.
                this.activity.onCountsUpdated();
            }
            return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        th.printStackTrace();
    }
}
