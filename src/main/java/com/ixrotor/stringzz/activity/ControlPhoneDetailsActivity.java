/*
 * Shows one submissive's phone controls: onCreate binds the header views, reads the user from the
 * intent and hands the drawing to ScreenUpdateRunnable kind 4.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * The phone control of one submissive ("userinfo"). The device area completes it.
 */
public class ControlPhoneDetailsActivity extends BaseActivity {
    public Toolbar toolbar;
    public UserInfo user;
    public TextView tvUsername;
    public TextView tvBatteryPercentage;
    public AppCompatImageView ivFavorite;
    public AppCompatImageView ivExclusive;
    public AppCompatImageView ivSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_phone_details);
        toolbar = findViewById(R.id.toolbar);
        tvUsername = findViewById(R.id.tv_username);
        tvBatteryPercentage = findViewById(R.id.tv_battery_percentage);
        ivFavorite = findViewById(R.id.iv_favorite);
        ivExclusive = findViewById(R.id.iv_exclusive);
        ivSubscription = findViewById(R.id.iv_subscription);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_control_phone));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(11, this));
        // Must be set before the runnable below. runOnUiThread runs an action at once when called
        // on the UI thread, as onCreate is, so the runnable sees the fields as they stand at this
        // point.
        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        runOnUiThread(new ScreenUpdateRunnable(this, 4));
    }
}
