package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.model.SubscriptionPlanInfo;

/** Selects a billing period of a plan and refreshes the pager. */
public final class PlanSelectClickListener implements View.OnClickListener {
    public final SubscriptionPagerAdapter adapter;
    public final SubscriptionPlanInfo plan;
    public final String value;

    public PlanSelectClickListener(SubscriptionPagerAdapter adapter, SubscriptionPlanInfo plan, String value) {
        this.adapter = adapter;
        this.plan = plan;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        // The chosen period is stored on the shared SubscriptionPlanInfo, so the rebuilt page reads it back
        // to place the tick.
        plan.selectedPaymentDays = value;
        // dataChanged is raised only around this refresh, so getItemPosition returns -2 for every
        // page during it and -1 again afterwards.
        adapter.activity.pagerAdapter.dataChanged = true;
        adapter.activity.pagerAdapter.notifyDataSetChanged();
        adapter.activity.pagerAdapter.dataChanged = false;
    }
}
