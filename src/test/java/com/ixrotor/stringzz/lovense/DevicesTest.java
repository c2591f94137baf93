/*
 * Tests the toy flow across both users: the submissive's screens find a toy in the toy library's
 * nearby list and save it to the app's local database, then request control for her connected
 * dominant, who accepts and drives it from the control screen. setUp connects the pair through a
 * proposal row with state 1, puts one toy in the nearby list and turns Bluetooth on with scan and
 * connect granted, so each test starts with a single scannable toy. The tests switch sides with
 * signIn, fetch the activity a click started with next, and reach list rows with row, while
 * waitUntil polls for backend replies. The other two tests check a second connect tap and the
 * permissions the scan asks for.
 */
package com.ixrotor.stringzz.lovense;

import static com.ixrotor.stringzz.TestSupport.next;
import static com.ixrotor.stringzz.TestSupport.row;
import static com.ixrotor.stringzz.TestSupport.signIn;
import static com.ixrotor.stringzz.TestSupport.user;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.ControlDeviceActivity;
import com.ixrotor.stringzz.activity.OperateDevicesActivity;
import com.ixrotor.stringzz.activity.SubmissiveWithDevicesToControlActivity;
import com.ixrotor.stringzz.activity.lovense.AddLovenseDeviceActivity;
import com.ixrotor.stringzz.activity.lovense.LovenseDeviceDetailsActivity;
import com.ixrotor.stringzz.activity.lovense.MyDevicesActivity;
import com.ixrotor.stringzz.activity.lovense.PassControlActivity;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.lovense.sdklibrary.Lovense;
import com.lovense.sdklibrary.LovenseToy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ClickDebounceListener;
import backend.AccountRoutes;
import backend.Backend;

