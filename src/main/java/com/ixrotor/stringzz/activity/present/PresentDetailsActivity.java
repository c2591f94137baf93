/*
 * Shows one present passed as extra "present_item", for the user passed as "userinfo". onCreate
 * reads both extras, fills the header, builds two tabs whose shared text view showTab rewrites,
 * and shows the options spinner only when the present has options. The send button calls
 * sendBuyPresentRequest, which passes the user id, the present id and selectedOption to
 * apiManager; a status-1 reply opens a dialog whose button closes the screen. This file never
 * assigns selectedOption, so the request carries whatever value other code holding this activity
 * has stored there, and null otherwise.
 */
package com.ixrotor.stringzz.activity.present;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.PresentModel;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.MyApplication;

import app.dispatch.ClickHandler;
import app.present.PresentSpinnerAdapter;
import app.present.SpinnerSelectionListener;
import helpers.IoUtils;

/**
 * One present ("present_item") for the user of "userinfo": its description and details in two
 * tabs, its options (sizes) in a spinner, and the request that asks that user to accept it.
 */
public class PresentDetailsActivity extends BaseActivity {
    /**
     * Static, so the index of the last shown tab is shared by every instance of this screen and
     * outlives it; showTab writes it on every switch.
     */
    public static int currentTab;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public TextView tvTabText;
    public Spinner spOptions;
    public AppCompatTextView badgeView;
    public UserInfo userInfo;
    public PresentModel details;
    public String selectedOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_details);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        tvTabText = findViewById(R.id.tvTabText);
        spOptions = findViewById(R.id.spOptions);
        // Both extras are needed: userInfo and details are dereferenced below without a null
        // check, so a missing extra fails inside onCreate.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
        details = (PresentModel) getIntent().getSerializableExtra("present_item");

        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(details.getName());
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Glide shows the placeholder drawable until the present's image has loaded.
        Glide.with(this).load(details.getImage()).placeholder(R.drawable.ic_present_white).into((ImageView) findViewById(R.id.ivPresent));
        ((TextView) findViewById(R.id.tvPrice)).setText("\u20ac " + details.getPrice());
        ((TextView) findViewById(R.id.tvFor)).setText(getString(R.string.present_for, userInfo.getNickName()));

        // Tab order matters: showTab treats position 0 as the description and any other position
        // as the details text.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_description));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_details));
        // Only a new selection changes the text; reselecting the tab already shown leaves its text
        // in place.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached after the tabs are added, so the first tab's text is filled
        // here directly.
        showTab(0);

        // A null or empty option list hides the spinner, and the request then goes out without a
        // chosen option.
        if (details.getOptions() != null && !details.getOptions().isEmpty()) {
            spOptions.setAdapter(new PresentSpinnerAdapter(this, this, details.getOptions()));
            spOptions.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        } else {
            spOptions.setVisibility(View.GONE);
        }
        findViewById(R.id.tvSend).setOnClickListener(v -> sendBuyPresentRequest());
    }

    /**
     * Example: position 0 shows the description; position 1 fills the present_details_text string
     * with the present's name and price.
     */
    public final void showTab(int position) {
        currentTab = position;
        tvTabText.setText(position == 0 ? details.getDescription() : getString(R.string.present_details_text, details.getName(), details.getPrice()));
    }

    /** Asks the user to accept the present; the sender pays once it is accepted. */
    public final void sendBuyPresentRequest() {
        apiManager.sendBuyPresentRequest(userInfo.getId(), details.getId(), selectedOption, new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // Only a 200 reply carrying a CommonResponseInfo is handled; any other code or
                // type is dropped without feedback.
                if (response instanceof CommonResponseInfo && statusCode == 200) {
                    CommonResponseInfo commonResponseInfo = (CommonResponseInfo) response;
                    if (commonResponseInfo.getStatus() == 1) {
                        // On status 1 the dialog's button callback calls finish, so the screen
                        // stays open until the user confirms.
                        AlertMessages.showMessage(PresentDetailsActivity.this, 0, getString(R.string.present_request_sent),
                                commonResponseInfo.getMsg(), getString(R.string.okay), null, buttonText -> finish());
                    } else if (commonResponseInfo.getMsg() != null) {
                        // Other statuses show the server message as a toast, or nothing at all
                        // when the message is null.
                        Toast.makeText(PresentDetailsActivity.this, commonResponseInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network failures are only logged, and the user sees no message.
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_inbox, menu);
        menu.findItem(R.id.go_to_app).setVisible(hasTargetApp());
        MenuItem itemNotifications = menu.findItem(R.id.action_notifications);
        View notifications = itemNotifications.getActionView();
        badgeView = notifications.findViewById(R.id.notification_badge);
        // The badge is hidden when the unread count is 0; otherwise IoUtils.updateBadge fills it
        // before it is shown.
        if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            IoUtils.updateBadge(MyApplication.getAppInstance(), 99, badgeView);
            badgeView.setVisibility(View.VISIBLE);
        }
        notifications.setOnClickListener(new ClickHandler(this, 8, itemNotifications));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
