/*
 * Edits three privacy values of the stored user, for date of birth, city and street, and sends
 * them with apiManager.updatePrivacy. onCreate copies the user's three values into the fields and
 * shows their text on each row. Tapping a row opens a PopupWindow of radio buttons whose
 * RadioSelectionListener, in mode 0, writes the chosen value into the matching field. The listener
 * also updates the row label and dismisses the popup held in optionsPopup. Apply then sends the
 * three fields as they stand.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import helpers.IoUtils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.Utils;

public class PrivacySettingsActivity extends BaseActivity
{

    /**
     * Holds the popup opened last so RadioSelectionListener can dismiss it; each row tap replaces
     * it.
     */
    public PopupWindow optionsPopup;
    /**
     * These start at 1 but are overwritten from the user in onCreate, before any tap can read
     * them.
     */
    public int dobPrivacy = 1, cityPrivacy = 1, streetPrivacy = 1;

    public UserInfo currentUser = null;
    public AppCompatTextView menuBadge;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.viewPrivacyDob)
    View viewPrivacyDob;
    @BindView(R.id.viewPrivacyCity)
    View viewPrivacyCity;
    @BindView(R.id.viewPrivacyStreet)
    View viewPrivacyStreet;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_settings);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.privacy_settings));
        // The profile header is hidden on this screen.
        llProfile.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(new BackPressClickListener(12, this));

        currentUser = AppUtils.getUserInfo(this);

        // Each row label shows the stored value as text from getPrivacyText.
        dobPrivacy = currentUser.getPrivacy1();
        ((TextView) viewPrivacyDob.findViewById(R.id.tvPrivacy)).setText("" + Utils.getPrivacyText(this, dobPrivacy));

        cityPrivacy = currentUser.getPrivacy2();
        ((TextView) viewPrivacyCity.findViewById(R.id.tvPrivacy)).setText("" + Utils.getPrivacyText(this, cityPrivacy));

        streetPrivacy = currentUser.getPrivacy3();
        ((TextView) viewPrivacyStreet.findViewById(R.id.tvPrivacy)).setText("" + Utils.getPrivacyText(this, streetPrivacy));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        // This screen uses menu_main, whose ids are hide and notification rather than go_to_app
        // and action_notifications.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem m1 = menu.findItem(R.id.hide);
        if (hasTargetApp())
        {
            m1.setVisible(true);
        }
        else
        {
            m1.setVisible(false);
        }

        MenuItem m = menu.findItem(R.id.notification);
        View actionView = m.getActionView();
        // The badge follows the same rule: zero unread hides it; otherwise IoUtils.updateBadge
        // with 99 fills it and it is shown.
        menuBadge = actionView.findViewById(R.id.tv_noti_count);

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
        // The listener is attached directly because action view taps bypass onOptionsItemSelected;
        // this screen passes mode 2.
        actionView.setOnClickListener(new MenuActionClickListener(this, m, 2));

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

    @OnClick({R.id.llApply, R.id.viewPrivacyDob, R.id.viewPrivacyCity, R.id.viewPrivacyStreet})
    public void submit(View v)
    {

        switch (v.getId())
        {
            case R.id.llApply:
                // All three values are sent together even if only one was changed.
                apiManager.updatePrivacy(dobPrivacy, cityPrivacy, streetPrivacy, new ResponseHandler(this, 21));
                break;

            // All three rows share one popup layout. The tapped view is passed to the listener as
            // the anchor, which tells it which field to set.
            case R.id.viewPrivacyDob:
            case R.id.viewPrivacyCity:
            case R.id.viewPrivacyStreet:
                // inflate the layout of the popup window
                LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so the popup's size comes from the width and height
                // given to the PopupWindow below.
                View popupView = inflater.inflate(R.layout.popup_privacy_settings, null);

                RadioGroup radioGroupPrivacy = popupView.findViewById(R.id.rgPrivacy);
                radioGroupPrivacy.setOnCheckedChangeListener(new RadioSelectionListener(this, popupView, v, 0));

                // create the popup window
                int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;
                boolean focusable = true; // lets taps outside the popup also dismiss it
                // Each tap creates a new popup and stores it in optionsPopup, and the listener
                // dismisses whichever popup is stored.
                optionsPopup = new PopupWindow(popupView, width, height, focusable);

                // show the popup window below the tapped row
                int xOffsetInPx = -153;
                int yOffsetInPx = 10;
                optionsPopup.showAsDropDown(v, xOffsetInPx, yOffsetInPx);
                break;
        }
    }
}
