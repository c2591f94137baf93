/*
 * Shows a growing, paged list of connections for one device. onCreate reads the device, gives the
 * PassControlHolder the signed-in user from preferences and loads page 1. Each later page is
 * appended by loadNextPage. The last successful page response, kept in paging, decides which page
 * comes next, and loading tells the scroll listener whether a request is in flight.
 */
package com.ixrotor.stringzz.activity.lovense;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;
import com.ixrotor.stringzz.util.PreferenceUtils;

import app.holders.PassControlHolder;

/**
 * Passing the control of a device ("lovense_device_details") to one of the user's connections not
 * asked yet, paged; a row's request button asks that user (ClickHandler 24).
 */
public class PassControlActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvUsers;
    /**
     * True from the moment a page is requested until its reply or failure arrives.
     */
    public boolean loading;
    /**
     * Null before the first successful page, which makes the next page 1.
     */
    public MyConnectionsResponseInfo paging;
    public LovenseToyInfo selectedDevice;
    // The segment shown (users not asked yet or requests sent), read by ClickHandler 24.
    public static int classState;
    public PassControlHolder adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_control);
        toolbar = findViewById(R.id.toolbar);
        rvUsers = findViewById(R.id.rvUsers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_pass_control));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        selectedDevice = (LovenseToyInfo) getIntent().getSerializableExtra("lovense_device_details");
        adapter = new PassControlHolder(this);
        adapter.currentUser = PreferenceUtils.getUserInfoFromPreferences(this);
        rvUsers.setLayoutManager(new GridLayoutManager(this, 1));
        rvUsers.setAdapter(adapter);
        loadNextPage();
    }

    /** Loads the next page of the connections not asked yet (PaginationScrollListener2 asks for it). */
    public void loadNextPage() {
        // After page 3 has loaded, this asks for page 4. A failed request leaves paging unchanged,
        // so the same page is asked for again. Two calls before any reply would compute the same
        // page, so callers check loading first.
        int page = paging == null ? 1 : paging.getMyConnectionInfo().getCurrentPage() + 1;
        loading = true;
        apiManager.getUsersWhoNotRequestedForDevice(selectedDevice.getId(), page, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                loading = false;
                if (responseData instanceof MyConnectionsResponseInfo && responseCode == 200
                        && ((MyConnectionsResponseInfo) responseData).getStatus() == 1) {
                    // Stored even when the page brings no users, so the next call moves past that
                    // page.
                    paging = (MyConnectionsResponseInfo) responseData;
                    // Rows are appended to both lists, which keeps them in step;
                    // ShareDeviceCallback later removes from both.
                    adapter.allUsers.addAll(paging.getMyConnectionInfo().getListConnections());
                    adapter.filteredUsers.addAll(paging.getMyConnectionInfo().getListConnections());
                    adapter.notifyDataSetChanged();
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
