/*
 * Shows the signed-in user's account screen. Each onResume reloads the user through AppUtils and
 * posts a ScreenUpdateRunnable with code 6. Two tabs switch between a personal panel and a payment
 * panel. An edit icon and a photos button each open a screen for a result, and logout first asks
 * for confirmation in an alert dialog driven by an ActionDispatcher. When editing returns
 * RESULT_OK the screen reloads and redraws; after the photos screen, the profile is requested
 * again through a MyAccountCallback. The toolbar menu works as on the other screens: a
 * notification badge and an optional target-app item.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import helpers.IoUtils;

public class MyAccountActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Reloaded in onResume and after an edit succeeds.
     */
    public UserInfo currentUser;

    /**
     * Set in onCreateOptionsMenu from the notification item's action view. It stays null if that
     * view has no tv_noti_count.
     */
    public AppCompatTextView notificationBadge;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.iv_profile)
    CircleImageView ivProfile;
    @BindView(R.id.iv_edit_profile)
    AppCompatImageView ivEditProfile;
    @BindView(R.id.tv_name)
    TextView tvUsername;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_feel)
    TextView tvFeel;
    @BindView(R.id.tv_photos)
    AppCompatTextView tvPhotos;
    @BindView(R.id.tv_personal_info)
    TextView tvPersonalInfo;
    @BindView(R.id.tv_payment_info)
    TextView tvPaymentInfo;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_payment_info)
    LinearLayout llPaymentInfo;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_dob)
    TextView tvDob;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.tv_city_post_code)
    TextView tvCityPostCode;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_place_residence)
    TextView tvPlaceResidence;
    @BindView(R.id.tv_about_me)
    TextView tvAboutMe;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.my_account));
        // onCreate fills no user data. onResume, which always follows onCreate, loads and draws
        // it.
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(23, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem itemShowTarget = menu.findItem(R.id.hide);
        if (hasTargetApp()) {
            itemShowTarget.setVisible(true);
        } else {
            itemShowTarget.setVisible(false);
        }

        MenuItem itemShowNotification = menu.findItem(R.id.notification);
        View menuItemView = itemShowNotification.getActionView();

        notificationBadge = menuItemView.findViewById(R.id.tv_noti_count);
        if (notificationBadge != null) {
            // With no unread notifications the badge is hidden; otherwise its count is updated and
            // it is shown.
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                if (notificationBadge.getVisibility() != View.GONE) {
                    notificationBadge.setVisibility(View.GONE);
                }
            } else {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, notificationBadge);
                if (notificationBadge.getVisibility() != View.VISIBLE) {
                    notificationBadge.setVisibility(View.VISIBLE);
                }
            }
        }

        // A custom action view does not trigger onOptionsItemSelected, so its clicks are wired
        // here.
        menuItemView.setOnClickListener(new MenuActionClickListener(this, itemShowNotification, 19));

        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.notification) {
            openNotifications();
            return true;
        } else if (id == R.id.hide) {
            openTargetApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_payment_info, R.id.tv_personal_info, R.id.tv_logout, R.id.iv_edit_profile, R.id.tv_photos})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_info:
                // Both tabs go through selectTab, which restyles both tabs before marking one.
                selectTab(tvPersonalInfo, llPersonalInfo);
                break;
            case R.id.tv_payment_info:
                selectTab(tvPaymentInfo, llPaymentInfo);
                break;
            case R.id.iv_edit_profile:
                Intent intent = new Intent(MyAccountActivity.this, UpdateProfileActivity.class);
                // The "from" extra tells UpdateProfileActivity that it was opened from this
                // screen.
                intent.putExtra("from", "MyAccountActivity");
                // Request code 56748 is checked in onActivityResult to pick this case.
                startActivityForResult(intent, 56748);
                break;
            case R.id.tv_logout:
                // Logout happens only if the user confirms. The dialog's choice goes to
                // ActionDispatcher with code 10.
                AppUtils.showAlertDialog(this, 0, getString(R.string.important),
                        getString(R.string.are_you_logout), getString(R.string.lbl_ok), getString(R.string.no), new ActionDispatcher(10, this));
                break;
            case R.id.tv_photos:
                Intent intentPhotos = new Intent(MyAccountActivity.this, UserPhotosActivity.class);
                // Request code 741 refetches the profile whatever result the photos screen
                // returns.
                startActivityForResult(intentPhotos, 741);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 56748) {
            // -1 is the value of Activity.RESULT_OK. A cancelled edit leaves currentUser as it
            // was.
            if (resultCode == -1) {
                currentUser = AppUtils.getUserInfo(this);
                // onResume runs after this callback and repeats the same reload and redraw.
                runOnUiThread(new ScreenUpdateRunnable(this, 6));
            }
        } else if (requestCode == 741) {
            apiManager.getProfile(new MyAccountCallback(this, 1));
        }
    }

    /**
     * Both tabs are first reset to the unselected look, so exactly one ends up selected. The panel
     * is chosen by comparing identity with llPersonalInfo, so any other layout shows the payment
     * panel.
     */
    public final void selectTab(TextView selectedTab, LinearLayout mLl) {
        tvPaymentInfo.setBackgroundResource(R.drawable.bg_tab_unselected);
        tvPersonalInfo.setBackgroundResource(R.drawable.bg_tab_unselected);
        tvPaymentInfo.setTextColor(ContextCompat.getColor(this, R.color.tab_text_unselected));
        tvPersonalInfo.setTextColor(ContextCompat.getColor(this, R.color.tab_text_unselected));
        selectedTab.setBackgroundResource(R.drawable.bg_tab_selected);
        selectedTab.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
        if (mLl == llPersonalInfo) {
            llPersonalInfo.setVisibility(View.VISIBLE);
            llPaymentInfo.setVisibility(View.GONE);
        } else {
            llPersonalInfo.setVisibility(View.GONE);
            llPaymentInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes saved by other screens while this one was
        // paused.
        currentUser = AppUtils.getUserInfo(this);
        runOnUiThread(new ScreenUpdateRunnable(this, 6));
    }
}
