/*
 * Lists subscription plans in a ViewPager. onCreate binds the views, reads the stored user and
 * attaches a SubscriptionPagerAdapter. loadPlans then asks for the current plan and afterwards for
 * the plans with the stored coupon; ResponseHandler 24 handles that second answer. showPlans
 * copies the adapter's items into subscriptionPlans, switches between pager and empty text and
 * turns to the current plan's page, while the getters feed the adapter.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.model.SubscriptionPlanInfo;
import com.ixrotor.stringzz.model.SubscriptionPlanResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.PreferenceUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The subscription plans, one page each, with the user's current plan, the price per period and
 * the coupon. Renewing or upgrading opens PaymentMethodsActivity (request 163).
 */
public class SubscriptionsActivity extends BaseActivity {
    public Toolbar toolbar;
    public ViewPager viewPager;
    public AppCompatTextView tvNoPlans;
    public SubscriptionPagerAdapter pagerAdapter;
    /**
     * Null until a plans response is stored; getPlanNames then returns an empty list and
     * getLastUpdated null.
     */
    public SubscriptionPlanResponseInfo plansResponse;
    public ArrayList<SubscriptionPlanInfo> subscriptionPlans = new ArrayList<>();
    /**
     * Null when the plan answer carries no plan info; showPlans then leaves the pager on the page
     * it shows.
     */
    public SubscriptionPlanInfo currentSubscription;
    public UserInfo loggedInUser;
    /**
     * US symbols keep a point as the decimal separator on any device locale; 9.5 formats as "9.50"
     * and 12 as "12.00".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        tvNoPlans = findViewById(R.id.tvNoPlans);
        loggedInUser = PreferenceUtils.getUserInfoFromPreferences(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.subscriptions));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(21, this));

        pagerAdapter = new SubscriptionPagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        loadPlans();
    }

    /**
     * Reads the current plan first, then the plans, which ResponseHandler 24 puts on the pages.
     */
    public final void loadPlans() {
        long now = System.currentTimeMillis();
        // The window runs from Constants.time1x milliseconds before now up to now.
        apiManager.myPlanDetails(now - Long.parseLong(Constants.time1x), now, new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                if (response instanceof MyPlanLimitResponse && ((MyPlanLimitResponse) response).getPlanInfo() != null) {
                    currentSubscription = ((MyPlanLimitResponse) response).getPlanInfo().getCurrentPlanInfo();
                }
                // The plans are requested whatever this answer held, so they show even without a
                // current plan.
                apiManager.listSubscriptionPlans(getCouponCode(), new ResponseHandler(SubscriptionsActivity.this, 24));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the plans are not requested at all, so the pager is not filled from
                // this path.
                throwable.printStackTrace();
            }
        });
    }

    public final void showPlans() {
        subscriptionPlans.clear();
        subscriptionPlans.addAll(pagerAdapter.items);
        tvNoPlans.setVisibility(subscriptionPlans.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(subscriptionPlans.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < subscriptionPlans.size(); i++) {
            // Plan ids are compared as text with the current plan id: with ids 3, 5 and 7 and a
            // current id "5", the pager turns to page 1. If several match, the last one wins.
            if (currentSubscription != null && ("" + subscriptionPlans.get(i).getId()).equals(currentSubscription.getPlanId())) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    /** The coupon entered last, kept with the session; "" when none. */
    public final String getCouponCode() {
        String couponCode = PreferenceUtils.getStringFromPreferences(this, "coupon_code");
        return couponCode == null ? "" : couponCode;
    }

    /** The voucher code the user registered with; "" when none. */
    public final String getReferralCode() {
        return loggedInUser == null || loggedInUser.getVoucherCode() == null ? "" : loggedInUser.getVoucherCode();
    }

    /** Plan names from the lowest to the highest level. */
    public final List<String> getPlanNames() {
        return plansResponse == null || plansResponse.getListPlanLevel() == null ? new ArrayList<>() : plansResponse.getListPlanLevel();
    }

    /** End of the discount period, null without one. */
    public final String getLastUpdated() {
        return plansResponse == null ? null : plansResponse.getDiscountEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed payment passes RESULT_OK on to this screen's caller and closes it; other
        // results keep it open.
        if (requestCode == 163 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
