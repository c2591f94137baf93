/*
 * Controls one toy whose id arrives in the "toyId" intent extra. onCreate binds the toolbar and
 * vibration seek bar, attaching HushVibrateSeekBarListener and HushNavigationListener. If Lovense
 * reports the toy as not connected, connectToy starts a connection with a HushConnectListener;
 * otherwise commands 1 and 2 are sent at once. The menu builds the same hide item and notification
 * badge as the device list activity, but hasTargetApp decides whether hide is shown and the count
 * comes from getUnreadNotificationCount.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.ui.HushConnectListener;
import com.ixrotor.stringzz.ui.HushNavigationListener;
import com.ixrotor.stringzz.ui.HushVibrateSeekBarListener;
import com.ixrotor.stringzz.util.MyApplication;

import com.lovense.sdklibrary.Lovense;

public class LovenseHush221DeviceControl extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sb_vibrate)
    public SeekBar sc_vibrate;
    public AppCompatTextView notificationCountView;
    /**
     * Null when the intent has no "toyId" extra; it is passed unchanged to every Lovense call
     * below.
     */
    public String toyId;
    /**
     * Assigned only when onCreate has to start a connection.
     */
    public Lovense.OnConnectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovense_hush_device_control);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.hush221));

        sc_vibrate.setOnSeekBarChangeListener(new HushVibrateSeekBarListener(this));

        toolbar.setNavigationOnClickListener(new HushNavigationListener(this));
        toyId = getIntent().getStringExtra("toyId");
        final Lovense t = Lovense.getInstance(LovenseHush221DeviceControl.this.getApplication());
        // The shared instance is looked up again for each call below; t is used only for this
        // connection check.
        if (!t.isConnected(toyId)) {
            listener = new HushConnectListener(this);
            Lovense.getInstance(getApplication()).connectToy(toyId, listener);
        } else {
            // Commands 1 then 2 are sent only for a toy that is already connected.
            Lovense.getInstance(getApplication()).sendCommand(toyId, 1);
            Lovense.getInstance(getApplication()).sendCommand(toyId, 2);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem hideMenuitem = menu.findItem(R.id.hide);
        if (hasTargetApp()) {
            hideMenuitem.setVisible(true);
        } else {
            hideMenuitem.setVisible(false);
        }

        MenuItem item = menu.findItem(R.id.notification);

        View notifCount = item.getActionView();

        notificationCountView = (AppCompatTextView) notifCount
                .findViewById(R.id.tv_noti_count);

        if (notificationCountView != null) {
            // The unread count is read twice, once to test for zero and once to display it capped
            // at 99; e.g. 5 shows "5" and 120 shows "99".
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                if (notificationCountView.getVisibility() != View.GONE) {
                    notificationCountView.setVisibility(View.GONE);
                }
            } else {
                notificationCountView.setText(String.valueOf(Math.min(
                        MyApplication.getAppInstance().getUnreadNotificationCount(), 99)));
                if (notificationCountView.getVisibility() != View.VISIBLE) {
                    notificationCountView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Tapping the badge runs the same path as selecting the notification item.
        notifCount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {


            case R.id.hide:

                // Unlike the device list activity, hide is called here with a null argument.
                hide(null);

                return true;

            case R.id.notification:
                openNotifications();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
