/*
 * Shows a three-column grid menu for the stored user with two badge counts. onCreate builds a
 * PresentsMenuAdapter whose titles and icons depend on the user's profile status and whose clicks
 * go to an ActionHandler with mode 16. onResume recomputes both badge counts from static counters
 * in AppUtils, so they refresh each time the screen comes back to the front. The toolbar menu
 * offers the go-to-app item when hasTargetApp is true and a notification badge from the unread
 * count.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import helpers.IoUtils;
import handlers.ActionHandler;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.PresentsMenuAdapter;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

public class PresentsActivity extends BaseActivity
{
    public UserInfo currentUser = null;
    public AppCompatTextView menuBadge;
    /**
     * Created in onCreate, which always runs before onResume, so onResume can use it without a
     * null check.
     */
    public PresentsMenuAdapter menuAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_presents);
        ButterKnife.bind(this);

        currentUser = AppUtils.getUserInfo(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.presents));

        toolbar.setNavigationOnClickListener(new BackPressClickListener(11, this));

        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));

        menuAdapter = new PresentsMenuAdapter();
        // Both counts start at zero and are replaced in onResume.
        menuAdapter.firstBadgeCount = 0;
        menuAdapter.secondBadgeCount = 0;
        menuAdapter.activity = this;
        menuAdapter.clickListener = new ActionHandler(16, this);

        // Status 0 gets six icons, including the premium one, with the presents_menu titles. Any
        // other status gets five icons without premium and the presents_menu_disabled titles.
        // Titles and icons are assigned together inside each branch, so each branch keeps its own
        // pair of arrays.
        if (currentUser.getProfileStatus() == 0)
        {
            Integer[] menuIcons = {R.drawable.ic_present_white, R.drawable.ic_picture_white, R.drawable.ic_credits_white,
                    R.drawable.ic_premium_white, R.drawable.ic_global_white, R.drawable.ic_dynamic_white};

            menuAdapter.menuTitles = getResources().getStringArray(R.array.presents_menu);
            menuAdapter.menuIcons = menuIcons;
        }
        else
        {
            Integer[] menuIcons = {R.drawable.ic_present_white, R.drawable.ic_picture_white, R.drawable.ic_credits_white,
                    R.drawable.ic_global_white, R.drawable.ic_dynamic_white};

            menuAdapter.menuTitles = getResources().getStringArray(R.array.presents_menu_disabled);
            menuAdapter.menuIcons = menuIcons;
        }

        rvMenu.setAdapter(menuAdapter);
    }


    @Override
    public final void onResume()
    {
        super.onResume();

        // The local names do not match the fields: secondBadgeCount receives E+F and
        // firstBadgeCount receives B+C+D. For example, B=1, C=0, D=2, E=4, F=1 gives
        // firstBadgeCount 3 and secondBadgeCount 5.
        int thirdMenuItemCount = AppUtils.counterE + AppUtils.counterF;
        int secondMenuItemCount = (AppUtils.counterB + AppUtils.counterC + AppUtils.counterD);

        menuAdapter.secondBadgeCount = thirdMenuItemCount;
        menuAdapter.firstBadgeCount = secondMenuItemCount;
        // Redraws every item so the new counts show.
        menuAdapter.notifyDataSetChanged();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(R.menu.menu_main_inbox, menu);

        MenuItem m1 = menu.findItem(R.id.go_to_app);
        if (hasTargetApp())
        {
            m1.setVisible(true);
        }
        else
        {
            m1.setVisible(false);
        }

        MenuItem m = menu.findItem(R.id.action_notifications);
        View actionView = m.getActionView();
        menuBadge = actionView.findViewById(R.id.notification_badge);

        if (menuBadge != null)
        {
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0)
            {
                if (menuBadge.getVisibility() != View.GONE)
                {
                    menuBadge.setVisibility(View.GONE);
                }
            }
            else
            {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, menuBadge);
                if (menuBadge.getVisibility() != View.VISIBLE)
                {
                    menuBadge.setVisibility(View.VISIBLE);
                }
            }
        }
        // Set on the action view because a custom action view bypasses onOptionsItemSelected; this
        // screen passes mode 1.
        actionView.setOnClickListener(new MenuActionClickListener(this, m, 1));

        return true;
    }

    /*
     * Event Handling for individual menu item selected
     * Identify single menu item by it's id
     * */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.go_to_app:
                openTargetApp();
                return true;

            case R.id.action_notifications:
                openNotifications();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
