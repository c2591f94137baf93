/*
 * Shows a user's punishment points from extra "userinfo": onCreate fills the name and avatar and
 * wires three buttons that open the add, reduce and history screens for the same user. Points are
 * requested in every onResume through loadPoints, with a LocationResultCallback given this
 * activity. showPunishments reads punishmentResponse, which must be set before it runs. loadPoints
 * and menuTag are overridable, and PunishmentByMeActivity overrides both to change the request's
 * callback number and the menu tag.
 */
package com.ixrotor.stringzz.activity.punish;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.PunishPointsAdapter;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.GetPunishmentPointsResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;

import app.dispatch.ClickHandler;
import helpers.IoUtils;
import location.LocationResultCallback;

/**
 * The punishment points the signed-in user got from one user (extra "userinfo"), shown as a
 * count and as icons of five points, with the way to their history.
 */
public class MyPunishmentsActivity extends BaseActivity {
    public Toolbar toolbar;
    public CircleImageView ivProfile;
    public TextView tvName;
    public TextView tvPoints;
    public RecyclerView rvPoints;
    /**
     * This class never changes the visibility of the add and reduce buttons, so it comes from the
     * layout; PunishmentByMeActivity makes both visible.
     */
    public TextView tvAddPunishment;
    public TextView tvReducePunishment;
    public TextView tvHistory;

    public UserInfo user;
    /**
     * Created with the field, so it already exists when onCreate attaches it to the grid.
     */
    public PunishPointsAdapter pointsAdapter = new PunishPointsAdapter();
    public GetPunishmentPointsResponse punishmentResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_punishments);
        toolbar = findViewById(R.id.toolbar);
        ivProfile = findViewById(R.id.iv_profile);
        tvName = findViewById(R.id.tv_name);
        tvPoints = findViewById(R.id.tv_points);
        rvPoints = findViewById(R.id.rv_points);
        tvAddPunishment = findViewById(R.id.tv_add_punishment);
        tvReducePunishment = findViewById(R.id.tv_reduce_punishment);
        tvHistory = findViewById(R.id.tv_history);

        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle(getString(R.string.title_my_punishments_of));
        tvName.setText("" + user.getNickName());
        Glide.with(this).load(user.getAvatar()).placeholder(R.drawable.default_profile_image).into(ivProfile);
        // Five columns for the adapter's point icons.
        rvPoints.setLayoutManager(new GridLayoutManager(this, 5));
        rvPoints.setAdapter(pointsAdapter);
        tvAddPunishment.setOnClickListener(v -> open(AddPunishmentsActivity.class));
        tvReducePunishment.setOnClickListener(v -> open(ReducePunishmentsActivity.class));
        tvHistory.setOnClickListener(v -> open(PunishmentHistoryActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in onCreate covers the first show, since onResume follows
        // onCreate, and also refreshes the count after returning from the add, reduce or history
        // screens.
        loadPoints();
    }

    public void loadPoints() {
        apiManager.getPunishmentPoints(user.getId(), new LocationResultCallback(4, this));
    }

    /**
     * Passes the same user on as "userinfo", the extra that each of the three target screens
     * reads.
     */
    public void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("userinfo", user);
        startActivity(intent);
    }

    public void showPunishments() {
        String value = punishmentResponse.getPunishmentPoints();
        // The total arrives as text and may have a fraction: "12.0" and "12.7" both become 12 by
        // truncation, and null or empty becomes 0; non-numeric text throws NumberFormatException.
        int points = value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        tvPoints.setText(getString(R.string.points_total, points));
        // A negative total still shows in the text but draws no icons; e.g. -4 is printed while
        // Math.max passes 0 to the adapter.
        pointsAdapter.setPoints(Math.max(points, 0));
    }

    /** The ClickHandler tag that hands this screen's toolbar actions back to it. */
    public int menuTag() {
        // PunishmentByMeActivity returns 12 instead.
        return 11;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sent_by_user, menu);
        menu.findItem(R.id.item_target_app).setVisible(hasTargetApp());
        MenuItem notifications = menu.findItem(R.id.action_notifications);
        View actionView = notifications.getActionView();
        TextView badge = actionView.findViewById(R.id.badge);
        if (MyApplication.getAppInstance().getUnreadNotificationCount() != 0) {
            IoUtils.updateBadge(this, 99, badge);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
        // menuTag is called here, so a subclass's override changes the tag handed to ClickHandler.
        actionView.setOnClickListener(new ClickHandler(this, menuTag(), notifications));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            openNotifications();
            return true;
        } else if (item.getItemId() == R.id.item_target_app) {
            openTargetApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
