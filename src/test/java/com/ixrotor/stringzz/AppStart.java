package com.ixrotor.stringzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import backend.AccountRoutes;
import backend.Backend;

/**
 * The start command (README.md): starts the backend stand-in, then the manifest's launcher activity
 * and the screens it opens; prints the visible texts of the screen that shows and saves it as
 * target/screen.png. Run by `mvn -B -ntp -Pstart test`, not by the test run. With -Dsteps="step; step; ..."
 * it then does each step on the screen that shows (its dialog first) and follows the screens it opens:
 * "click ID", "back", "menu ID" (the toolbar's menu item), "row LIST N [ID]" (the Nth row of a list, or the view ID in
 * it), "type ID TEXT", "code" (types the newest code of the stand-in's log into etCode1 to etCode6),
 * "user NUMBER [TYPE]" (the stand-in registers a user of that type, 1 dominant female by default, 2 submissive
 * male, with that mobile number and a filled-in profile).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        screen = settle(screen);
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
            } else if (words[0].equals("back")) {
                screen.onBackPressed();
            } else if (words[0].equals("menu")) {
                shadowOf(screen).clickMenuItem(screen.getResources().getIdentifier(words[1], "id", screen.getPackageName()));
            } else if (words[0].equals("type")) {
                ((EditText) view(screen, words[1])).setText(words.length > 2 ? words[2] : "");
            } else {
                view(screen, words[1]).performClick();
            }
            screen = settle(screen);
            System.out.println("  " + screen.getClass().getSimpleName());
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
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

    /** The screens shown, the one in front last. */
    private static final Deque<Activity> shown = new ArrayDeque<>();

    /**
     * Lets the main looper run for a while (the stand-in answers meanwhile), follows the screens started and goes
     * back to the screen below one that finished.
     */
    private static Activity settle(Activity screen) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Activity next = TestSupport.next(screen); next != null; next = TestSupport.next(screen)) {
                shown.push(screen);
                screen = next;
            }
            while (screen.isFinishing() && !shown.isEmpty()) {
                screen = shown.pop();
            }
        }
        return screen;
    }

    private static View view(Activity screen, String name) {
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : screen.findViewById(id);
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
}
