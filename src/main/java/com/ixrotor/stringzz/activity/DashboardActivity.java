package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.fragment.HomeFragment;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.Utils;

/**
 * The signed-in user's main screen: the profile header, the bottom navigation with the home, chat,
 * devices, profile and more tabs, and the toolbar menu with the hide button and the notification
 * bell. The profile is loaded once; the unread counts each time the screen returns.
 */
public class DashboardActivity extends BaseActivity {
    public Toolbar toolbar;
    public View llProfile;
    public ImageView ivProfile;
    public TextView tvUserName;
    public BottomNavigationView bottomNavigation;
    public AppCompatTextView tvNotificationCount;

    public HomeFragment homeFragment;
    public UserInfo userInfo;
    /** Set by the first back press; ProfileImageLoader mode 1 clears it two seconds later. */
    public boolean actionLocked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        toolbar = findViewById(R.id.toolbar);
        llProfile = findViewById(R.id.llProfile);
        ivProfile = findViewById(R.id.ivProfile);
        tvUserName = findViewById(R.id.tvUserName);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DashboardNavigationHandler navigationHandler = new DashboardNavigationHandler(this);
        homeFragment = new HomeFragment();
        bottomNavigation.setOnItemSelectedListener(navigationHandler);
        showFragment(this, homeFragment);

        MyApplication.getAppInstance().getAPI().getFeels().enqueue(navigationHandler);
        // The notes of a newly installed version are shown once; the button clears them.
        String releaseNotes = Utils.getReleaseNotes(this);
        if (releaseNotes != null) {
            AlertMessages.showReleaseNotes(this, 0, getString(R.string.title_release_notes), releaseNotes,
                    getString(R.string.ok), navigationHandler);
        }
        apiManager.getProfile(new DashboardCallback(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header shows the stored user, which My account replaces when it saves the profile.
        userInfo = PreferenceUtils.getUserInfoFromPreferences(this);
        if (userInfo != null) {
            tvUserName.setText("" + userInfo.getNickName());
            runOnUiThread(new ProfileImageLoader(this, 0));
        }
        apiManager.getUnreadCounts(new DashboardDataCallback(this));
        // The plan's limits and usage, which the proposal, command and other screens read from Constants.
        long now = System.currentTimeMillis();
        apiManager.myPlanDetails(now - Long.parseLong(Constants.time1x), now, null);
    }

    public static void showFragment(DashboardActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
    }

    public void showActionResult(Activity activity, String message) {
        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
    }

    public void refreshDashboard() {
        apiManager.getProfile(new DashboardCallback(this, 2));
        apiManager.getUnreadCounts(new DashboardDataCallback(this));
    }

    public void onCountsUpdated() {
        setupBadge();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.hide).setVisible(hasTargetApp());
        final MenuItem menuItemNotification = menu.findItem(R.id.notification);
        View actionView = menuItemNotification.getActionView();
        tvNotificationCount = actionView.findViewById(R.id.tv_noti_count);
        setupBadge();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItemNotification);
            }
        });
        return true;
    }

    public final void setupBadge() {
        if (tvNotificationCount != null) {
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                tvNotificationCount.setVisibility(View.GONE);
            } else {
                tvNotificationCount.setText(String.valueOf(Math.min(MyApplication.getAppInstance().getUnreadNotificationCount(), 99)));
                tvNotificationCount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.hide:
                openTargetApp();
                return true;
            case R.id.notification:
                openNotifications();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The first back press only warns; a second one within two seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (actionLocked) {
            super.onBackPressed();
            return;
        }
        actionLocked = true;
        Toast.makeText(this, getString(R.string.msg_press_back_again_to_exit), Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new ProfileImageLoader(this, 1), 2000);
    }
}