/**
 * A submissive's toy on the backend and toy stand-ins: she saves it from a search and passes its
 * control to her connected dominant, who accepts, vibrates it and gives the control up.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Token of the toy's owner, the submissive.
     */
    private String ownerToken;
    /**
     * Token of the dominant that control is passed to.
     */
    private String controllerToken;
    /**
     * Toy id made unique per run from the clock suffix.
     */
    private String toyId;
    /**
     * The toy library's shared instance; the tests read nearbyToys, isConnected and lastCommands
     * from it.
     */
    private Lovense lovense;

    @Before
    public void setUp() throws Exception {
        // clickReady is static and shared across tests, so it is opened first; otherwise a click
        // debounced in an earlier test could swallow this test's first click.
        ClickDebounceListener.clickReady = true;
        Backend.start();
        long n = System.nanoTime() % 100000000L;
        ownerToken = AccountRoutes.signUp(2, 1, "Sub", "+3167" + n);
        controllerToken = AccountRoutes.signUp(1, 0, "Domina", "+3168" + n);
        // Registration gives every user a birthdate, which the profile headers read.
        Backend.store.userByToken(ownerToken).addProperty("birthdate", "1995-03-14");
        // A proposal row from the dominant to the submissive with state 1 connects the pair
        // without going through the proposal screens; is_exclusive 0 keeps it non-exclusive.
        JsonObject connection = new JsonObject();
        connection.addProperty("from_user_id", Backend.store.userByToken(controllerToken).get("id").getAsInt());
        connection.addProperty("to_user_id", Backend.store.userByToken(ownerToken).get("id").getAsInt());
        connection.addProperty("is_exclusive", 0);
        connection.addProperty("state", 1);
        Backend.store.insert("proposals", connection);
        // The feels the dashboard keeps on start, read by the user rows.
        PreferenceUtils.saveStringToPreferences(MyApplication.getAppInstance(), "feels",
                new Gson().toJson(MyApplication.getAppInstance().getAPI().getFeels().execute().body().getListFeels()));
        // For example suffix 56789012 gives the id C4:4F:56789012.
        toyId = "C4:4F:" + n;
        lovense = Lovense.getInstance(MyApplication.getAppInstance());
        // The instance outlives a single test, so its nearby list is cleared before this test's
        // one toy is added.
        lovense.nearbyToys.clear();
        lovense.nearbyToys.add(new LovenseToy(toyId, "Hush", "hush", 80));
        // With Bluetooth on and scan and connect granted, the add screen scans without asking for
        // anything first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(MyApplication.getAppInstance()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void savedToyIsPassedAcceptedVibratedAndGivenUp() {
        signIn(ownerToken);
        // Kept as a controller so the list can be paused and resumed later to make it reload.
        ActivityController<MyDevicesActivity> devices = Robolectric.buildActivity(MyDevicesActivity.class).setup();
        MyDevicesActivity mine = devices.get();
        mine.tvAddDevice.performClick();
        AddLovenseDeviceActivity add = (AddLovenseDeviceActivity) next(mine);
        RecyclerView scan = add.findViewById(R.id.rv_scan_devices);
        // The one row is the toy setUp put in the nearby list.
        waitUntil(() -> add.adapter.getItemCount() == 1);
        row(scan, 0).findViewById(R.id.tv_connect).performClick();
        // Connecting saves the toy locally, which the wait checks in the database itself.
        waitUntil(() -> MyApplication.getAppInstance().getDatabaseHelper().isToyExistsByToyID(toyId));
        assertEquals(add.getString(R.string.toy_saved), ((TextView) row(scan, 0).findViewById(R.id.tv_device_status)).getText().toString());

        // Pausing and resuming makes the devices list load again, now with the saved toy.
        devices.pause().resume();
        waitUntil(() -> mine.adapter.getItemCount() == 1);
        row(mine.rvDevices, 0).performClick();
        LovenseDeviceDetailsActivity details = (LovenseDeviceDetailsActivity) next(mine);
        details.tvPassControl.performClick();
        PassControlActivity pass = (PassControlActivity) next(details);
        // The one user offered is the dominant connected in setUp.
        waitUntil(() -> pass.adapter.getItemCount() == 1);
        row(pass.rvUsers, 0).findViewById(R.id.tv_control_request).performClick();
        // Once the request is sent, the dominant drops out of the list.
        waitUntil(() -> pass.adapter.getItemCount() == 0);

        signIn(controllerToken);
        ActivityController<OperateDevicesActivity> operating = Robolectric.buildActivity(OperateDevicesActivity.class).setup();
        OperateDevicesActivity operate = operating.get();
        // The owner's control request waits in the dominant's requests list.
        waitUntil(() -> operate.requestsAdapter.getItemCount() == 1);
        row(operate.rvRequests, 0).findViewById(R.id.tv_accept).performClick();
        waitUntil(() -> operate.requestsAdapter.getItemCount() == 0);
        signIn(ownerToken);
        // Rebuilt as the owner from the details screen's intent, so it loads the toy's state after
        // the acceptance and lists one entry.
        LovenseDeviceDetailsActivity controlled = Robolectric.buildActivity(LovenseDeviceDetailsActivity.class, details.getIntent()).setup().get();
        waitUntil(() -> controlled.adapter.getItemCount() == 1);
        signIn(controllerToken);
        // Resuming reloads the connected list, which now holds the owner.
        operating.pause().resume();
        waitUntil(() -> operate.adapter.getItemCount() == 1);
        row(operate.rvConnected, 0).performClick();
        SubmissiveWithDevicesToControlActivity toys = (SubmissiveWithDevicesToControlActivity) next(operate);
        waitUntil(() -> toys.deviceAdapter.getItemCount() == 1);
        row(toys.findViewById(R.id.rv_devices_to_control), 0).performClick();
        ControlDeviceActivity control = (ControlDeviceActivity) next(toys);
        // Each right key press is expected to raise the vibrate level by one, so five presses
        // leave Vibrate:5; as the last command sent to the toy.
        for (int i = 0; i < 5; i++) {
            control.sbVibrate.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals("Vibrate:5;", lovense.lastCommands.get(toyId));

        control.tvGiveUp.performClick();
        waitUntil(control::isFinishing);
        // The control screen's result code and data are handed to the toys screen by hand.
        shadowOf(toys).receiveResult(control.getIntent(), shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        // The toy leaves the list straight from that result, before any reload.
        assertEquals(0, toys.deviceAdapter.getItemCount());
        // onResume is called directly to reload; once selectedDevice is set the list must still be
        // empty, so the backend no longer offers the toy.
        toys.onResume();
        waitUntil(() -> toys.selectedDevice != null);
        assertEquals(0, toys.deviceAdapter.getItemCount());
    }

    @Test
    public void aToyTappedAgainOnceConnectedLeavesNoWaitDialog() {
        signIn(ownerToken);
        AddLovenseDeviceActivity add = Robolectric.buildActivity(AddLovenseDeviceActivity.class).setup().get();
        RecyclerView scan = add.findViewById(R.id.rv_scan_devices);
        waitUntil(() -> add.adapter.getItemCount() == 1);
        // The first tap connects the toy, which the library then reports as connected.
        row(scan, 0).findViewById(R.id.tv_connect).performClick();
        waitUntil(() -> lovense.isConnected(toyId));
        // Reopens the debounce so the second tap on the same row is delivered.
        ClickDebounceListener.clickReady = true;
        row(scan, 0).findViewById(R.id.tv_connect).performClick();
        // The dialog the taps showed must not be left open once the toy is connected.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theScanAsksOnlyForPermissionsTheManifestDeclares() throws Exception {
        // Denying scan and connect makes the add screen request permissions on creation, which
        // this test inspects.
        shadowOf(MyApplication.getAppInstance()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        signIn(ownerToken);
        AddLovenseDeviceActivity add = Robolectric.buildActivity(AddLovenseDeviceActivity.class).setup().get();

        String[] asked = shadowOf(add).getLastRequestedPermission().requestedPermissions;
        // GET_PERMISSIONS fills requestedPermissions from the manifest, the list the asked
        // permissions are checked against.
        String[] declared = add.getPackageManager().getPackageInfo(add.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).containsAll(Arrays.asList(asked)));
    }
}
