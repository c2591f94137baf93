/*
 * Builds the whole screen in one pass of onCreate. It reads the device extra, shows the device
 * name and attaches an empty DetailsHolder list, which a single request for the device's
 * controllers then fills. The same device object feeds that request, the pass control intent and
 * the delete request, so all three act on one id. The list changes only on a fully successful
 * reply; failures are only logged.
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
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.MyLovenseDeviceControlByOthersResponseInfo;
import com.ixrotor.stringzz.model.LovenseToyInfo;

import app.holders.DetailsHolder;
import location.LocationResultCallback;

/**
 * One of the user's devices, started with it as the "lovense_device_details" extra: lists the users
 * who control it (each can be taken back, ClickHandler 22), passes its control to a connection or
 * deletes it. The removal result (LocationResultCallback kind 1)
 * forgets the device here and closes the screen.
 */
public class LovenseDeviceDetailsActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvDeviceName;
    public TextView tvPassControl;
    public TextView tvDeleteDevice;
    public RecyclerView rvControllers;
    public DetailsHolder adapter;
    public LovenseToyInfo device;
    // The segment shown, read by ClickHandler 22.
    public static int classState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovense_device_details);
        toolbar = findViewById(R.id.toolbar);
        tvDeviceName = findViewById(R.id.tvDeviceName);
        tvPassControl = findViewById(R.id.tvPassControl);
        tvDeleteDevice = findViewById(R.id.tvDeleteDevice);
        rvControllers = findViewById(R.id.rvControllers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        device = (LovenseToyInfo) getIntent().getSerializableExtra("lovense_device_details");
        // The name is set only when the extra is present, yet the controllers request below reads
        // device.getId() unconditionally, so the extra is required.
        if (device != null) {
            // The concatenation shows a null name as the text "null".
            tvDeviceName.setText("" + device.getDeviceName());
        }
        adapter = new DetailsHolder(this);
        // A grid with a span of 1 lays out the controllers in a single column.
        rvControllers.setLayoutManager(new GridLayoutManager(this, 1));
        rvControllers.setAdapter(adapter);
        // Asks for page 1 only; no later page is ever requested.
        apiManager.getMyLovenseDeviceControlledByOthers(device.getId(), 1, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object responseData) {
                // The list is replaced only when the reply has the expected type, code 200 and
                // status 1. Otherwise the list keeps its current contents.
                if (responseData instanceof MyLovenseDeviceControlByOthersResponseInfo && responseCode == 200
                        && ((MyLovenseDeviceControlByOthersResponseInfo) responseData).getStatus() == 1) {
                    adapter.replaceItems(((MyLovenseDeviceControlByOthersResponseInfo) responseData).getListLovenseDeviceDetailsWithUserInfo());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        tvPassControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LovenseDeviceDetailsActivity.this, PassControlActivity.class);
                // Passed under the same key that PassControlActivity reads.
                intent.putExtra("lovense_device_details", device);
                startActivity(intent);
            }
        });
        tvDeleteDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiManager.deleteLovenseDevice(device.getId(), new LocationResultCallback(1, LovenseDeviceDetailsActivity.this));
            }
        });
    }
}
