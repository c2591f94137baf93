/*
 * Shows two paged notification lists, general and zone, in two RecyclerViews of which only one is
 * visible at a time; the selected tab follows that visibility. Both lists go through
 * loadNotifications, which picks the list, page and adapter from the type string. It stores the
 * page it received in notifications or zoneNotifications, so a null there means that list starts
 * again at page one. Mark all read resets both stored pages and reloads whichever list is showing.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.NotificationListResponseInfo;
import com.ixrotor.stringzz.util.MyApplication;

/**
 * The user's notifications in two paged lists, the general ones and the zone ones, one shown at a
 * time. A tap on a row marks it read on the backend and opens its target
 * (BaseActivity.openNotificationTarget).
 */
public class NotificationActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvNotificationsTab;
    public TextView tvZoneNotificationsTab;
    public TextView tvMarkAllRead;
    public TextView tvNoNotifications;
    public RecyclerView rvNotifications;
    public RecyclerView rvZoneNotifications;

    public MultiTypeAdapter notificationsAdapter;
    public MultiTypeAdapter zoneNotificationsAdapter;
    /** The last page loaded of each list; null until its first page arrives. */
    public NotificationListResponseInfo notifications;
    public NotificationListResponseInfo zoneNotifications;
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must run right after setContentView: every view field used below stays null until the
        // binding fills it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_notifications));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(3, this));

        notificationsAdapter = new MultiTypeAdapter(this, new NotificationArgs(this, 0));
        // A one-column grid behaves as a vertical list. The scroll listener is handed this same
        // manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvNotifications.setLayoutManager(layoutManager);
        rvNotifications.setAdapter(notificationsAdapter);
        rvNotifications.addOnScrollListener(new NotificationScrollListener(this, layoutManager, 0));

        zoneNotificationsAdapter = new MultiTypeAdapter(this, new NotificationArgs(this, 1));
        GridLayoutManager zoneLayoutManager = new GridLayoutManager(this, 1);
        rvZoneNotifications.setLayoutManager(zoneLayoutManager);
        rvZoneNotifications.setAdapter(zoneNotificationsAdapter);
        rvZoneNotifications.addOnScrollListener(new NotificationScrollListener(this, zoneLayoutManager, 1));

        // Start on the general tab and load its first page. The zone list loads only when its tab
        // is first chosen.
        showList(false);
        loadNotifications("");
    }

    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tvNotificationsTab:
                showList(false);
                // Switching tabs loads only a list that has never loaded. A list already fetched
                // keeps its rows and its paging.
                if (notifications == null) {
                    loadNotifications("");
                }
                break;
            case R.id.tvZoneNotificationsTab:
                showList(true);
                if (zoneNotifications == null) {
                    loadNotifications("zone");
                }
                break;
            case R.id.tvMarkAllRead:
                apiManager.markAllNotificationToRead(new APIResponseCallBack() {
                    @Override
                    public void onSuccess(int responseCode, Object responseData) {
                        if (responseCode == 200) {
                            // Only on a 200: the badge count drops to zero and both lists go back
                            // to null, so the next load of each starts at page one and replaces
                            // its rows.
                            MyApplication.getAppInstance().setUnreadNotificationCount(0);
                            notifications = null;
                            zoneNotifications = null;
                            // Only the visible list reloads now. The other reloads from page one
                            // when its tab is next chosen, because its stored page is null.
                            loadNotifications(rvZoneNotifications.getVisibility() == View.VISIBLE ? "zone" : "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
                break;
        }
    }

    /**
     * Shows one list, hides the other and marks the matching tab selected. It shows the empty
     * message when the shown adapter has no rows, reading the rows as they are now, so it must run
     * again after they change.
     */
    public void showList(boolean zone) {
        rvNotifications.setVisibility(zone ? View.GONE : View.VISIBLE);
        rvZoneNotifications.setVisibility(zone ? View.VISIBLE : View.GONE);
        tvNotificationsTab.setSelected(!zone);
        tvZoneNotificationsTab.setSelected(zone);
        MultiTypeAdapter adapter = zone ? zoneNotificationsAdapter : notificationsAdapter;
        tvNoNotifications.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the next page of one list: type "zone" the zone notifications, any other the general
     * ones. The first page replaces the rows, later pages are appended.
     */
    public void loadNotifications(final String type) {
        // Case is ignored, so "Zone" also selects the zone list. An empty or any other string
        // means the general list and is sent to the API unchanged.
        final boolean zone = type.equalsIgnoreCase("zone");
        NotificationListResponseInfo last = zone ? zoneNotifications : notifications;
        // Worked case: if the stored zone page reports current page 2, this request asks for page
        // 3. With nothing stored, it asks for page 1.
        final int page = last == null ? 1 : last.getNotificationListInfo().getCurrentPage() + 1;
        final MultiTypeAdapter adapter = zone ? zoneNotificationsAdapter : notificationsAdapter;
        // Set for the length of the request and cleared in both callbacks, success and failure
        // alike.
        loading = true;
        apiManager.getNotificationList(page, type, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                loading = false;
                // A non-200 code or another response type leaves both the rows and the stored page
                // untouched, and it also skips the showList refresh.
                if (responseData instanceof NotificationListResponseInfo && responseCode == 200) {
                    NotificationListResponseInfo response = (NotificationListResponseInfo) responseData;
                    if (response.getStatus() == 1 && response.getNotificationListInfo() != null) {
                        if (zone) {
                            zoneNotifications = response;
                        } else {
                            notifications = response;
                        }
                        // page was fixed when the request started, so a list reset to null
                        // replaces its rows here instead of appending to them.
                        if (page == 1) {
                            adapter.items.clear();
                        }
                        adapter.items.addAll(response.getNotificationListInfo().getListNotifications());
                        adapter.notifyDataSetChanged();
                    }
                    // Refreshes the empty message for whichever tab is visible now. That tab may
                    // differ from the list just loaded if the user switched tabs while waiting.
                    showList(rvZoneNotifications.getVisibility() == View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                loading = false;
                throwable.printStackTrace();
            }
        });
    }
}
