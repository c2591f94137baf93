package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;

/**
 * The devices the user can order (AdapterHolder kind 0 lists them). The device area completes the
 * list.
 */
public class OrderDevicesActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_devices);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_order_devices));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(5, this));
    }
}
