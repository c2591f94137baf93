/*
 * Covers DashboardActivity, and the screens reached from it, for one signed-up user against the
 * in-process Backend. setUp stores that user's token and own profile in preferences. dashboard()
 * builds the activity and waits until the home menu, the user info and the home tab's unread badge
 * have loaded. Each test then clicks tabs, menu rows or notifications and checks which activity
 * started or what a dialog shows. Changing the user JsonObject before the dashboard is built
 * changes what the Backend answers, which several tests use; notifications are added with
 * DashboardRoutes.notify.
 */
package com.ixrotor.stringzz.dashboard;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.TestSupport;
import com.ixrotor.stringzz.activity.ConfigureHideButtonActivity;
import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.activity.MyPitchesDominantActivity;
import com.ixrotor.stringzz.activity.NewAppUpdateAvailableActivity;
import com.ixrotor.stringzz.activity.NotificationActivity;
import com.ixrotor.stringzz.activity.SplashActivity;
import com.ixrotor.stringzz.activity.TopMatchDominasActivity;
import com.ixrotor.stringzz.activity.UpdateProfileActivity;
import com.ixrotor.stringzz.activity.WalkThroughActivity;
import com.ixrotor.stringzz.activity.lovense.MyDevicesActivity;
import com.ixrotor.stringzz.fragment.ChatFragment;
import com.ixrotor.stringzz.fragment.HomeFragment;
import com.ixrotor.stringzz.fragment.MoreFragment;
import com.ixrotor.stringzz.fragment.SettingsFragment;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.service.LocationUpdatesService;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui2.BoundFragment;
import backend.AccountRoutes;
import backend.Backend;
import backend.DashboardRoutes;

