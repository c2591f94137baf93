/*
 * Handles the subscription plans reply for a subscriptions screen. A reply with HTTP 200 and
 * status 1 replaces the pager adapter's plan list and moves the pager to the second page. Any
 * other status shows the server message as a toast.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.model.SubscriptionPlanResponseInfo;

import com.ixrotor.stringzz.api.APIResponseCallBack;

public final class SubscriptionResponseListener implements APIResponseCallBack {
    public final SubscriptionsActivity activity;

    public SubscriptionResponseListener(SubscriptionsActivity subscriptionsActivity) {
        this.activity = subscriptionsActivity;
    }

    @Override
    public final void onSuccess(int statusCode, Object data) {
        // Replies of any other type and non-200 codes are dropped without feedback.
        if (data instanceof SubscriptionPlanResponseInfo) {
            SubscriptionPlanResponseInfo apiResponse2 = (SubscriptionPlanResponseInfo) data;
            if (statusCode == 200) {
                int status = apiResponse2.getStatus();
                SubscriptionsActivity subscriptionsActivity = this.activity;
                if (status == 1) {
                    if (apiResponse2.getListPlans() != null) {
                        // The list is cleared before adding, so repeated replies replace the plans
                        // rather than append to them; a null plan list leaves the old plans in
                        // place.
                        subscriptionsActivity.pagerAdapter.items.clear();
                        subscriptionsActivity.pagerAdapter.items.addAll(apiResponse2.getListPlans());
                        SubscriptionPagerAdapter pagerAdapter = subscriptionsActivity.pagerAdapter;
                        // The dataChanged flag is true only while notifyDataSetChanged runs and is
                        // reset right after, so the adapter sees it set during that one refresh.
                        pagerAdapter.dataChanged = true;
                        pagerAdapter.notifyDataSetChanged();
                        subscriptionsActivity.pagerAdapter.dataChanged = false;
                        subscriptionsActivity.viewPager.setCurrentItem(1);
                        return;
                    }
                    return;
                }
                if (apiResponse2.getMsg() != null) {
                    // Toast duration 0 is LENGTH_SHORT, and the empty-string prefix turns the
                    // message into a String.
                    Toast.makeText(subscriptionsActivity, "" + apiResponse2.getMsg(), 0).show();
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    @Override
    public final void onFailure(Throwable t) {
        // Failures are only logged; the screen shows nothing.
        t.printStackTrace();
    }
}
