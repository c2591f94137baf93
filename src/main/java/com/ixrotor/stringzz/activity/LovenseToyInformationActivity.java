/*
 * Shows a device information screen with a back-arrow toolbar and reads the device sent by the
 * starting intent as a serializable extra. The device is only kept in the device field; onCreate
 * fills no views from it.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.LovenseToyInfo;

/**
 * Information on one device ("lovense_device_details"), opened from a device row (ClickHandler tag
 * 21).
 */
public class LovenseToyInformationActivity extends BaseActivity {
    public Toolbar toolbar;
    public LovenseToyInfo device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_devices);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_toy_information));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(20, this));
        // When the extra is absent the field stays null; an extra of another type makes the cast
        // throw.
        device = (LovenseToyInfo) getIntent().getSerializableExtra("lovense_device_details");
    }
}
