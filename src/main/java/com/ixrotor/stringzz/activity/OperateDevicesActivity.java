package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;

/**
 * The devices the user may operate for others, opened from the device notifications (types 16 to
 * 20 of BaseActivity.openNotificationTarget) for a user of role 0.
 */
public class OperateDevicesActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_devices);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_operate_devices));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(4, this));
    }
}
