package com.ixrotor.stringzz.activity;

import app.api.ApiCallback;
import com.ixrotor.stringzz.adapter.HomeAdapter;
import com.ixrotor.stringzz.fragment.HomeFragment;
import com.ixrotor.stringzz.model.CountResponse;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

/**
 * Applies a count response to the global totals, the app-level counts, the navigation badge and
 * the home list.
 */
public final class DashboardDataCallback implements ApiCallback {
    public final DashboardActivity activity;

    public DashboardDataCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onApiResult(int i, Object obj) {
        // Results of any other type, and a CountResponse with a code other than 200, are ignored
        // and leave the UI unchanged.
        if (obj instanceof CountResponse) {
            if (i == 200) {
                CountResponse countResponse = (CountResponse) obj;
                AppUtils.totalPartOne = countResponse.getCounts().getTotalPartOne();
                AppUtils.totalPartTwo = countResponse.getCounts().getTotalPartTwo();
                AppUtils.totalPartThree = countResponse.getCounts().getTotalPartThree();
                AppUtils.totalPartFour = countResponse.getCounts().getTotalPartFour();
                AppUtils.totalPartFive = countResponse.getCounts().getTotalPartFive();
                MyApplication.instance.setStoredCount(countResponse.getCounts().getStoredCount());
                MyApplication.instance.setBadgeCount(countResponse.getCounts().getBadgeCount());
                // Only a positive badge count takes the first branch and is passed on; zero or a
                // negative count takes the false branch.
                int h = countResponse.getCounts().getBadgeCount();
                K3.a_2 badge = this.activity.bottomNavigation.a();
                if (h > 0) {
                    badge.k(true);
                    badge.j(h);
                } else {
                    badge.k(false);
                }
                DashboardActivity dashboardActivity = this.activity;
                HomeFragment homeFragment = dashboardActivity.homeFragment;
                // homeFragment is null until the home tab exists; the counts are then kept only in
                // the globals.
                if (homeFragment != null) {
                    int g = countResponse.getCounts().getFirstItemCount();
                    HomeAdapter homeAdapter = homeFragment.homeAdapter;
                    if (homeAdapter != null) {
                        homeAdapter.firstItemCount = g;
                        homeAdapter.notifyDataSetChanged();
                    }
                    int f2 = countResponse.getCounts().getSecondItemCount();
                    HomeAdapter homeAdapter2 = dashboardActivity.homeFragment.homeAdapter;
                    if (homeAdapter2 != null) {
                        homeAdapter2.secondItemCount = f2;
                        homeAdapter2.notifyDataSetChanged();
                    }
                    // Sums the five totals stored above, e.g. 2+0+3+1+4 gives 10.
                    int total = AppUtils.totalPartOne + AppUtils.totalPartTwo + AppUtils.totalPartThree
                            + AppUtils.totalPartFour + AppUtils.totalPartFive;
                    HomeAdapter homeAdapter3 = dashboardActivity.homeFragment.homeAdapter;
                    if (homeAdapter3 != null) {
                        homeAdapter3.totalCount = total;
                        homeAdapter3.notifyDataSetChanged();
                    }
                }
                // Runs after the adapters are updated, and also when homeFragment is null.
                this.activity.onCountsUpdated();
            }
            return;
        }
    }

    @Override
    public void onApiError(Throwable th) {
        // Errors are only logged, so the counts already shown stay in place.
        th.printStackTrace();
    }
}