/**
 * The dashboard of a signed-in user, its tabs and toolbar menu, and the notifications, on the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The Backend's own row for the user; properties added to it show up in the Backend's later
     * answers.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        Backend.start();
        String token = AccountRoutes.signUp(1, 0, "Mistress Dash", "+3163" + System.nanoTime() % 100000000L);
        user = Backend.store.userByToken(token);
        PreferenceUtils.saveTokenToPreferences(MyApplication.getAppInstance(), token);
        PreferenceUtils.saveUserInfoToPreferences(MyApplication.getAppInstance(),
                new Gson().fromJson(AccountRoutes.profile(user, user), UserInfo.class));
    }

    private DashboardActivity dashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The three parts load separately; the badge appearing means the unread count has arrived.
        waitUntil(() -> dashboard.homeFragment.homeAdapter != null && dashboard.userInfo != null
                && dashboard.bottomNavigation.getBadge(R.id.navigation_home) != null);
        return dashboard;
    }

    private int id() {
        return user.get("id").getAsInt();
    }

    @Test
    public void showsTheSignedInUserAndTheUnreadCountOfTheStandIn() {
        // Two unread notifications must give a badge of 2 and an app-wide unread count of 2.
        DashboardRoutes.notify(id(), null, 38, "One", "First");
        DashboardRoutes.notify(id(), null, 38, "Two", "Second");

        DashboardActivity dashboard = dashboard();

        assertEquals("Mistress Dash", ((TextView) dashboard.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(2, dashboard.bottomNavigation.getBadge(R.id.navigation_home).getNumber());
        assertEquals(2, MyApplication.getAppInstance().getUnreadNotificationCount());
    }

    @Test
    public void eachTabOpensItsFragment() {
        DashboardActivity dashboard = dashboard();
        // Parallel arrays of tab ids and expected fragment classes. Home comes last, so returning
        // to it after the other tabs is checked too; the devices tab shows BoundFragment.
        int[] tabs = {R.id.navigation_chat, R.id.navigation_devices, R.id.navigation_profile, R.id.navigation_more, R.id.navigation_home};
        Class<?>[] fragments = {ChatFragment.class, BoundFragment.class, SettingsFragment.class, MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            showTab(dashboard, tabs[i]);
            Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.flContainer);
            assertTrue(fragments[i].isInstance(shown));
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void theTwoAccountsQuestionClosesOnAnAnswer() {
        // Setting dual_account_flag on the stored user makes the dashboard ask its two-accounts
        // question; the wait checks for tvInfoButton, because another dialog may be the latest one
        // first.
        user.addProperty("dual_account_flag", 1);
        dashboard();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvInfoButton) != null);
        Dialog question = ShadowDialog.getLatestDialog();

        question.findViewById(R.id.tvInfoButton).performClick();

        assertFalse(question.isShowing());
    }

    @Test
    public void theBellOpensTheNotifications() {
        DashboardActivity dashboard = dashboard();

        shadowOf(dashboard).clickMenuItem(R.id.notification);

        assertTrue(TestSupport.next(dashboard) instanceof NotificationActivity);
    }

    @Test
    public void aTapOpensTheTargetOfEachNotificationType() {
        DashboardRoutes.notify(id(), null, 38, "Welcome", "Read me");
        DashboardRoutes.notify(id(), null, 22, "Device", "A device was added");
        // Both notifications are listed before either row is tapped.
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitUntil(() -> notifications.notificationsAdapter.getItemCount() == 2);

        // Newest first: the device notification, then the welcome one.
        clickRow(notifications, 0);
        waitUntil(() -> shadowOf(notifications).peekNextStartedActivity() != null);
        Intent target = shadowOf(notifications).getNextStartedActivity();
        assertEquals(MyDevicesActivity.class.getName(), target.getComponent().getClassName());

        clickRow(notifications, 1);
        // The progress dialog of the detail call comes first; the notification's own dialog follows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mMessage) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Read me", ((TextView) dialog.findViewById(R.id.mMessage)).getText().toString());
        // After both taps, none of the user's notifications is still unread in the Backend.
        assertEquals(0, Backend.store.find("notifications",
                n -> n.get("receiver_user_id").getAsInt() == id() && n.get("is_read").getAsInt() == 0).size());
    }

    @Test
    public void aCommandNotificationOpensItsDetailOnce() {
        // notify returns the stored notification, so command_id lands on the Backend's row.
        DashboardRoutes.notify(id(), null, 5, "Done", "Kneel").addProperty("command_id", 1);
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitUntil(() -> notifications.notificationsAdapter.getItemCount() == 1);
        clickRow(notifications, 0);
        waitUntil(() -> shadowOf(notifications).peekNextStartedActivityForResult() != null);
        // The tap starts one activity for result with request code 480, and the second read is
        // null, so one tap opens the detail only once.
        assertEquals(480, shadowOf(notifications).getNextStartedActivityForResult().requestCode);
        assertEquals(null, shadowOf(notifications).getNextStartedActivityForResult());
    }

    @Test
    public void myPitchesOfTheMoreTabAreADominantsReceivedOnes() {
        DashboardActivity dashboard = dashboard();
        showTab(dashboard, R.id.navigation_more);

        dashboard.findViewById(R.id.llMyPitches).performClick();

        assertEquals(MyPitchesDominantActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedHideTargetShowsTheHideItemAtOnce() {
        DashboardActivity dashboard = dashboard();
        // The hide item starts hidden. Saving a target in ConfigureHideButtonActivity and handing
        // its result code back to the dashboard must show the item without a restart.
        assertFalse(dashboard.toolbar.getMenu().findItem(R.id.hide).isVisible());
        showTab(dashboard, R.id.navigation_profile);
        dashboard.findViewById(R.id.llHideButton).performClick();
        Intent edit = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // The started intent is built into a real activity so the hide screen can be driven.
        ConfigureHideButtonActivity hide = Robolectric.buildActivity(ConfigureHideButtonActivity.class, edit).setup().get();
        ((TextView) hide.findViewById(R.id.et_target)).setText("example.com");
        hide.findViewById(R.id.tv_save).performClick();
        waitUntil(hide::isFinishing);

        shadowOf(dashboard).receiveResult(edit, shadowOf(hide).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.toolbar.getMenu().findItem(R.id.hide).isVisible());
    }

    @Test
    public void pitchYourselfLeadsToTheDominasToPitchTo() {
        DashboardActivity dashboard = dashboard();

        // Home menu rows are addressed by position (13 here, 14 and 11 below), so they rest on the
        // menu's order for this user.
        TestSupport.row(dashboard.homeFragment.rvHomeMenu, 13).performClick();

        assertTrue(TestSupport.next(dashboard) instanceof TopMatchDominasActivity);
    }

    @Test
    public void myPitchesOfADominantAreTheReceivedOnes() {
        DashboardActivity dashboard = dashboard();

        TestSupport.row(dashboard.homeFragment.rvHomeMenu, 14).performClick();

        assertTrue(TestSupport.next(dashboard) instanceof MyPitchesDominantActivity);
    }

    @Test
    public void theBlockEntryIsNamedForBlocking() {
        DashboardActivity dashboard = dashboard();

        TestSupport.row(dashboard.homeFragment.rvHomeMenu, 11).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Block a user", ((TextView) dialog.findViewById(R.id.mTitle)).getText().toString());
        assertEquals("Choose the user you want to block.", ((TextView) dialog.findViewById(R.id.mMessage)).getText().toString());
    }

    @Test
    public void nederlandsFromTheSettingsShowsTheDashboardInDutch() {
        DashboardActivity dashboard = dashboard();
        showTab(dashboard, R.id.navigation_profile);
        dashboard.findViewById(R.id.llLanguage).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);

        // The settings start the dashboard again, now in the chosen language.
        assertEquals(DashboardActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // A new dashboard, built after the language change, must read row 4 in Dutch.
        DashboardActivity dutch = dashboard();

        assertEquals("Mijn connecties", ((TextView) TestSupport.row(dutch.homeFragment.rvHomeMenu, 4).findViewById(R.id.tvMenu)).getText().toString());
    }

    @Test
    public void theHeaderShowsTheNickNameThatMyAccountSavedOnReturn() {
        // Named otherwise on the stand-in than in the stored user: the loaded profile is told from the stored one.
        user.addProperty("nick_name", "Mistress Loaded");
        Constants.myPlanLimitResponse = null;
        // myPlanLimitResponse is cleared first so the wait tells when the dashboard's plan call
        // has answered.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        waitUntil(() -> "Mistress Loaded".equals(dashboard.userInfo.getNickName()) && Constants.myPlanLimitResponse != null
                && dashboard.bottomNavigation.getBadge(R.id.navigation_home) != null);
        // Pausing, and later resuming once the profile screen has finished, stands for a trip to
        // My account and back.
        controller.pause();
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class,
                new Intent().putExtra("from", "MyAccountActivity")).setup().get();
        TextView nickName = update.findViewById(R.id.etNickName);
        // Waits until the profile screen has filled the field from the loaded user before
        // renaming.
        waitUntil(() -> nickName.length() > 0);
        nickName.setText("Mistress Renamed");
        update.findViewById(R.id.tvUpdate).performClick();
        waitUntil(update::isFinishing);

        // Clearing the plan response and the badge lets the wait see that the resume reloaded both
        // before the header is read.
        Constants.myPlanLimitResponse = null;
        dashboard.bottomNavigation.removeBadge(R.id.navigation_home);
        controller.resume();
        waitUntil(() -> Constants.myPlanLimitResponse != null && dashboard.bottomNavigation.getBadge(R.id.navigation_home) != null);
        assertEquals("Mistress Renamed", dashboard.tvUserName.getText().toString());
    }

    /** Shows the dashboard's tab of the bottom navigation item. */
    private static void showTab(DashboardActivity dashboard, int item) {
        dashboard.bottomNavigation.setSelectedItemId(item);
        // Runs the fragment transaction the selection posted, so the new tab is shown and resumed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(NotificationActivity notifications, int position) {
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout places the rows so
        // findViewHolderForAdapterPosition can find them.
        notifications.rvNotifications.measure(0, 0);
        notifications.rvNotifications.layout(0, 0, 1000, 2000);
        notifications.rvNotifications.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewerVersionOnTheStandInOpensTheUpdateScreen() {
        // The property is removed in finally so the shared user row does not keep it, even when an
        // assertion fails.
        user.addProperty("current_app", 30);
        try {
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null
                    && NewAppUpdateAvailableActivity.class.getName().equals(shadowOf(dashboard).peekNextStartedActivity().getComponent().getClassName()));
            // The dashboard finishes itself once it has sent the user to the update screen.
            assertTrue(dashboard.isFinishing());
        } finally {
            user.remove("current_app");
        }
    }

    @Test
    public void logoutReturnsToTheWalkthrough() {
        DashboardActivity dashboard = dashboard();
        showTab(dashboard, R.id.navigation_more);

        dashboard.findViewById(R.id.llLogout).performClick();
        // The restart is started from the application, not the dashboard, so the application's
        // shadow is polled.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // The app starts again from its launcher, which sends the signed-out user to the walkthrough.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(null, PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance()));
        // Signing out ends the location updates, so none is sent under the next user's token.
        assertEquals(LocationUpdatesService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Handing the restart intent to SplashActivity shows that a signed-out start leads to the
        // walkthrough.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertTrue(TestSupport.next(splash) instanceof WalkThroughActivity);
    }
}
