/*
 * Shows the signed-in user's connections in a one-column list that requests further pages as it
 * scrolls and can be reordered with a sort dialog. onCreate wires the adapter and the scroll
 * listener, then refreshList asks for page 1 in the current orderType, with a ResponseHandler of
 * kind 6 as the callback. loadNextPage asks for the page after the one in connectionsResponse.
 * SortDialogViews changes orderType and starts the list over from page 1. loading is set true
 * before every request.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MyConnectionsAdapter;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.util.ArrayList;

/**
 * The user's connections, paged on scrolling and sorted with the sort dialog; each row offers
 * chat, commands, notes, favourite, block, an exclusive connection and ending the connection.
 */
public class MyConnectionsActivity extends BaseActivity {
    public MyConnectionsAdapter adapter;
    /**
     * The last page response received. loadNextPage reads its current page, so it must hold a
     * response before a next page is requested.
     */
    public MyConnectionsResponseInfo connectionsResponse;
    public UserInfo currentUser;
    public boolean loading;
    /**
     * Empty when no order was chosen in the dialog; otherwise "match", "name" or "newest".
     */
    public String orderType = "";
    public RecyclerView rvConnections;
    public AppCompatTextView tvNoConnections;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_connections);
        Toolbar toolbar = findViewById(R.id.toolbar);
        rvConnections = findViewById(R.id.rv_connections);
        tvNoConnections = findViewById(R.id.tv_no_connections);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_my_connections));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(27, this));

        currentUser = AppUtils.getUserInfo(this);
        adapter = new MyConnectionsAdapter();
        adapter.activity = this;
        adapter.currentProfile = currentUser;
        // Row actions go to an ActionDispatcher of kind 0 bound to this activity.
        adapter.listener = new ActionDispatcher(0, this);
        adapter.allItems = new ArrayList();
        adapter.filteredItems = new ArrayList();
        // A grid with one column, so each row takes the full width. The same manager is handed to
        // the scroll listener below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvConnections.setLayoutManager(layoutManager);
        rvConnections.setAdapter(adapter);
        rvConnections.addOnScrollListener(new PaginationScrollListener2(this, 3, layoutManager));
        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            new SortDialogViews(this).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Loads the first page again, in the current order. */
    public void refreshList() {
        // Both item lists are emptied and the adapter is notified at once, so old rows disappear
        // before page 1 arrives.
        adapter.allItems.clear();
        adapter.filteredItems.clear();
        adapter.notifyDataSetChanged();
        loading = true;
        apiManager.getMyConnections(orderType, 1, new ResponseHandler(this, 6));
    }

    public void loadNextPage() {
        loading = true;
        // The next page number is the last response's current page plus one; for example, after
        // page 2 this asks for page 3, in the same orderType.
        apiManager.getMyConnections(orderType, connectionsResponse.getMyConnectionInfo().getCurrentPage() + 1, new ResponseHandler(this, 6));
    }

    /** The sort dialog: one order per radio button. */
    public static final class SortDialogViews {
        public final MyConnectionsActivity activity;
        public final AlertDialog dialog;
        public final RadioButton rbSortMatch;
        public final RadioButton rbSortName;
        public final RadioButton rbSortNewest;

        public SortDialogViews(MyConnectionsActivity activity) {
            this.activity = activity;
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_sort, null);
            rbSortMatch = view.findViewById(R.id.rb_sort_match);
            rbSortName = view.findViewById(R.id.rb_sort_name);
            rbSortNewest = view.findViewById(R.id.rb_sort_newest);
            // Preselects the button matching the current order. With an empty order, no button is
            // checked.
            rbSortMatch.setChecked(activity.orderType.equals("match"));
            rbSortName.setChecked(activity.orderType.equals("name"));
            rbSortNewest.setChecked(activity.orderType.equals("newest"));
            view.findViewById(R.id.tv_sort_apply).setOnClickListener(new SortDialogClickListener(this));
            view.findViewById(R.id.tv_sort_cancel).setOnClickListener(new SortDialogClickListener(this));
            dialog = new AlertDialog.Builder(activity).setView(view).create();
        }

        public void show() {
            dialog.show();
        }

        public void submit(View view) {
            // The dialog closes on either button. Only apply changes the order and reloads.
            dialog.dismiss();
            if (view.getId() == R.id.tv_sort_apply) {
                // Buttons are checked in the order match, name, newest, and with none checked the
                // order becomes empty. Reloading from page 1 drops any rows fetched in the old
                // order.
                activity.orderType = rbSortMatch.isChecked() ? "match" : rbSortName.isChecked() ? "name" : rbSortNewest.isChecked() ? "newest" : "";
                activity.refreshList();
            }
        }
    }
}
