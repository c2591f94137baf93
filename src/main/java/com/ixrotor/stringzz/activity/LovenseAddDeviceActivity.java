/*
 * Lists nearby devices found by a scan and starts new scans from the add button. onCreate fetches
 * the instance from f.j.a.b.a(getApplication()), starts f.j.a.e_2 only while a network is
 * connected, then wires the toolbar and binds the adapter to the devices list. submit clears that
 * list, checks permissions and passes a ToySearchListener to the scanner; addDeviceIfAbsent adds
 * each new device to the same list. The adapter reads the list directly, so every change to it
 * must be followed by notifyDataSetChanged. The menu shows a hide item and a notification badge.
 */
package com.ixrotor.stringzz.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.LoveSenseToyAdapter;
import com.ixrotor.stringzz.ui.AddDeviceNavigationListener;
import com.ixrotor.stringzz.ui.BaseActivity;
import com.ixrotor.stringzz.ui.ToySearchListener;
import com.ixrotor.stringzz.util.MyApplication;

import f.j.a.c_2;
import f.j.a.f.g_2;
import f.j.a.f.h_2;
import f.j.a.f.i_2;
import f.j.a.g.j_2;
import f.n.a.a.f_2;

import java.util.ArrayList;
import java.util.List;

public class LovenseAddDeviceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_scan_devices)
    public RecyclerView rvScanDevices;
    /**
     * Created in onCreate, so addDeviceIfAbsent may only run after onCreate has completed.
     */
    public LoveSenseToyAdapter adapter;
    /**
     * The same list object is handed to the adapter in onCreate, so additions and clears here show
     * up in the grid once the adapter is notified.
     */
    public List<c_2> devices = new ArrayList();
    public AppCompatTextView notificationCountView;

    /**
     * Keeps at most one entry per non-empty value of field a; e.g. with "X" already listed, a
     * second "X" is ignored and "Y" is appended. A device whose a is null or empty never matches
     * an entry, so it is always appended.
     */
    public static void addDeviceIfAbsent(LovenseAddDeviceActivity activity, c_2 device) {

        // A null device leaves the list and adapter untouched.
        if (device == null) {
            return;
        }
        boolean exist = false;
        for (c_2 cToyDevice : activity.devices) {
            if (!TextUtils.isEmpty(cToyDevice.a) && cToyDevice.a.equals(device.a)) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            activity.devices.add(device);
            // Only an actual insertion refreshes the view, so duplicates cost no redraw.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovense_add_device);
        ButterKnife.bind(this);
        f.j.a.b lovense = f.j.a.b.a(getApplication());
        // The connectivity check below uses the Context held in the instance's field b, not this
        // activity.
        Context context = lovense.b;
        f.j.a.a callback = new f.j.a.a(lovense);
        // The SDK thread is only started while some network is connected
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as connected if any network reports CONNECTED; a null manager or a null network
        // array leaves it false.
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        if (connected) {
            new f.j.a.e_2("YOUR_DEVELOPER_TOKEN", context, callback).start();
        } else {
            // With no network the thread is not started and the callback is invoked at once with
            // false and an empty string.
            callback.a(false, "");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().d(true);
        setTitle(getString(R.string.submissive_my_devices));
        toolbar.setNavigationOnClickListener(new AddDeviceNavigationListener(this));
        adapter = new LoveSenseToyAdapter(this, devices);
        // A grid with a span count of 1 lays the devices out as a single column.
        rvScanDevices.setLayoutManager(new GridLayoutManager(this, 1));
        rvScanDevices.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem hideMenuitem = menu.findItem(R.id.hide);
        // canHide alone decides whether the hide entry appears.
        if (canHide()) {
            hideMenuitem.setVisible(true);
        } else {
            hideMenuitem.setVisible(false);
        }

        MenuItem item = menu.findItem(R.id.notification);

        View notifCount = item.getActionView();

        notificationCountView = (AppCompatTextView) notifCount
                .findViewById(R.id.tv_noti_count);

        // The badge is hidden at zero and capped at 99 otherwise; e.g. 150 unread shows "99".
        if (notificationCountView != null) {
            if (MyApplication.appData.notificationCount == 0) {
                if (notificationCountView.getVisibility() != View.GONE) {
                    notificationCountView.setVisibility(View.GONE);
                }
            } else {
                notificationCountView.setText(String.valueOf(Math.min(
                        MyApplication.appData.notificationCount, 99)));
                if (notificationCountView.getVisibility() != View.VISIBLE) {
                    notificationCountView.setVisibility(View.VISIBLE);
                }
            }
        }

        // The custom action view takes the tap itself, so it is forwarded to onOptionsItemSelected
        // to reach the notification case.
        notifCount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });

        return true;
    }

    /**
     * Start scan devices
     *
     * @param view view
     */
    @OnClick(R.id.fab_add)
    public void submit(View view) {
        int id = view.getId();
        if (id == R.id.fab_add) {
            // Scanning starts only if both permissions are granted; one missing permission sends
            // the flow to the request below.
            final String[] PERMISSION_ARRAY = {Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_COARSE_LOCATION};//添加需要的权限 启动扫描时要判断
            boolean hasAllPermission = true;
            for (String permission : PERMISSION_ARRAY) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermission = false;
                    break;
                }
            }

            if (hasAllPermission) {
                // The previous scan's results are dropped before a new scan begins, so the list
                // holds only devices found this time.
                devices.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(this, "start scan！", Toast.LENGTH_SHORT).show();
                f.j.a.b lovense = f.j.a.b.a(getApplication());
                ToySearchListener searchListener = new ToySearchListener(this);
                j_2 listener = searchListener;
                i_2 manager = lovense.a;
                boolean ready = lovense.c;
                // Failures are shown as toasts carrying the SDK's error code
                f.j.a.g.a error;
                // Checks the same permissions again against the Context in manager.b on API 23 and
                // above; a failure there yields error code "4".
                if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(manager.b, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(manager.b, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED)) {
                    error = new f.j.a.g.a("4");
                } else {
                    // If the instance's flag c is false, no scan is tried and code "99" is shown.
                    if (ready) {
                        g_2 scanner = manager.c;
                        // The listener is stored on the scanner before anything else, so the cast
                        // at the toast below always finds a ToySearchListener.
                        scanner.d = listener;
                        f_2 bleManager = scanner.a_5.i;
                        f.j.a.g.a scanError;
                        // If scanner.a_5.i is null, code "7" is shown; if its c() returns false,
                        // code "8" is shown.
                        if (bleManager == null) {
                            scanError = new f.j.a.g.a("7");
                        } else {
                            if (bleManager.c()) {
                                // Posts h_2 on scanner.a_5.a_5, delayed by scanner.c milliseconds,
                                // sets scanner.b, then calls a() on the current i if it is still
                                // non-null.
                                scanner.a_5.a_5.postDelayed(new h_2(scanner), scanner.c);
                                scanner.b = true;
                                f_2 currentBleManager = scanner.a_5.i;
                                if (currentBleManager != null) {
                                    currentBleManager.a();
                                }
                                // On this path the only feedback is the "start scan" toast shown
                                // earlier.
                                return;
                            }
                            listener = scanner.d;
                            scanError = new f.j.a.g.a("8");
                        }
                        Toast.makeText(((ToySearchListener) listener).activity, scanError.a, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    error = new f.j.a.g.a("99");
                }
                Toast.makeText(searchListener.activity, error.a, Toast.LENGTH_SHORT).show();
            } else {
                // Request code 1 is used; the scan is not started here, so the user has to tap
                // again after granting.
                ActivityCompat.requestPermissions(this, PERMISSION_ARRAY, 1);// needs ACCESS_COARSE_LOCATION and BLUETOOTH
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, this activity is passed to b() on the object returned by
        // n.b.a.c_2.a().
        n.b.a.c_2.a().b(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the hide and notification items are handled here; every other item, including
        // toolbar home, goes to the base class.
        switch (id) {


            case R.id.hide:

                hide();

                return true;

            case R.id.notification:
                openNotifications();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
