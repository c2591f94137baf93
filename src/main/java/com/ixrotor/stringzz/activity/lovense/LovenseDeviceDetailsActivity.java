package com.ixrotor.stringzz.activity.lovense;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.LovenseToyInfo;

/**
 * One of the user's devices, started with it as the "lovense_device_details" extra. Its removal
 * result (LocationResultCallback kind 1) forgets the device here and closes the screen.
 */
public class LovenseDeviceDetailsActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvDeviceName;
    public LovenseToyInfo device;
    // The segment shown, read by ClickHandler 22.
    public static int classState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovense_device_details);
        toolbar = findViewById(R.id.toolbar);
        tvDeviceName = findViewById(R.id.tvDeviceName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        device = (LovenseToyInfo) getIntent().getSerializableExtra("lovense_device_details");
        if (device != null) {
            tvDeviceName.setText("" + device.getDeviceName());
        }
    }
}
