/*
 * Shows a one-column list of the user's connections and chat-history users, fetched page by page.
 * onCreate reads the "for" extra to pick the toolbar title, builds a MultiTypeAdapter with a
 * PresentsHolder callback, attaches a paging scroll listener and loads the first page through
 * loadUsers. loadUsers turns lastUser's current page into the next page number and sends the
 * request to apiManager with a ResponseHandler. The toolbar menu shows a badge for the app-wide
 * unread notification count and sends its two items to openNotifications and openTargetApp.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import helpers.IoUtils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.util.MyApplication;

public class SelectUserForPresentsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public MultiTypeAdapter adapter;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    /**
     * Holds the "for" extra, or "" when the extra is absent, so the title comparisons never call
     * equalsIgnoreCase on null.
     */
    public String target;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNoConnections)
    AppCompatTextView tvNoConnections;
    /**
     * Set true by loadUsers each time a request starts.
     */
    public boolean loading = false;
    @BindView(R.id.rvSubmissives)
    RecyclerView rvSubmissives;
    public AppCompatTextView badgeView;
    /**
     * Latest page response. While it is null, loadUsers asks for page 1.
     */
    public MyConnectionsResponseInfo lastUser;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up the
        // annotated views in it.
        setContentView(2131558499);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().hasExtra("for")) {
            this.target = getIntent().getStringExtra("for");
        } else {
            this.target = "";
        }
        // The toolbar must become the action bar before getSupportActionBar is called, or that
        // call can return null.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The first match wins. "command" and "chat" are fixed strings; the rest are compared with
        // localized resources. Two branches set a title that differs from the string they matched.
        // With no match, the title is left unchanged.
        if (this.target.equalsIgnoreCase("command")) {
            setTitle("" + getString(2131952476));
        } else if (this.target.equalsIgnoreCase("chat")) {
            setTitle("" + getString(2131952533));
        } else if (this.target.equalsIgnoreCase(getString(2131951759))) {
            setTitle("" + getString(2131951759));
        } else if (this.target.equalsIgnoreCase(getString(2131951758))) {
            setTitle("" + getString(2131951758));
        } else if (this.target.equalsIgnoreCase(getString(2131952486))) {
            setTitle("" + getString(2131952486));
        } else if (this.target.equalsIgnoreCase(getString(2131952123))) {
            setTitle("" + getString(2131952126));
        } else if (this.target.equalsIgnoreCase(getString(2131952397))) {
            setTitle("" + getString(2131952401));
        } else if (this.target.equalsIgnoreCase(getString(2131952276))) {
            setTitle("" + getString(2131952276));
        }
        this.toolbar.setNavigationOnClickListener(new BackPressClickListener(16, this));
        PresentsHolder callback = new PresentsHolder(this);
        this.adapter = new MultiTypeAdapter(this, callback);
        // A span count of one makes the grid act as a single-column list.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        this.rvSubmissives.setLayoutManager(layoutManager);
        this.rvSubmissives.setAdapter(this.adapter);
        this.rvSubmissives.addOnScrollListener(new PaginationScrollListener2(this, 5, layoutManager));
        // lastUser is still null at this point, so this call fetches page 1.
        loadUsers();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689477, menu);
        MenuItem itemTarget = menu.findItem(2131362206);
        if (hasTargetApp()) {
            itemTarget.setVisible(true);
        } else {
            itemTarget.setVisible(false);
        }
        // The notifications item uses a custom action view. Its badge view may be missing, which
        // is why it is null-checked below.
        MenuItem itemNotifications = menu.findItem(2131362511);
        View notifications = itemNotifications.getActionView();
        this.badgeView = (AppCompatTextView) notifications.findViewById(2131363016);
        AppCompatTextView appCompatTextView = this.badgeView;
        if (appCompatTextView != null) {
            // With zero unread the badge is hidden (GONE); otherwise IoUtils.updateBadge fills it
            // and it is made VISIBLE. Visibility is only changed when it differs from the target
            // state.
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                if (appCompatTextView.getVisibility() != 8) {
                    this.badgeView.setVisibility(8);
                }
            } else {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, appCompatTextView);
                if (this.badgeView.getVisibility() != 0) {
                    this.badgeView.setVisibility(0);
                }
            }
        }
        // Taps on a custom action view do not reach onOptionsItemSelected on their own, so a
        // listener is attached to the view directly.
        notifications.setOnClickListener(new MenuActionClickListener(this, itemNotifications, 6));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Consumes the same two item IDs that onCreateOptionsMenu looks up; any other item goes to
        // the superclass.
        if (id != 2131362206) {
            if (id != 2131362511) {
                return super.onOptionsItemSelected(item);
            }
            openNotifications();
            return true;
        }
        openTargetApp();
        return true;
    }

    public final void loadUsers() {
        int page = 1;
        this.loading = true;
        MyConnectionsResponseInfo lastUser = this.lastUser;
        if (lastUser != null) {
            // The next page is the reported current page plus one. For example, a last response on
            // page 2 leads to a request for page 3.
            page = 1 + lastUser.getMyConnectionInfo().getCurrentPage();
        }
        // Results arrive through a ResponseHandler built with this activity and code 10; loadUsers
        // itself never sets loading back to false.
        apiManager.getMyConnectionsAndChatHistoryUsers("", page, new ResponseHandler(this, 10));
    }
}
