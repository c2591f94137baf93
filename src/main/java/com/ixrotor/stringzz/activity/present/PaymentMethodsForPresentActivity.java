/*
 * Handles paying for one present in three steps that share the activity's state. onCreate loads
 * the payment types into PaymentTypesListAdapter. The pay button asks for a purchase link for the
 * selected type. onResume asks for the payment status once paymentReference is set. The toolbar
 * reuses the inbox menu, which has a notification badge and an optional item that opens another
 * app.
 */
package com.ixrotor.stringzz.activity.present;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.PaymentTypesListAdapter;
import com.ixrotor.stringzz.model.PresentModel;
import com.ixrotor.stringzz.util.MyApplication;

import app.present.PaymentActionResultHandler;
import app.present.PaymentMethodsResultHandler;
import app.present.ToolbarMenuClickListener;
import helpers.IoUtils;

/**
 * Pays an accepted present ("buy_present_id", "buy_present_item"): lists the payment types
 * (PaymentMethodsResultHandler 0), opens the purchase link (PaymentMethodsResultHandler 1) and,
 * back from the browser, asks the payment status (PaymentActionResultHandler).
 */
public class PaymentMethodsForPresentActivity extends BaseActivity {
    public static int screenState;
    public Toolbar toolbar;
    public RecyclerView rvPaymentMethods;
    public AppCompatTextView badgeView;
    public PaymentTypesListAdapter giftCardAdapter;
    /**
     * 0 when the "buy_present_id" extra is missing.
     */
    public int buyPresentId;
    public PresentModel present;
    /** Set when the purchase link is opened; onResume then asks the payment status. */
    public String paymentReference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods);
        toolbar = findViewById(R.id.toolbar);
        rvPaymentMethods = findViewById(R.id.rvPaymentMethods);
        buyPresentId = getIntent().getIntExtra("buy_present_id", 0);
        present = (PresentModel) getIntent().getSerializableExtra("buy_present_item");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.checkout));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Shows the name and the price in euros, so a present named "Rose" priced 5 reads "Rose -
        // € 5".
        if (present != null) {
            ((TextView) findViewById(R.id.tv_plan)).setText(present.getName() + " - \u20ac " + present.getPrice());
        }

        giftCardAdapter = new PaymentTypesListAdapter(this);
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentMethods.setAdapter(giftCardAdapter);
        // Reads the adapter's selection when pay is pressed, so the type sent is whichever one is
        // selected at that moment.
        findViewById(R.id.tv_pay_now).setOnClickListener(v ->
                apiManager.getBuyPresentPurchaseLink(buyPresentId, giftCardAdapter.getSelectedPaymentInfo().getId(), new PaymentMethodsResultHandler(this, 1)));
        // The payment types list is filled from this reply.
        apiManager.getPaymentMethods(new PaymentMethodsResultHandler(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first start, before any link has been opened. The status is asked
        // for only on resumes after paymentReference has been set.
        if (paymentReference != null) {
            apiManager.getBuyPresentStatus(buyPresentId, new PaymentActionResultHandler(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_inbox, menu);
        // The go to app item shows only when hasTargetApp returns true.
        menu.findItem(R.id.go_to_app).setVisible(hasTargetApp());
        MenuItem itemNotifications = menu.findItem(R.id.action_notifications);
        View notifications = itemNotifications.getActionView();
        // The badge lives inside the item's custom action view.
        badgeView = notifications.findViewById(R.id.notification_badge);
        // With no unread notifications the badge is hidden; otherwise IoUtils.updateBadge fills it
        // and it is shown.
        if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            IoUtils.updateBadge(MyApplication.getAppInstance(), 99, badgeView);
            badgeView.setVisibility(View.VISIBLE);
        }
        // A custom action view takes its own clicks instead of sending them to
        // onOptionsItemSelected, so the click is wired here, with the menu item passed along.
        notifications.setOnClickListener(new ToolbarMenuClickListener(this, itemNotifications));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // These two branches cover taps that reach the menu the normal way; everything else goes
        // to the superclass.
        if (item.getItemId() == R.id.go_to_app) {
            openTargetApp();
            return true;
        } else if (item.getItemId() == R.id.action_notifications) {
            openNotifications();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
