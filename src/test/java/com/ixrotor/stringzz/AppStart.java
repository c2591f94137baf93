package com.ixrotor.stringzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.service.LocationUpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import backend.AccountRoutes;
import backend.Backend;

/**
 * The start command (README.md): starts the backend stand-in, then the manifest's launcher activity
 * and the screens it opens; prints the visible texts of the screen that shows and saves it as
 * target/screen.png. Run by `mvn -B -ntp -Pstart test`, not by the test run. With -Dsteps="step; step; ..."
 * it then does each step on the screen that shows (its popup or dialog first) and follows the screens it opens:
 * "click ID", "back", "menu ID" (the toolbar's menu item), "row LIST N [ID]" (the Nth row of a list, or the view ID in
 * it), "type ID TEXT", "code" (types the newest code of the stand-in's log into etCode1 to etCode6),
 * "user NUMBER [TYPE]" (the stand-in registers a user of that type, 1 dominant female by default, 2 submissive
 * male, with that mobile number and a filled-in profile), and "allow", "deny", "pick FILE", "item N", "select ID N",
 * "seek ID N", "page ID N", "relaunch", "bluetooth on", "location LAT LNG", "date ID Y M D" as the README tells them.
 * The host is a phone with Google Play services (PlayServices, LocationSettings, FusedLocation below).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppStart.PlayServices.class, AppStart.FusedLocation.class, AppStart.LocationSettings.class})
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        ShadowEnvironment.addExternalDir("storage"); // a device's shared storage, which the pickers' screens check
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        shown.push(TestSupport.open(launch));
        Activity screen = settle();
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            if (words[0].equals("user")) {
                int type = words.length > 2 ? Integer.parseInt(words[2]) : 1;
                AccountRoutes.signUp(type, type == 2 ? 1 : 0, "User " + words[1], words[1]);
                JsonObject user = Backend.store.userByMobile(words[1]);
                user.addProperty("feel", "1");
                user.addProperty("birthdate", "1990-04-17");
                user.addProperty("hide_val", "0");
                JsonObject answers = new JsonObject();
                answers.addProperty("1", 7);
                user.add("_answers", answers);
            } else if (words[0].equals("code")) {
                List<String> log = Backend.log();
                String line = log.stream().filter(l -> l.startsWith("code for ")).reduce((a, b) -> b).orElseThrow();
                String code = line.substring(line.length() - 6);
                for (int i = 0; i < 6; i++) {
                    ((EditText) view(screen, "etCode" + (i + 1))).setText(code.substring(i, i + 1));
                }
            } else if (words[0].equals("row")) {
                String[] where = words[2].split(" ");
                View row = TestSupport.row((RecyclerView) view(screen, words[1]), Integer.parseInt(where[0]));
                (where.length > 1 ? row.findViewById(screen.getResources().getIdentifier(where[1], "id", screen.getPackageName())) : row).performClick();
            } else if (words[0].equals("back") && away) {
                away = false;
                shown.peek().restart().resume();
            } else if (words[0].equals("back")) {
                screen.onBackPressed();
            } else if (words[0].equals("menu")) {
                shadowOf(screen).clickMenuItem(screen.getResources().getIdentifier(words[1], "id", screen.getPackageName()));
            } else if (words[0].equals("type")) {
                ((EditText) view(screen, words[1])).setText(words.length > 2 ? words[2] : "");
            } else if ((words[0].equals("allow") || words[0].equals("deny")) && Arrays.asList(null, answered).contains(shadowOf(screen).getLastRequestedPermission())) {
                System.out.println("  no permission was asked");
            } else if (words[0].equals("allow") || words[0].equals("deny")) {
                ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
                answered = request;
                int[] results = new int[request.requestedPermissions.length];
                if (words[0].equals("allow")) {
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                } else {
                    shadowOf(app).denyPermissions(request.requestedPermissions);
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    // Once refused, the screen may explain itself before it asks again.
                    for (String permission : request.requestedPermissions) {
                        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
                    }
                }
                shown.peek().pause();
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                shown.peek().resume();
            } else if (words[0].equals("pick")) {
                shown.peek().pause();
                shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(words[1]).getAbsoluteFile())));
                shown.peek().resume();
            } else if (words[0].equals("item")) {
                Dialog dialog = dialog(screen);
                ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
                list.performItemClick(null, Integer.parseInt(words[1]), list.getItemIdAtPosition(Integer.parseInt(words[1])));
            } else if (words[0].equals("select")) {
                ((AdapterView<?>) view(screen, words[1])).setSelection(Integer.parseInt(words[2]));
            } else if (words[0].equals("seek")) {
                View bar = view(screen, words[1]);
                if (bar instanceof Slider) {
                    ((Slider) bar).setValue(Float.parseFloat(words[2]));
                } else {
                    ReflectionHelpers.callInstanceMethod(bar, "onStartTrackingTouch");
                    if (bar instanceof RatingBar) {
                        ((RatingBar) bar).setRating(Float.parseFloat(words[2]));
                    } else {
                        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal", ClassParameter.from(int.class, Integer.parseInt(words[2])),
                                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
                    }
                    ReflectionHelpers.callInstanceMethod(bar, "onStopTrackingTouch");
                }
            } else if (words[0].equals("page")) {
                pager = (ViewPager) view(screen, words[1]);
                pager.setCurrentItem(Integer.parseInt(words[2]), false);
            } else if (words[0].equals("relaunch")) {
                (away ? shown.pop() : shown.pop().pause().stop()).destroy();
                away = false;
                while (!shown.isEmpty()) {
                    shown.pop().destroy();
                }
                shown.push(TestSupport.open(launch));
            } else if (words[0].equals("bluetooth")) {
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(words[1].equals("on"));
            } else if (words[0].equals("location")) {
                if (LocationSettings.asked != null) {
                    LocationSettings.asked.setResult(null);
                    LocationSettings.asked = null;
                    shadowOf(Looper.getMainLooper()).idle();
                }
                services();
                Location fix = new Location("fused");
                fix.setLatitude(Double.parseDouble(words[1]));
                fix.setLongitude(Double.parseDouble(words[2]));
                for (LocationCallback callback : new ArrayList<>(FusedLocation.callbacks)) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                }
                if (FusedLocation.callbacks.isEmpty()) {
                    System.out.println("  no location updates were asked for");
                }
            } else if (words[0].equals("date")) {
                view(screen, words[1]).performClick();
                String[] day = words[2].split(" ");
                DatePickerDialog dates = (DatePickerDialog) dialog(screen);
                dates.updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else {
                view(screen, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0).performClick();
            }
            screen = settle();
            System.out.println("  " + screen.getClass().getSimpleName());
        }

        Dialog dialog = dialog(screen);
        View top = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        if (top != screen.getWindow().getDecorView()) {
            System.out.println("Dialog:");
            printTexts(top);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The screens shown, the one in front first: it is resumed, those below are stopped. */
    private static final Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
    /** How each screen was started by the one below it (a request code of -1 asks no result). */
    private static final Map<Activity, ShadowActivity.IntentForResult> startedBy = new HashMap<>();
    /** The last picker (an intent that names no screen) started for a result, answered by "pick". */
    private static ShadowActivity.IntentForResult picker;
    /** The pager whose shown page "page" chose; views are looked for on that page first. */
    private static ViewPager pager;
    private static int toasts;
    /** The last permission request answered by "allow" or "deny". */
    private static ShadowActivity.PermissionsRequest answered;
    /** Set while the screen in front has asked another app (a browser, share, e-mail) and is left; "back" returns. */
    private static boolean away;
    /** LocationUpdatesService while it runs: from the app's first start of it until the app stops it. */
    private static ServiceController<LocationUpdatesService> locationService;

    /** Runs LocationUpdatesService as the system does: created when the app starts it, destroyed when it stops it. */
    private static void services() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName location = new ComponentName(app, LocationUpdatesService.class);
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            if (locationService == null && location.equals(service.getComponent())) {
                locationService = Robolectric.buildService(LocationUpdatesService.class, service).create();
            }
        }
        for (Intent service = shadowOf(app).getNextStoppedService(); service != null; service = shadowOf(app).getNextStoppedService()) {
            if (locationService != null && location.equals(service.getComponent())) {
                locationService.destroy();
                locationService = null;
            }
        }
    }

    /**
     * Lets the main looper run for a while (the stand-in answers meanwhile), follows the screens started (printing
     * what an intent that names no screen asks for), goes back to the screen below one that finished, resuming it
     * with the finished one's result where it asked for one, and prints the toasts shown meanwhile.
     */
    private static Activity settle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            services();
            for (ShadowActivity.IntentForResult started = shadowOf(shown.peek().get()).getNextStartedActivityForResult(); started != null;
                    started = shadowOf(shown.peek().get()).getNextStartedActivityForResult()) {
                shadowOf(shown.peek().get()).getNextStartedActivity();
                if (started.intent.getComponent() == null) {
                    System.out.println(("  asks " + started.intent.getAction() + " " + Objects.toString(started.intent.getData(), Objects.toString(started.intent.getType(), ""))).stripTrailing());
                    picker = started.requestCode >= 0 && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction()) ? started : picker;
                    if (started.requestCode < 0 && !away) {
                        shown.peek().pause().stop();
                        away = true;
                    }
                    continue;
                }
                ActivityController<? extends Activity> below = away ? shown.peek() : shown.peek().pause().stop();
                away = false;
                if (below.get().isFinishing()) {
                    shown.pop();
                    below.destroy();
                }
                shown.push(TestSupport.open(started.intent));
                startedBy.put(shown.peek().get(), started);
            }
            while (shown.peek().get().isFinishing() && shown.size() > 1) {
                ActivityController<? extends Activity> done = shown.pop().pause();
                ShadowActivity.IntentForResult request = startedBy.get(done.get());
                if (request != null && request.requestCode >= 0) {
                    shadowOf(shown.peek().get()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
                shown.peek().restart().resume();
                done.stop().destroy();
            }
        }
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(shownToasts.get(toasts)), "text"));
        }
        return shown.peek().get();
    }

    /** The view ID of the shown popup, else of the shown dialog, else of the page "page" chose, else of the screen. */
    private static View view(Activity screen, String name) {
        return view(screen, name, 0);
    }

    /** The same for the Nth view (from 0) with that id. */
    private static View view(Activity screen, String name, int n) {
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog dialog = dialog(screen);
        View page = null;
        for (int i = 0; pager != null && screen.findViewById(pager.getId()) == pager && i < pager.getChildCount(); i++) {
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) pager.getChildAt(i).getLayoutParams();
            page = !params.isDecor && (int) ReflectionHelpers.getField(params, "position") == pager.getCurrentItem() ? pager.getChildAt(i) : page;
        }
        for (View root : new View[]{popup != null && popup.isShowing() ? popup.getContentView() : null,
                dialog != null ? dialog.getWindow().getDecorView() : null, page}) {
            View view = root != null ? nth(root, id, new int[]{n}) : null;
            if (view != null) {
                return view;
            }
        }
        return nth(screen.getWindow().getDecorView(), id, new int[]{n});
    }

    /** The view with the id under root that n[0] more such views come before, depth first, or null. */
    private static View nth(View root, int id, int[] n) {
        if (root.getId() == id && n[0]-- == 0) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = nth(((ViewGroup) root).getChildAt(i), id, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen's newest dialog that still shows (a loader may have come and gone over it), or null. */
    private static Dialog dialog(Activity screen) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && owner == screen) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The host's Google Play services answer as available and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The host's location settings: the app's last check of them is answered as enabled by the next "location". */
    @Implements(SettingsClient.class)
    public static class LocationSettings {
        static TaskCompletionSource<LocationSettingsResponse> asked;

        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            asked = new TaskCompletionSource<>();
            return asked.getTask();
        }
    }

    /** The host's fused location provider: keeps the callbacks that ask for updates, to which "location" hands a fix. */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedLocation {
        static final Set<LocationCallback> callbacks = new LinkedHashSet<>();

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            callbacks.add(callback);
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            callbacks.remove(callback);
            return Tasks.forResult(null);
        }
    }
}
