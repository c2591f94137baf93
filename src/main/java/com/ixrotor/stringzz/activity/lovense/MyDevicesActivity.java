/*
 * Shows the user's devices through a MultiTypeAdapter whose items list this activity owns.
 * onCreate creates the empty list and attaches the adapter, and each onResume replaces the list's
 * contents from the server. Because the reload sits in onResume, it also runs right after onCreate
 * and again after returning from the add screen.
 */
package com.ixrotor.stringzz.activity.lovense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.GetLovenseDevicesResponseInfo;

import java.util.ArrayList;

/**
 * The user's own devices, opened from the home menu and from the device notifications (types 16
 * to 20 and 22 of BaseActivity.openNotificationTarget). The saved list (MultiTypeAdapter type 10)
 * loads again on every resume; the add button opens the scan.
 */
public class MyDevicesActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvDevices;
    public TextView tvAddDevice;
    public MultiTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_devices);
        toolbar = findViewById(R.id.toolbar);
        rvDevices = findViewById(R.id.rvDevices);
        tvAddDevice = findViewById(R.id.tvAddDevice);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.menu_devices));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new MultiTypeAdapter(10);
        // The adapter gets its list here; the reload below clears and refills this same list
        // rather than assigning a new one.
        adapter.items = new ArrayList<>();
        adapter.activity = this;
        // A span of 1 gives a single column.
        rvDevices.setLayoutManager(new GridLayoutManager(this, 1));
        rvDevices.setAdapter(adapter);
        tvAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyDevicesActivity.this, AddLovenseDeviceActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reflects devices added or removed on other screens.
        apiManager.getLovenseDevices(new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                if (responseData instanceof GetLovenseDevicesResponseInfo && responseCode == 200
                        && ((GetLovenseDevicesResponseInfo) responseData).getStatus() == 1) {
                    // Clearing and then adding replaces the whole list. A failed or rejected reply
                    // leaves the previous devices on screen.
                    adapter.items.clear();
                    adapter.items.addAll(((GetLovenseDevicesResponseInfo) responseData).getData());
                    // The full change notice redraws every row, since the list may change size.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures are only logged.
                throwable.printStackTrace();
            }
        });
    }
}
