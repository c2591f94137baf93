package com.ixrotor.stringzz.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.UserInfo;

import location.LocationResultCallback;
import location.LocationZoningClickListener;

/**
 * Location and zoning of one user, started with that user ("userinfo") or, from a notification,
 * with the user's id ("user_id"), whose profile is then loaded (LocationResultCallback kind 0).
 */
public class LocationAndZoningActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvZoningUser;
    public UserInfo zoningData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_and_zoning);
        toolbar = findViewById(R.id.toolbar);
        tvZoningUser = findViewById(R.id.tvZoningUser);
        findViewById(R.id.tvAddZone).setOnClickListener(new LocationZoningClickListener(this, 0));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.menu_location_zoning));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getIntent().hasExtra("userinfo")) {
            zoningData = (UserInfo) getIntent().getSerializableExtra("userinfo");
            showZoningData();
        } else if (getIntent().hasExtra("user_id")) {
            apiManager.getOtherUserProfile(getIntent().getIntExtra("user_id", 0), new LocationResultCallback(0, this));
        }
    }

    public void showZoningData() {
        tvZoningUser.setText("" + zoningData.getNickName());
    }

    /** The screen's buttons (LocationZoningClickListener): add zone opens a new zone for this user. */
    public void submit(View view) {
        if (view.getId() == R.id.tvAddZone) {
            Intent intent = new Intent(this, SetNewZoneActivity.class);
            intent.putExtra("userinfo", zoningData);
            startActivity(intent);
        }
    }
}
