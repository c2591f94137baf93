/*
 * Scans for Lovense toys over Bluetooth, lists the results and connects to the one the user picks.
 * onCreate sets up the list adapter and asks the Lovense SDK for known toys, then
 * checkPermissionsAndScan makes sure the Bluetooth permissions are granted before startScan clears
 * the list and starts a search. Permission answers come back through onRequestPermissionsResult,
 * which either restarts the check or shows a settings dialog. connectToy starts a connection, and
 * DeviceEvent messages from EventBus refresh the list. The toolbar menu shows an optional open-app
 * item and a notification badge.
 */
package com.ixrotor.stringzz.activity.lovense;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.DeviceEvent;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.MyApplication;
import com.lovense.sdklibrary.Lovense;
import com.lovense.sdklibrary.LovenseToy;

import dialogs.ActionHandler;
import dialogs.DialogBuilder;
import dialogs.DialogParams;

import java.util.ArrayList;

import app.dispatch.ClickHandler;

import listeners.ViewClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toys.PermissionDialogListener;
import toys.ToyConnectCallback;
import toys.ToyListCallback;
import toys.ToySearchCallback;

import helpers.IoUtils;

public class AddLovenseDeviceActivity extends BaseActivity {

    @BindView(R.id.rv_scan_devices)
    RecyclerView rvScanDevices;

    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The unread notification count is compared with this value; a count of zero hides the badge.
     */
    public static final int DEFAULT_VALUE = 0;
    public AppCompatTextView badgeView;
    /**
     * Holds the most recently shown permission dialog; each of its buttons is handled by a
     * PermissionDialogListener given this activity and its own action code.
     */
    public ActionHandler dialog;
    /**
     * Shared with connectToy and the EventBus handler, which redraw the list through it.
     */
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lovense_device);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getString(R.string.connect_device));
        toolbar.setNavigationOnClickListener(new ViewClickListener(13, this));

        AddLovenseDeviceActivity listener = this;
        adapter = new MultiTypeAdapter(5);

        // This known-toy request gets no reference to the activity, and it is made before
        // adapter.items is created on the next line.
        Lovense.getInstance(MyApplication.getAppInstance()).listToys(new ToyListCallback(1));
        adapter.items = new ArrayList<>();
        // The adapter gets this activity both as its context and as its listener.
        adapter.activity = this;
        adapter.listener = listener;

        rvScanDevices.setLayoutManager(new GridLayoutManager(this, 1));
        rvScanDevices.setAdapter(adapter);
        // Scanning starts straight away, or waits for the permission dialog or the system prompt.
        checkPermissionsAndScan();

    }

    public final void startScan() {
        // Old results are cleared and redrawn before each search, so toys found by an earlier scan
        // do not stay in the list.
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        Lovense.getInstance(getApplication()).searchToys(new ToySearchCallback(this));
    }

    public final void checkPermissionsAndScan() {
        // From API 31, Bluetooth scan and connect are runtime permissions; on older versions the
        // scan starts without any check here.
        if (Build.VERSION.SDK_INT >= 31) {
            boolean isDenied = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED;
            if (isDenied) {
                // If the system says a rationale should be shown, a dialog that cannot be
                // dismissed asks the user to open settings (action codes 0 and 1). Otherwise both
                // permissions are requested together with request code 6543.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT)) {

                    DialogBuilder builder = new DialogBuilder(this);
                    builder.setTitle(this.getString(R.string.dialog_permission_title));
                    DialogParams params = builder.params;
                    params.message = this.getString(R.string.dialog_permission_bluetooth_connect_message);
                    params.positiveText = this.getString(R.string.go_to_settings);
                    params.positiveListener = new PermissionDialogListener(this, 0);
                    params.negativeText = this.getString(R.string.app_cancel);
                    params.negativeListener = new PermissionDialogListener(this, 1);
                    params.cancelable = false;
                    this.dialog = builder.create();
                    this.dialog.show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                            , 6543);
                }
            } else {
                startScan();
            }
        } else {
            startScan();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6543 is handled. When every result is granted, the check runs again
        // and now starts the scan. A partial denial does nothing.
        if (requestCode == 6543) {
            if (grantResults.length > 0) {
                boolean isGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                    }
                }
                if (isGranted) {
                    checkPermissionsAndScan();
                }
            } else {
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle(this.getString(R.string.dialog_permission_title));
                DialogParams params = builder.params;
                params.message = this.getString(R.string.dialog_permission_bluetooth_connect_message);
                params.positiveText = this.getString(R.string.go_to_settings);
                params.positiveListener = new PermissionDialogListener(this, 2);
                params.negativeText = this.getString(R.string.app_cancel);
                params.negativeListener = new PermissionDialogListener(this, 3);
                params.cancelable = false;
                this.dialog = builder.create();
                this.dialog.show();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem openAppItem = menu.findItem(R.id.menu_target);

        // The open-app item appears only when hasTargetApp reports the target app is present.
        if (this.hasTargetApp()) {
            openAppItem.setVisible(true);
        } else {
            openAppItem.setVisible(false);
        }


        MenuItem menuItem = menu.findItem(R.id.menu_badge);
        View view = menuItem.getActionView();
        this.badgeView = view.findViewById(R.id.tv_badgenumber);

        // Visibility is changed only when it differs from the current state. A count of zero hides
        // the badge; any other count is drawn through IoUtils.updateBadge with 99.
        if (this.badgeView != null) {
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == DEFAULT_VALUE) {
                if (this.badgeView.getVisibility() != View.GONE) {
                    this.badgeView.setVisibility(View.GONE);
                }
            } else {
                AppCompatTextView badge = this.badgeView;
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, badge);
                if (this.badgeView.getVisibility() != View.VISIBLE) {
                    this.badgeView.setVisibility(View.VISIBLE);
                }
            }
        }

        // The badge item uses a custom action view, which does not deliver taps to
        // onOptionsItemSelected, so the view gets its own click handler.
        view.setOnClickListener(new ClickHandler(this, 3, menuItem));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_target:
                openTargetApp();
                return true;
            case R.id.menu_badge:
                openNotifications();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Static, and given the activity explicitly. A disabled Bluetooth adapter only shows a toast,
     * with no progress dialog or connection attempt.
     */
    public static void connectToy(AddLovenseDeviceActivity addLovenseDeviceActivity, final LovenseToy device) {

        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toast.makeText(addLovenseDeviceActivity.context, addLovenseDeviceActivity.getString(R.string.connect_device_permission), Toast.LENGTH_SHORT).show();
            return;
        }

        ProgressHUD loadingDialog = null;
        // The progress dialog is handed to ToyConnectCallback together with the toy, so that
        // callback handles the dialog after a connection attempt.
        loadingDialog = addLovenseDeviceActivity.showPD(null);

        //Starting to connect the device
        if (!Lovense.getInstance(MyApplication.getAppInstance()).isConnected(device.getToyId())) {

            Lovense.getInstance(addLovenseDeviceActivity.getApplication()).connectToy(device.getToyId(),
                    new ToyConnectCallback(addLovenseDeviceActivity, loadingDialog, device));

        } else {
            addLovenseDeviceActivity.dismissPD(loadingDialog);
            addLovenseDeviceActivity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the adapter of a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
