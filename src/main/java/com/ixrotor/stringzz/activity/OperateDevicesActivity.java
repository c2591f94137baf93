package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.LovenseDeviceListControlByMeResponseInfo;

/**
 * The users whose devices this user controls (ResponseHandler 7 fills the list). The device area
 * completes it.
 */
public class OperateDevicesActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvConnected;
    public TextView tvNoUsers;
    public boolean loading;
    public LovenseDeviceListControlByMeResponseInfo devicesResponse;
    public OperateDevicesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_devices);
        toolbar = findViewById(R.id.toolbar);
        rvConnected = findViewById(R.id.rvConnected);
        tvNoUsers = findViewById(R.id.tvNoUsers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_operate_devices));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(4, this));
        adapter = new OperateDevicesAdapter(this, this);
        rvConnected.setLayoutManager(new GridLayoutManager(this, 1));
        rvConnected.setAdapter(adapter);
        loading = true;
        apiManager.getLovenseDeviceUserListControlByMe(0, 1, new ResponseHandler(this, 7));
    }
}
