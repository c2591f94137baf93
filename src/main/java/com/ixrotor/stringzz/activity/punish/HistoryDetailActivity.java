/*
 * Shows one punishment. onCreate binds the views, writes the other user's name when the "userinfo"
 * extra is present, and requests the details of extra "punish_id" (0 when absent) through a
 * LocationResultCallback built with this activity. showPunishmentInfo fills every view from
 * punishmentInfo, which must be set before it runs because it is dereferenced without a check.
 */
package com.ixrotor.stringzz.activity.punish;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.model.PunishmentInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import location.LocationResultCallback;

/**
 * One punishment of the history (extra "punish_id"), given between the signed-in user and the
 * user of extra "userinfo".
 */
public class HistoryDetailActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvName;
    public TextView tvTitle;
    public TextView tvPunishPoints;
    public TextView tvReason;
    public TextView tvDate;

    public UserInfo user;
    public PunishmentInfo punishmentInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        toolbar = findViewById(R.id.toolbar);
        tvName = findViewById(R.id.tv_name);
        tvTitle = findViewById(R.id.tv_title);
        tvPunishPoints = findViewById(R.id.tv_punish_points);
        tvReason = findViewById(R.id.tv_reason);
        tvDate = findViewById(R.id.tv_date);

        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle(getString(R.string.title_punishment_detail));
        // Unlike the other punishment screens, a missing user is tolerated here and the name view
        // simply stays empty.
        if (user != null) {
            tvName.setText("" + user.getNickName());
        }
        apiManager.getPunishmentDetails(getIntent().getIntExtra("punish_id", 0), new LocationResultCallback(3, this));
    }

    public void showPunishmentInfo() {
        tvTitle.setText("" + punishmentInfo.getTitle());
        tvPunishPoints.setText("" + punishmentInfo.getPoints());
        // The sign picks the style: negative points, e.g. -3, get the reduced background, while
        // zero or more get the added one.
        tvPunishPoints.setBackgroundResource(punishmentInfo.getPoints() < 0 ? R.drawable.bg_punish_points_reduced : R.drawable.bg_punish_points_added);
        tvReason.setText("" + punishmentInfo.getReason());
        // The stored creation time passes through AppUtils.formatLocalDate and is then reformatted
        // with the app's date-time pattern.
        tvDate.setText(AppUtils.convertDateFormat(AppUtils.formatLocalDate(punishmentInfo.getCreatedAt()), AppUtils.getDateTimePattern()));
    }
}
