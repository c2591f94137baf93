/*
 * Runs the command flow across the dominant's and the submissive's screens against the in-process
 * Backend. setUp signs up both users and stores the feelings list the screens read. Each test
 * switches the signed-in user with signIn, opens screens with open() or newCommandForm(), clicks
 * their views and then checks the command rows that Backend.store keeps. The JsonObject from
 * commandTitled or insertCommand is polled directly, so waits see the Backend's later updates to
 * that same row. pickDeadlineTomorrow walks the date dialog and then the time dialog that the
 * deadline field opens.
 */
package com.ixrotor.stringzz.commands;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.next;
import static com.ixrotor.stringzz.TestSupport.row;
import static com.ixrotor.stringzz.TestSupport.signIn;
import static com.ixrotor.stringzz.TestSupport.user;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.CommandActivity;
import com.ixrotor.stringzz.activity.CommandDetailActivity;
import com.ixrotor.stringzz.activity.CommandFeedbackActivity;
import com.ixrotor.stringzz.activity.DenyCommandActivity;
import com.ixrotor.stringzz.activity.MyCommandsActivity;
import com.ixrotor.stringzz.activity.NewCommandActivity;
import com.ixrotor.stringzz.adapter.CommandListAdapter;
import com.ixrotor.stringzz.bottomsheetfragment.CommandOptionsDialogFragment;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import backend.AccountRoutes;
import backend.Backend;

