/*
 * Opens a confirmation dialog when a subscription plan is tapped, taking its text from the
 * SubscriptionsActivity held by the pager adapter. The new ActionDispatcher gets this listener as
 * host, so when the confirm button is chosen it can reach both the plan and the adapter's activity
 * to start payment.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.model.SubscriptionPlanInfo;
import com.ixrotor.stringzz.util.AppUtils;

public final class SubscriptionPlanClickListener implements View.OnClickListener {
    /**
     * Picks the dispatcher action: 0 gives 26 and any other value 27, and ActionDispatcher handles
     * both the same way.
     */
    public final int variant;
    public final SubscriptionPagerAdapter owner;
    public final SubscriptionPlanInfo plan;

    public SubscriptionPlanClickListener(SubscriptionPagerAdapter owner, SubscriptionPlanInfo plan, int i) {
        this.variant = i;
        this.owner = owner;
        this.plan = plan;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SubscriptionsActivity subscriptionsActivity = this.owner.activity;
                AppUtils.showDetailDialog(subscriptionsActivity, subscriptionsActivity.getString(2131952599), subscriptionsActivity.getString(2131952602), subscriptionsActivity.getString(2131951668), subscriptionsActivity.getString(2131951769), new ActionDispatcher(26, this));
                return;
            default:
                SubscriptionsActivity subscriptionsActivity2 = this.owner.activity;
                AppUtils.showDetailDialog(subscriptionsActivity2, subscriptionsActivity2.getString(2131952599), subscriptionsActivity2.getString(2131952602), subscriptionsActivity2.getString(2131951668), subscriptionsActivity2.getString(2131951769), new ActionDispatcher(27, this));
                return;
        }
    }
}
