package com.ixrotor.stringzz.shop;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static com.ixrotor.stringzz.shop.ShopTestSupport.browser;
import static com.ixrotor.stringzz.shop.ShopTestSupport.dialog;
import static com.ixrotor.stringzz.shop.ShopTestSupport.open;
import static com.ixrotor.stringzz.shop.ShopTestSupport.signIn;
import static com.ixrotor.stringzz.shop.ShopTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.PaymentMethodsActivity;
import com.ixrotor.stringzz.activity.SubscriptionsActivity;
import com.ixrotor.stringzz.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Plans, the coupon and paying a plan on the backend stand-in, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {
    /**
     * Set anew for each test in setUp and shared by the tests and the page helper.
     */
    private SubscriptionsActivity plans;

    @Before
    public void setUp() {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        String n = String.valueOf(System.nanoTime() % 100000000L);
        signIn(signUp("Plan" + n, "+3181" + n));
        plans = open(SubscriptionsActivity.class, new Intent());
        waitUntil(() -> plans.pagerAdapter.getCount() == 4);
    }

    @Test
    public void plansShowWithTheCurrentPlan() {
        // A newly signed-up user holds no subscription, so the Free page shows the current-plan
        // label and the other plans offer an upgrade.
        assertEquals(plans.getString(R.string.curr_plan), text(page("Free"), R.id.subscribe_btn));
        assertEquals(plans.getString(R.string.upgrade), text(page("Basic"), R.id.subscribe_btn));
    }

    @Test
    public void couponGivesItsDiscount() {
        // This button opens the coupon dialog, whose et_order_quantity field takes the code.
        page("Basic").findViewById(R.id.subscribe_cancel_btn2).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_order_quantity)).setText("WELCOME10");
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOk).performClick();
        // The plans are asked again with the coupon, and this waits until that answer is the one
        // the screen holds.
        waitUntil(() -> plans.plansResponse.getDiscount() == 10);
        View firstOption = ((ViewGroup) page("Basic").findViewById(R.id.priceoptions_layut)).getChildAt(0);
        assertEquals("10% " + plans.getString(R.string.discount), text(firstOption, R.id.discount));
        // Once the coupon is applied, the button's label ends with the code.
        assertTrue(text(page("Basic"), R.id.subscribe_cancel_btn2).endsWith("WELCOME10"));
    }

    @Test
    public void anUnknownCouponIsRefused() {
        page("Basic").findViewById(R.id.subscribe_cancel_btn2).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_order_quantity)).setText("NOSUCHCODE");
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOk).performClick();
        waitUntil(() -> "The coupon code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        // The plans are asked again without the refused coupon, which this and later visits no longer send.
        waitUntil(() -> plans.plansResponse.getStatus() == 1);
        assertEquals("", plans.getCouponCode());
        assertEquals(plans.getString(R.string.applyCoupen), text(page("Basic"), R.id.subscribe_cancel_btn2));
    }

    @Test
    public void aPlanIsPaidThroughItsLinkAndThenHeld() {
        // Moving to Gold's page lets the pager make it, because page only searches the pages the
        // pager has made.
        plans.viewPager.setCurrentItem(3);
        ((ViewGroup) page("Gold").findViewById(R.id.priceoptions_layut)).getChildAt(1).findViewById(R.id.option_layout).performClick();
        page("Gold").findViewById(R.id.subscribe_btn).performClick();
        dialog(plans.getString(R.string.subscribe_plan_title)).findViewById(R.id.mBtnPositive).performClick();

        // Robolectric only records the started intent, so the test builds the payment screen from
        // it.
        Intent started = shadowOf(plans).getNextStartedActivity();
        ActivityController<PaymentMethodsActivity> controller = Robolectric.buildActivity(PaymentMethodsActivity.class, started).setup();
        PaymentMethodsActivity payment = controller.get();
        waitUntil(() -> payment.adapter.getItemCount() == 3);
        payment.findViewById(R.id.tv_pay_now).performClick();
        // The browser link carries the payment_id that Backend.setPaid takes later.
        String paymentId = browser(payment).getData().getQueryParameter("payment_id");

        // Pausing and resuming stands for coming back from the browser. The payment is still
        // unpaid, so the screen reports a failure and the plan stays Free.
        controller.pause().resume();
        dialog(payment.getString(R.string.payment_failed));
        assertEquals("Free", Constants.myPlanLimitResponse.getPlanInfo().getCurrentPlanInfo().getPlanName());

        Backend.setPaid(paymentId);
        controller.pause().resume();
        // On the next return the screen finds the payment paid and shows success; its positive
        // button closes the screen.
        dialog(payment.getString(R.string.payment_success)).findViewById(R.id.tv_positive).performClick();
        assertTrue(payment.isFinishing());
        assertEquals("Gold", Constants.myPlanLimitResponse.getPlanInfo().getCurrentPlanInfo().getPlanName());
        assertEquals("90", Constants.myPlanLimitResponse.getPlanInfo().getCurrentPlanInfo().getPlanDays());
        assertEquals(-1, Constants.myPlanLimitResponse.getMyPlanLimit().getConnectionCount());
    }

    /** The page of the plan with this name, among the pages the pager has made. */
    private View page(String name) {
        // Running the main looper first applies pending layouts and answers, so the pages and
        // their names are current.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < plans.viewPager.getChildCount(); i++) {
            View page = plans.viewPager.getChildAt(i);
            if (name.equals(text(page, R.id.plan_name_txt))) return page;
        }
        // The page is not among those the pager has made, or no page has that name.
        throw new AssertionError("no page " + name);
    }

    /**
     * Assumes that the view with this id inside view is a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
