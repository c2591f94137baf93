/*
 * Runs the punishment-points flow between the two users against the in-process Backend. The
 * dominant gives points through give() from PunishmentByMeActivity. The submissive then reads the
 * total, the list, the history and a history entry on their own screens. Finally the dominant
 * reduces the points on the first screen. signIn switches the stored token, and each screen
 * receives the other user's profile as the 'userinfo' extra.
 */
package com.ixrotor.stringzz.commands;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.next;
import static com.ixrotor.stringzz.TestSupport.signIn;
import static com.ixrotor.stringzz.TestSupport.user;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.punish.AddPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.HistoryDetailActivity;
import com.ixrotor.stringzz.activity.punish.MyPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentByMeActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentHistoryActivity;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import backend.Backend;

/**
 * Punishment points between a dominant and a submissive on the backend stand-in, through the
 * app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PunishmentsTest {
    private String dominantToken;
    private String submissiveToken;

    @Before
    public void setUp() {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        Backend.start();
        long n = System.nanoTime() % 100000000L;
        dominantToken = AccountRoutes.signUp(1, 0, "Domina", "+3163" + n);
        submissiveToken = AccountRoutes.signUp(2, 1, "Sub", "+3164" + n);
    }

    @Test
    public void pointsAddedAreSeenInListAndHistoryThenReduced() {
        signIn(dominantToken);
        PunishmentByMeActivity byMe = open(PunishmentByMeActivity.class, user(submissiveToken));
        // Gives 7 points titled "Late" to the submissive.
        give(byMe, byMe.tvAddPunishment, "7", "Late");

        signIn(submissiveToken);
        MyPunishmentsActivity mine = open(MyPunishmentsActivity.class, user(dominantToken));
        // The points list is expected to hold 2 items after this single punishment, while the
        // history below holds 1.
        waitUntil(() -> mine.pointsAdapter.getItemCount() == 2);
        assertEquals("7 punishment points", mine.tvPoints.getText().toString());
        mine.tvHistory.performClick();
        PunishmentHistoryActivity history = (PunishmentHistoryActivity) next(mine);
        waitUntil(() -> history.adapter.getItemCount() == 1);
        // The history list is measured and laid out by hand at 1080 by 1920 pixels, because
        // findViewHolderForAdapterPosition finds only rows that are bound and laid out.
        history.rvHistory.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        history.rvHistory.layout(0, 0, 1080, 1920);
        history.rvHistory.findViewHolderForAdapterPosition(0).itemView.performClick();
        HistoryDetailActivity detail = (HistoryDetailActivity) next(history);
        waitUntil(() -> "Late".equals(detail.tvTitle.getText().toString()));
        assertEquals("7", detail.tvPunishPoints.getText().toString());

        signIn(dominantToken);
        // byMe is the screen opened earlier as the dominant; give() calls its onResume to reload
        // it, so 7 minus 3 must show 4.
        give(byMe, byMe.tvReducePunishment, "3", "Good behaviour");
        waitUntil(() -> "4 punishment points".equals(byMe.tvPoints.getText().toString()));
    }

    @Test
    public void pointsTooLargeForANumberAreRefusedWithAMessage() {
        signIn(dominantToken);
        PunishmentByMeActivity byMe = open(PunishmentByMeActivity.class, user(submissiveToken));
        byMe.tvAddPunishment.performClick();
        AddPunishmentsActivity add = (AddPunishmentsActivity) next(byMe);
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it cannot be read as an int; per
        // the test's name, the screen must show its enter-points message instead of sending.
        add.etPoints.setText("3000000000");
        add.etTitle.setText("Late");

        add.tvSubmit.performClick();

        assertEquals(add.getString(R.string.please_enter_points), add.tvError.getText().toString());
    }

    /**
     * Opens the add form from button, waits until its saved-punishments spinner has an adapter so
     * the screen has loaded before input, and submits. Afterwards it calls byMe.onResume()
     * directly, since no controller drives that activity, so the list reloads.
     */
    private static void give(PunishmentByMeActivity byMe, View button, String points, String title) {
        button.performClick();
        AddPunishmentsActivity add = (AddPunishmentsActivity) next(byMe);
        waitUntil(() -> add.spinSavedPunishments.getAdapter() != null);
        add.etPoints.setText(points);
        add.etTitle.setText(title);
        add.tvSubmit.performClick();
        waitUntil(add::isFinishing);
        byMe.onResume();
    }

    private static <T extends Activity> T open(Class<T> type, UserInfo user) {
        Intent intent = new Intent(MyApplication.getAppInstance(), type).putExtra("userinfo", user);
        return Robolectric.buildActivity(type, intent).setup().get();
    }


}
