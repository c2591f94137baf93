/*
 * Shows two lists: incoming device-control requests in requestsAdapter and the controlled users in
 * adapter. onCreate only builds both lists empty and attaches them. onResume fetches both, so they
 * refresh each time the screen comes back to the front. The request list is filled inline here,
 * and the second reply goes to a shared handler together with this activity.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.ConnectionAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;
import com.ixrotor.stringzz.model.LovenseDeviceRequestsResponseInfo;

import java.util.ArrayList;

/**
 * The requests to control another user's device (ConnectionAdapter mode 0: accept or reject) and
 * the users whose devices this user controls (ResponseHandler 7 fills that list); both load again
 * on every resume.
 */
public class OperateDevicesActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvRequests;
    public RecyclerView rvConnected;
    public TextView tvNoUsers;
    public boolean loading;
    public LovenseDeviceListControlByMeResponseInfo devicesResponse;
    public ConnectionAdapter requestsAdapter;
    public OperateDevicesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_devices);
        toolbar = findViewById(R.id.toolbar);
        rvRequests = findViewById(R.id.rvRequests);
        rvConnected = findViewById(R.id.rvConnected);
        tvNoUsers = findViewById(R.id.tvNoUsers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_operate_devices));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(4, this));
        // An anonymous ConnectionAdapter built with 0. Its items list and activity are assigned
        // right after construction, before the adapter is given to the RecyclerView.
        requestsAdapter = new ConnectionAdapter(0) {
        };
        requestsAdapter.items = new ArrayList<>();
        requestsAdapter.activity = this;
        rvRequests.setLayoutManager(new GridLayoutManager(this, 1));
        rvRequests.setAdapter(requestsAdapter);
        adapter = new OperateDevicesAdapter(this, this);
        rvConnected.setLayoutManager(new GridLayoutManager(this, 1));
        rvConnected.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for page 1 only. Each successful reply replaces the whole request list instead of
        // appending to it.
        apiManager.getLovenseDeviceControlRequests(1, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                // Anything other than a 200 with status 1 leaves the rows from the previous resume
                // in place.
                if (responseData instanceof LovenseDeviceRequestsResponseInfo && responseCode == 200
                        && ((LovenseDeviceRequestsResponseInfo) responseData).getStatus() == 1) {
                    requestsAdapter.items.clear();
                    requestsAdapter.items.addAll(((LovenseDeviceRequestsResponseInfo) responseData).getListRequests());
                    requestsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        // Set just before the second request is sent; ResponseHandler 7 receives this activity
        // along with the reply.
        loading = true;
        apiManager.getLovenseDeviceUserListControlByMe(0, 1, new ResponseHandler(this, 7));
    }
}