/**
 * Commands between a dominant and a submissive on the backend stand-in, through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {
    private String dominantToken;
    private String submissiveToken;
    /**
     * The submissive's profile, passed as the 'userinfo' extra to each screen the dominant opens
     * about them.
     */
    private UserInfo submissive;

    @Before
    public void setUp() throws Exception {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        Backend.start();
        long n = System.nanoTime() % 100000000L;
        dominantToken = AccountRoutes.signUp(1, 0, "Domina", "+3161" + n);
        submissiveToken = AccountRoutes.signUp(2, 1, "Sub", "+3162" + n);
        submissive = user(submissiveToken);
        // The feelings list the app keeps from its start; the screens show the user's feeling from it.
        MyApplication app = MyApplication.getAppInstance();
        // Calls getFeels synchronously on the test thread through the app's API and stores the
        // list as JSON under "feels".
        PreferenceUtils.saveStringToPreferences(app, "feels", new Gson().toJson(app.getAPI().getFeels().execute().body().getListFeels()));
    }

    @Test
    public void commandWithDeadlineIsSeenCompletedWithPictureApprovedAndRated() throws Exception {
        signIn(dominantToken);
        NewCommandActivity newCommand = newCommandForm();
        newCommand.etTitle.setText("Write lines");
        pickDeadlineTomorrow(newCommand);
        // Picture proof; the stored command's proof value of 1 is checked just after.
        newCommand.rbProofPicture.performClick();
        newCommand.tvSubmit.performClick();
        waitUntil(newCommand::isFinishing);
        JsonObject command = commandTitled("Write lines");
        assertEquals(1, command.get("proof").getAsInt());

        signIn(submissiveToken);
        // The submissive's received list shows the one command; opening its detail is what must
        // set seendatetime on the stored row.
        MyCommandsActivity received = open(MyCommandsActivity.class, new Intent());
        waitUntil(() -> received.commandAdapter.getItemCount() == 1);
        row(received.rvCommands, 0).performClick();
        CommandDetailActivity detail = (CommandDetailActivity) next(received);
        waitUntil(() -> command.has("seendatetime"));

        // The upload click needs the camera permission and all-files storage access before it
        // starts the picker; its result is answered with a small temporary .jpg.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(detail.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), detail.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("storage");
        detail.tvUploadChangeProof.performClick();
        File picture = File.createTempFile("proof", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the screen handle the picked image before Complete is pressed.
        shadowOf(detail.getMainLooper()).idle();
        detail.tvComplete.performClick();
        waitUntil(() -> command.get("is_complete").getAsInt() == 1);
        assertTrue(command.get("proof_pic").getAsString().endsWith(".jpg"));

        // Back as the dominant: approving sets command_status to 1, and the feedback screen stores
        // the rating and text as ratting and ratting_desc.
        signIn(dominantToken);
        CommandActivity sent = open(CommandActivity.class, new Intent().putExtra("userinfo", submissive));
        waitUntil(() -> sent.commandAdapter.getItemCount() == 1);
        row(sent.rvCommands, 0).findViewById(R.id.tv_approve).performClick();
        waitUntil(() -> command.get("command_status").getAsInt() == 1);
        row(sent.rvCommands, 0).findViewById(R.id.tv_feedback).performClick();
        CommandFeedbackActivity feedback = (CommandFeedbackActivity) next(sent);
        feedback.ratingBar.setRating(4);
        feedback.etFeedback.setText("Well done");
        feedback.tvSubmit.performClick();
        waitUntil(feedback::isFinishing);
        // A delta of 0, because the rating of 4 must be stored exactly.
        assertEquals(4, command.get("ratting").getAsDouble(), 0);
        assertEquals("Well done", command.get("ratting_desc").getAsString());
    }

    @Test
    public void completedCommandIsDeniedWithAReason() {
        signIn(dominantToken);
        // Inserted already completed, so the row offers the deny action this test presses.
        JsonObject command = insertCommand("Stand still", 1);

        CommandActivity sent = open(CommandActivity.class, new Intent().putExtra("userinfo", submissive));
        waitUntil(() -> sent.commandAdapter.getItemCount() == 1);
        row(sent.rvCommands, 0).findViewById(R.id.tv_deny).performClick();
        DenyCommandActivity deny = (DenyCommandActivity) next(sent);
        // Submitting with no reason shows the app's message and stays open; the idle lets that
        // pass before the reason is typed.
        deny.tvSubmit.performClick();
        assertEquals(deny.getString(R.string.please_enter_deny_reason), deny.tvError.getText().toString());
        shadowOf(deny.getMainLooper()).idle();
        deny.etReason.setText("Too late");
        deny.tvSubmit.performClick();
        waitUntil(deny::isFinishing);
        // Denying stores the reason and puts is_complete back to 0.
        assertEquals("Too late", command.get("deny_reason").getAsString());
        assertEquals(0, command.get("is_complete").getAsInt());
    }

    @Test
    public void savedCommandIsReusedAndDeleted() {
        signIn(dominantToken);
        NewCommandActivity first = newCommandForm();
        first.etTitle.setText("Kneel");
        pickDeadlineTomorrow(first);
        // Ticking this stores the command in saved_commands as well as sending it.
        first.chkSaveCommand.performClick();
        first.tvSubmit.performClick();
        waitUntil(first::isFinishing);

        NewCommandActivity second = open(NewCommandActivity.class, new Intent().putExtra("userinfo", submissive));
        // The saved-commands spinner holds 2 entries: row 0, the empty choice, and row 1, the
        // saved "Kneel". Choosing row 1 fills the title.
        waitUntil(() -> second.commandAdapter != null && second.commandAdapter.getCount() == 2);
        second.spinSavedCommands.setSelection(1);
        shadowOf(second.getMainLooper()).idle();
        assertEquals("Kneel", second.etTitle.getText().toString());
        pickDeadlineTomorrow(second);
        second.tvSubmit.performClick();
        waitUntil(second::isFinishing);
        // Reuse gives a second "Kneel" command while saved_commands still holds one entry, so
        // reusing does not save again.
        assertEquals(2, Backend.store.find("commands", c -> "Kneel".equals(c.get("title").getAsString())).size());
        assertEquals(1, saved().size());

        NewCommandActivity third = open(NewCommandActivity.class, new Intent().putExtra("userinfo", submissive));
        waitUntil(() -> third.commandAdapter != null && third.commandAdapter.getCount() == 2);
        // The delete icon lives in the spinner's drop-down row, so that view is built with
        // getDropDownView; tv_positive in the confirmation removes the saved command and leaves
        // the spinner its one empty row.
        third.commandAdapter.getDropDownView(1, null, third.spinSavedCommands).findViewById(R.id.iv_command_saved_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> saved().isEmpty() && third.commandAdapter.getCount() == 1);
    }

    @Test
    public void aSecondCommandIsGivenAndTheListComesBackWithBoth() {
        signIn(dominantToken);
        // The list stays alive across both rounds: pause and resume stand for leaving to the form
        // and coming back, and the resume is what reloads the list.
        ActivityController<CommandActivity> list = Robolectric.buildActivity(CommandActivity.class,
                new Intent(MyApplication.getAppInstance(), CommandActivity.class).putExtra("userinfo", submissive)).setup();
        CommandActivity sent = list.get();
        // Two rounds, given being 1 then 2; each round expects that many rows.
        for (int given = 1; given <= 2; given++) {
            list.pause();
            NewCommandActivity form = newCommandForm();
            form.etTitle.setText("Crawl");
            pickDeadlineTomorrow(form);
            form.tvSubmit.performClick();
            waitUntil(form::isFinishing);
            list.resume();
            // The frame after the resume lays the list out before the reload answers.
            sent.rvCommands.requestLayout();
            sent.rvCommands.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            sent.rvCommands.layout(0, 0, 1080, 1920);
            // The lambda can capture only an effectively final local, so the loop variable is
            // copied.
            int rows = given;
            // Both loading flags must be false as well, so a count reached while a reload is still
            // running does not end the wait.
            waitUntil(() -> !sent.isLoadingPrimary && !sent.isLoadingSecondary && sent.commandAdapter.getItemCount() == rows);
        }
    }

    /** The process ends with a row's options open: the list comes back without them, and the old list's players stop. */
    @Test
    public void theListRestoredInANewProcessClosesTheOptionsAndTheOldListsPlayers() {
        signIn(dominantToken);
        insertCommand("Sit", 0);
        ActivityController<CommandActivity> list = Robolectric.buildActivity(CommandActivity.class,
                new Intent(MyApplication.getAppInstance(), CommandActivity.class).putExtra("userinfo", submissive)).setup();
        waitUntil(() -> list.get().commandAdapter.getItemCount() == 1);
        CommandListAdapter.CommandViewHolder holder = (CommandListAdapter.CommandViewHolder) list.get().rvCommands.getChildViewHolder(row(list.get().rvCommands, 0));
        // Opens the row's options sheet; the sheet's statics are then cleared, as a new process
        // starts with them empty, before recreate rebuilds the list from saved state.
        holder.ivOptions.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommandOptionsDialogFragment.selectedCommand = null;
        CommandOptionsDialogFragment.optionCallback = null;
        list.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored list must not bring the options sheet back.
        assertNull(list.get().getSupportFragmentManager().findFragmentByTag("CommandOptionsDialogFragment"));
        // The holder belongs to the old list; its player's playback thread must end, which shows
        // that player was released.
        Thread playback = holder.player.getPlaybackLooper().getThread();
        waitUntil(() -> !playback.isAlive());
    }

    @Test
    public void commandWithoutTitleShowsTheAppsMessage() {
        signIn(dominantToken);
        NewCommandActivity newCommand = newCommandForm();
        pickDeadlineTomorrow(newCommand);
        newCommand.tvSubmit.performClick();
        // With no title the screen shows the app's string and stays open.
        assertEquals(newCommand.getString(R.string.please_enter_command_title), newCommand.tvError.getText().toString());
        assertFalse(newCommand.isFinishing());
    }

    private static void pickDeadlineTomorrow(NewCommandActivity activity) {
        // Tomorrow at 10:30 keeps the deadline in the future whatever the current time;
        // Calendar.add rolls over month and year ends.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        activity.tvDeadline.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the TimePickerDialog; the idle shows it before it is read as
        // the latest dialog.
        shadowOf(activity.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The form once its saved-commands list came: choosing that list's row 0 then empties the form. */
    private NewCommandActivity newCommandForm() {
        // Waits for the saved-commands adapter and then a second of main-looper time, so the
        // form's choice of row 0, which empties the fields, runs before the test types into them.
        NewCommandActivity form = open(NewCommandActivity.class, new Intent().putExtra("userinfo", submissive));
        waitUntil(() -> form.commandAdapter != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return form;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Sets the component on the caller's Intent itself rather than on a copy.
        intent.setClass(MyApplication.getAppInstance(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }




    /** A current command without proof from the dominant to the submissive, stored as the stand-in keeps it. */
    private JsonObject insertCommand(String title, int isComplete) {
        // Written straight into Backend.store with a far-future deadline, so the command is
        // current on any day the test runs; it starts at command_status 0.
        JsonObject command = new JsonObject();
        command.addProperty("user_id", user(dominantToken).getId());
        command.addProperty("command_user_id", submissive.getId());
        command.addProperty("title", title);
        command.addProperty("proof", 0);
        command.addProperty("deadline", "2099-01-01 10:00:00");
        command.addProperty("is_complete", isComplete);
        command.addProperty("command_status", 0);
        Backend.store.insert("commands", command);
        return command;
    }

    private static JsonObject commandTitled(String title) {
        // The first command with that title; get(0) throws when none matches.
        return Backend.store.find("commands", c -> title.equals(c.get("title").getAsString())).get(0);
    }

    private List<JsonObject> saved() {
        // The dominant's id is looked up once, not for each row the predicate checks.
        int dominant = user(dominantToken).getId();
        return Backend.store.find("saved_commands", s -> s.get("user_id").getAsInt() == dominant);
    }
}
