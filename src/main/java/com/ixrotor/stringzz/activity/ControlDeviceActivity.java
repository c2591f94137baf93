package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Control of one device ("lovense_device_details") of one user ("userinfo"), opened from the list
 * of submissives with devices (ClickHandler tag 15). The device area completes its controls.
 */
public class ControlDeviceActivity extends BaseActivity {
    public Toolbar toolbar;
    public LovenseToyInfo deviceDetails;
    public UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_devices);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_control_device));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(9, this));
        deviceDetails = (LovenseToyInfo) getIntent().getSerializableExtra("lovense_device_details");
        userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
    }
}
