/*
 * Checkout for a subscription plan: the plan and its chosen period come in the intent, and the
 * payment types fill the adapter. Pay now asks the backend to start a subscription with the
 * selected type and any stored coupon code. A successful start stores the transaction id and opens
 * the returned link in the browser. transactionId is the only state linking the steps:
 * subscribePlan sets it, onResume reads it, and it is cleared once the plan reads as paid.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.PaymentTypesListAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.model.SubscribePlanResponseInfo;
import com.ixrotor.stringzz.model.SubscriptionPlanInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.PreferenceUtils;

import java.util.ArrayList;

/**
 * Pays the plan and period chosen on SubscriptionsActivity: lists the payment types
 * (ResponseHandler 20), opens the payment link of the chosen type in the browser, and on return
 * reads the plan the backend now holds.
 */
public class PaymentMethodsActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvPlan;
    public RecyclerView rvPaymentMethods;
    public TextView tvPayNow;
    public PaymentTypesListAdapter adapter;
    public ArrayList<SubscriptionPlanInfo> subscriptionPlans;
    public SubscriptionPlanInfo plan;
    /**
     * Zero until the payment link is opened; onResume then asks for the status of the plan paid.
     */
    public int transactionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods);
        toolbar = findViewById(R.id.toolbar);
        tvPlan = findViewById(R.id.tv_plan);
        rvPaymentMethods = findViewById(R.id.rvPaymentMethods);
        tvPayNow = findViewById(R.id.tv_pay_now);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.checkout));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(6, this));

        subscriptionPlans = (ArrayList<SubscriptionPlanInfo>) getIntent().getSerializableExtra("subscription_plan_list_info");
        // The plan must be in the "subscription_plan_info" extra. Its name and selectedPaymentDays
        // feed both this label and the subscribe request; a plan named Basic with 30 days reads
        // "Basic - 30 " followed by the curr_day string.
        plan = (SubscriptionPlanInfo) getIntent().getSerializableExtra("subscription_plan_info");
        tvPlan.setText(plan.getPlanName() + " - " + plan.selectedPaymentDays + " " + getString(R.string.curr_day));

        adapter = new PaymentTypesListAdapter(this);
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentMethods.setAdapter(adapter);
        // Pay now calls subscribePlan with whatever type the adapter has selected at that moment.
        tvPayNow.setOnClickListener(v -> subscribePlan());
        apiManager.getPaymentMethods(new ResponseHandler(this, 20));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Zero means no payment has been started, so the first resume, or one after a confirmed
        // payment, makes no status call.
        if (transactionId != 0) {
            checkStatusOfPayment();
        }
    }

    public final void subscribePlan() {
        // The coupon code is whatever was last stored in preferences under "coupon_code", sent
        // unchanged.
        String couponCode = PreferenceUtils.getStringFromPreferences(this, "coupon_code");
        // Sends the plan id, the stored user's id, the chosen period and the selected payment
        // type's id. getSelectedPaymentInfo() must return a selection when Pay now is pressed.
        apiManager.subscribePlan(plan.getId(), PreferenceUtils.getUserInfoFromPreferences(this).getId(), plan.selectedPaymentDays,
                adapter.getSelectedPaymentInfo().getId(), couponCode, new APIResponseCallBack() {
                    @Override
                    public void onSuccess(int statusCode, Object response) {
                        if (response instanceof SubscribePlanResponseInfo && statusCode == 200) {
                            SubscribePlanResponseInfo subscribePlanResponseInfo = (SubscribePlanResponseInfo) response;
                            if (subscribePlanResponseInfo.getStatus() == 1) {
                                // Stored before the browser opens, so the next onResume checks
                                // this payment.
                                transactionId = subscribePlanResponseInfo.getId();
                                String url = subscribePlanResponseInfo.getData();
                                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                                    url = "http://" + url;
                                }
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else if (subscribePlanResponseInfo.getMsg() != null) {
                                // A status other than 1 shows the backend's message, if there is
                                // one, in a dialog whose button only closes it. transactionId
                                // stays as it was.
                                AlertMessages.showMessage(PaymentMethodsActivity.this, 0, getString(R.string.sorry),
                                        subscribePlanResponseInfo.getMsg(), getString(R.string.okay), null, buttonText -> {
                                        });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The plan just paid comes back as the "new" plan of my_plan_detail, which also refreshes the
     * plan limits the other screens check. Paid returns to the plans with RESULT_OK; anything else
     * shows the failure and keeps this screen for another try.
     */
    public final void checkStatusOfPayment() {
        // The requested window ends now and starts Constants.time1x milliseconds earlier, parsed
        // from a string. A value that is not a number makes Long.parseLong throw here.
        long now = System.currentTimeMillis();
        apiManager.myPlanDetails(now - Long.parseLong(Constants.time1x), now, new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // A non-200 code or another response type is dropped silently, leaving
                // transactionId set so the next resume asks again.
                if (!(response instanceof MyPlanLimitResponse) || statusCode != 200) {
                    return;
                }
                MyPlanLimitResponse myPlanLimitResponse = (MyPlanLimitResponse) response;
                SubscriptionPlanInfo paidPlan = myPlanLimitResponse.getPlanInfo() == null ? null : myPlanLimitResponse.getPlanInfo().getNewPlanInfo();
                // The match ignores case, so "PAID" also counts. A missing plan info or missing
                // new plan falls to the failure branch.
                if (paidPlan != null && "paid".equalsIgnoreCase(paidPlan.getTransactionStatus())) {
                    // Cleared before the dialog, so later resumes stop checking.
                    transactionId = 0;
                    AlertMessages.showMessage(PaymentMethodsActivity.this, 0, getString(R.string.payment_success),
                            myPlanLimitResponse.getMsg(), getString(R.string.okay), null, buttonText -> {
                                // The result is set and the screen closes only after the user taps
                                // okay.
                                setResult(RESULT_OK);
                                finish();
                            });
                } else {
                    // transactionId stays set here, so each later resume repeats the check until
                    // it reads as paid.
                    AlertMessages.showMessage(PaymentMethodsActivity.this, 0, getString(R.string.payment_failed),
                            myPlanLimitResponse.getMsg(), getString(R.string.re_try), null, buttonText -> {
                            });
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
