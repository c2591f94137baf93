/*
 * Lists the shop's presents in a two-column grid for the user passed as "userinfo", requesting
 * them page by page from apiManager.getPresents. onCreate builds the grid and its adapter,
 * attaches a scroll listener that gets this activity and the grid's layout manager, then asks for
 * the first page. loadNextPage raises loading and hands the reply to a LocationResultCallback
 * built with this activity. page, hasMore and loading hold the paging state; this file starts them
 * at 1, true and false and only ever sets loading.
 */
package com.ixrotor.stringzz.activity.present;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BackPressClickListener;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.activity.PaginationScrollListener2;
import com.ixrotor.stringzz.adapter.PresentsAdapter;
import com.ixrotor.stringzz.model.PresentModel;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.List;

import app.dispatch.ClickHandler;
import helpers.IoUtils;
import location.LocationResultCallback;

/**
 * The presents of the shop, 10 a page, for the user of the "userinfo" extra (LocationResultCallback
 * 2 fills the grid, PaginationScrollListener2 9 asks the next page). A present opens
 * PresentDetailsActivity.
 */
public class PresentsCategoryActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvPresents;
    public AppCompatTextView badgeView;
    public UserInfo userInfo;
    public PresentsAdapter adapter;
    /**
     * Raw List with no element type; nothing in this file assigns it, so it holds whatever other
     * code stores there and is null otherwise.
     */
    public List presents;
    /**
     * Page number sent to getPresents; the first request, from onCreate, asks for page 1.
     */
    public int page = 1;
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presents_list);
        toolbar = findViewById(R.id.toolbar);
        rvPresents = findViewById(R.id.rvPresents);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.menu_send_present));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adapter = new PresentsAdapter(this);
        // The same layout manager instance goes to the scroll listener, so both work on the one
        // grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvPresents.setLayoutManager(layoutManager);
        rvPresents.setAdapter(adapter);
        rvPresents.addOnScrollListener(new PaginationScrollListener2(this, 9, layoutManager));
        // The first page is requested as soon as the screen is built.
        loadNextPage();
    }

    public final void loadNextPage() {
        // loading is raised before the call, so it is already true when the reply arrives, even if
        // the callback runs at once.
        loading = true;
        apiManager.getPresents(page, new LocationResultCallback(2, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_inbox, menu);
        // The go-to-app item is shown only when hasTargetApp returns true.
        menu.findItem(R.id.go_to_app).setVisible(hasTargetApp());
        MenuItem itemNotifications = menu.findItem(R.id.action_notifications);
        View notifications = itemNotifications.getActionView();
        badgeView = notifications.findViewById(R.id.notification_badge);
        if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            IoUtils.updateBadge(MyApplication.getAppInstance(), 99, badgeView);
            badgeView.setVisibility(View.VISIBLE);
        }
        notifications.setOnClickListener(new ClickHandler(this, 9, itemNotifications));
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
