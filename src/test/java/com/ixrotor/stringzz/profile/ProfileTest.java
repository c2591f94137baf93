/*
 * Drives the profile, account and settings screens of a signed-in user through Robolectric against
 * the in-process Backend, then checks the results both in the app's views and in the Backend
 * store. setUp signs up a fresh user for each test and adjusts that user's JSON row. It then saves
 * the token, the profile and the feelings list into preferences, so every screen starts as it
 * would for a signed-in user. The small helpers type into fields, click, read texts and pull
 * verification codes out of Backend's log. Each test waits on the UI or the store with waitUntil
 * and reads saved fields back through stored.
 */
package com.ixrotor.stringzz.profile;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.ChangeEmailAddressActivity;
import com.ixrotor.stringzz.activity.ChangePhoneNoActivity;
import com.ixrotor.stringzz.activity.FeedbackActivity;
import com.ixrotor.stringzz.activity.MyAccountActivity;
import com.ixrotor.stringzz.activity.PrivacySettingsActivity;
import com.ixrotor.stringzz.activity.SetPinActivity;
import com.ixrotor.stringzz.activity.SplashActivity;
import com.ixrotor.stringzz.activity.UpdateAddressActivity;
import com.ixrotor.stringzz.activity.UpdateProfileActivity;
import com.ixrotor.stringzz.activity.UserPhotosActivity;
import com.ixrotor.stringzz.activity.UserProfileActivity;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import backend.AccountRoutes;
import backend.Backend;

/**
 * The profile, account and settings jobs of a signed-in user against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The user's row as returned by Backend.store for the token made in setUp; every assertion on
     * a saved field reads it through stored, and setUp edits it before any screen opens.
     */
    private JsonObject user;

    /**
     * Runs before every test, so each test gets its own user, token and preferences and shares no
     * row with the others.
     */
    @Before
    public void setUp() throws Exception {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        // Backend must be running before the sign-up route and the app's API calls below.
        Backend.start();
        // Name and phone vary with System.nanoTime; the phone suffix is nanoTime modulo 10^8 with
        // no padding, so nanoTime 123456789012 gives "+316456789012", while smaller remainders
        // give shorter numbers.
        String token = AccountRoutes.signUp(2, 1, "Sub " + System.nanoTime(), "+3164" + System.nanoTime() % 100000000L);
        user = Backend.store.userByToken(token);
        // This is the PIN that pinIsChangedFromTheSettings enters as the current one.
        user.addProperty("pin", "12345");
        // Declined to share a location: the screens' permission request would come before the screens they start.
        user.addProperty("has_location_permission", 0);
        // A birthday on the 1st of this month, 30 years ago: 30 years old today.
        user.addProperty("birthdate", String.format("%d-%02d-01", Calendar.getInstance().get(Calendar.YEAR) - 30,
                Calendar.getInstance().get(Calendar.MONTH) + 1));
        // The token is saved before the profile, and the profile is built by AccountRoutes.profile
        // with the user viewing itself and parsed into the app's own UserInfo, so screens read the
        // same fields an API answer would carry.
        MyApplication app = MyApplication.getAppInstance();
        PreferenceUtils.saveTokenToPreferences(app, token);
        PreferenceUtils.saveUserInfoToPreferences(app, new Gson().fromJson(AccountRoutes.profile(user, user), UserInfo.class));
        // Asks the app's API for the feelings list and saves it as JSON under "feels"; a null body
        // here would throw before any test runs.
        PreferenceUtils.saveStringToPreferences(app, "feels", new Gson().toJson(app.getAPI().getFeels().execute().body().getListFeels()));
    }

    /**
     * Reads a field of the user row as a string; Gson returns null for an absent member, so asking
     * for a field the row lacks throws a NullPointerException.
     */
    private String stored(String field) {
        return user.get(field).getAsString();
    }

    /**
     * Sets the text directly, without key events; the view under id must be an EditText or the
     * cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Goes through waitUntil with a condition that already holds, then clicks the view
     * synchronously.
     */
    private static void click(Activity activity, int id) {
        waitUntil(() -> true);
        activity.findViewById(id).performClick();
    }

    /**
     * Works for any TextView, EditText included.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The code the stand-in logged last under key. */
    private static String loggedCode(String key) {
        // Backend's log lines have the form "code for <key>: <code>"; the code is taken as the
        // last six characters of the matching line.
        List<String> log = Backend.log();
        // Scans newest first, so after a resend the latest code wins.
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("code for " + key + ": ")) {
                // For example, "code for email:7: 123456" yields "123456".
                return log.get(i).substring(log.get(i).length() - 6);
            }
        }
        // Fails the test when Backend logged no code under this key.
        throw new AssertionError("no code for " + key);
    }

    private static void typeCode(Activity activity, String code) {
        // The six boxes of the verification form, in order; the code must have at least six
        // characters or substring throws.
        int[] ids = {R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6};
        for (int i = 0; i < 6; i++) {
            type(activity, ids[i], code.substring(i, i + 1));
        }
    }

    /**
     * Makes a real 8×8 PNG in a temp file and returns its file Uri, which is handed back as the
     * result of a content pick.
     */
    private static Uri picture() throws Exception {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream before the Uri is returned, so the file is
            // complete when the app reads it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void editedProfileIsSavedAndShownOnTheAccountScreen() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The age shown comes from the birthdate set in setUp, the 1st of this month 30 years
        // back, so it reads "30" plus the years label.
        assertEquals("30 " + account.getString(R.string.lbl_years), text(account, R.id.tv_age));
        click(account, R.id.iv_edit_profile);
        // The edit screen is started for a result; its intent is reused both to build the screen
        // and later to deliver that result back.
        Intent edit = shadowOf(account).getNextStartedActivityForResult().intent;
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class, edit).setup().get();
        // Waits until the profile has loaded into the form, so the loaded values do not replace
        // the text typed next.
        waitUntil(() -> text(update, R.id.etNickName).equals(stored("nick_name")));

        type(update, R.id.etNickName, "Edited nick");
        type(update, R.id.etCity, "Utrecht");
        click(update, R.id.tvUpdate);
        waitUntil(update::isFinishing);

        assertEquals("Edited nick", stored("nick_name"));
        assertEquals("Utrecht", stored("city"));
        // Hands the edit screen's result code back to the account screen with the original intent,
        // which makes it show the new name.
        shadowOf(account).receiveResult(edit, shadowOf(update).getResultCode(), null);
        assertEquals("Edited nick", text(account, R.id.tv_name));
    }

    @Test
    public void aFirstSaveOfTheProfileStoresTheNetherlands() {
        // Built without extras; the non-empty nick name shows the profile has loaded before the
        // unchanged form is saved.
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        waitUntil(() -> text(update, R.id.etNickName).length() > 0);
        click(update, R.id.tvUpdate);
        waitUntil(update::isFinishing);
        // A save of the unchanged form leaves "31" in country_code.
        assertEquals("31", stored("country_code"));
    }

    @Test
    public void emptyNickNameShowsTheAppsMessage() {
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        waitUntil(() -> text(update, R.id.etNickName).length() > 0);
        type(update, R.id.etNickName, "");
        click(update, R.id.tvUpdate);
        // Checked right after the click with no wait, so the empty-field check must run within the
        // click itself.
        assertEquals(update.getString(R.string.error_empty), text(update, R.id.tvError));
        assertEquals(View.VISIBLE, update.findViewById(R.id.tvError).getVisibility());
    }

    @Test
    public void uploadedPhotoBecomesTheProfilePhoto() throws Exception {
        // Camera and storage permissions are granted and an external dir is added, so the add
        // button goes straight to the picker instead of asking first.
        shadowOf(MyApplication.getAppInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        UserPhotosActivity photos = Robolectric.buildActivity(UserPhotosActivity.class).setup().get();
        click(photos, R.id.fabAddPhotos);
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        RecyclerView list = photos.findViewById(R.id.rv_photos);
        // The list shows one photo only after the picked file has been uploaded and the list
        // reloaded.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // The RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivOptions).performClick();
        // The options icon opens a PopupWindow; checking its radio button is what asks for this
        // photo to become the avatar.
        View popup = shadowOf(MyApplication.getAppInstance()).getLatestPopupWindow().getContentView();
        ((RadioButton) popup.findViewById(R.id.rbMakeProfilePicture)).setChecked(true);

        // The path Backend stored for the user's first photo row; both the cached profile and the
        // user row must end up with it.
        String photoPath = Backend.store.find("photos", p -> p.get("user_id").equals(user.get("id"))).get(0).get("photo_path").getAsString();
        waitUntil(() -> photoPath.equals(PreferenceUtils.getUserInfoFromPreferences(photos).getAvatar()));
        assertEquals(photoPath, stored("avatar"));
    }

    @Test
    public void otherUsersProfileIsShownAndMadeFavourite() {
        // A second user, whose birthdate is set before its profile is built, so the profile
        // carries it.
        JsonObject other = Backend.store.userByToken(AccountRoutes.signUp(1, 0, "Domina " + System.nanoTime(), "+3165" + System.nanoTime() % 100000000L));
        other.addProperty("birthdate", "1990-04-17");
        // The other user's profile as seen by the signed-in user, passed in the "userinfo" extra
        // the screen reads.
        Intent intent = new Intent().putExtra("userinfo", new Gson().fromJson(AccountRoutes.profile(other, user), UserInfo.class));
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        // Waits for both the name and the llMatch3 view, so the click below does not come before
        // the screen has finished loading.
        waitUntil(() -> text(profile, R.id.tvUsername).equals(other.get("nick_name").getAsString())
                && profile.findViewById(R.id.llMatch3).getVisibility() == View.VISIBLE);

        click(profile, R.id.ivFavorite);
        // Success is a favorites row linking this user to the other one, whatever the screen
        // shows.
        waitUntil(() -> !Backend.store.find("favorites", f -> f.get("user_id").equals(user.get("id"))
                && f.get("favorite_user_id").equals(other.get("id"))).isEmpty());
    }

    @Test
    public void privacyChoiceIsSaved() {
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        // Opens a popup of choices; the radio button tagged "1" is the one picked.
        click(privacy, R.id.viewPrivacyCity);
        View popup = shadowOf(MyApplication.getAppInstance()).getLatestPopupWindow().getContentView();
        ((RadioButton) popup.findViewWithTag("1")).setChecked(true);
        click(privacy, R.id.llApply);
        waitUntil(privacy::isFinishing);
        // The choice is read back from the row's privacy2 field.
        assertEquals(1, user.get("privacy2").getAsInt());
    }

    @Test
    public void emailIsChangedWithTheLoggedCode() {
        ChangeEmailAddressActivity change = Robolectric.buildActivity(ChangeEmailAddressActivity.class).setup().get();
        // A fresh address per run; it is read back from the field so the comparisons use exactly
        // what the screen holds.
        type(change, R.id.etEmail, "new" + System.nanoTime() + "@example.com");
        String email = text(change, R.id.etEmail);
        click(change, R.id.tvSubmit);
        // The code form appears only after Backend has accepted the address and logged a code
        // under "email:<user id>".
        waitUntil(() -> change.findViewById(R.id.llVerifyEmail).getVisibility() == View.VISIBLE);
        typeCode(change, loggedCode("email:" + stored("id")));
        click(change, R.id.tvVerify);
        waitUntil(change::isFinishing);
        assertEquals(email, stored("email"));
        // Both the store row and the cached profile must have the new address.
        assertEquals(email, PreferenceUtils.getUserInfoFromPreferences(change).getEmail());
    }

    @Test
    public void phoneIsChangedWithTheLoggedCode() {
        ChangePhoneNoActivity change = Robolectric.buildActivity(ChangePhoneNoActivity.class).setup().get();
        // 10000000 plus a remainder below 89999999 always gives eight digits (10000000 to
        // 99999998); for example nanoTime 100000000 gives "620000001".
        String number = "6" + (10000000 + System.nanoTime() % 89999999L);
        type(change, R.id.etPhone, number);
        click(change, R.id.tvSubmit);
        waitUntil(() -> change.findViewById(R.id.llVerifyPhnNo).getVisibility() == View.VISIBLE);
        // The code is logged under the number with "+31" in front, the same form that ends up in
        // the row.
        typeCode(change, loggedCode("new_mobile:" + stored("id") + ":+31" + number));
        click(change, R.id.tvVerify);
        waitUntil(change::isFinishing);
        assertEquals("+31" + number, stored("mobile_number"));
    }

    @Test
    public void addressIsSaved() {
        // The row gets a city and a street before the screen opens; the values typed next must
        // replace them.
        user.addProperty("city", "Delft");
        user.addProperty("street", "Markt");
        UpdateAddressActivity address = Robolectric.buildActivity(UpdateAddressActivity.class).setup().get();
        type(address, R.id.etCity, "Leiden");
        type(address, R.id.etPostcode, "2311 AA");
        type(address, R.id.etStreet, "Breestraat");
        type(address, R.id.etNumber, "12");
        // Clicked directly, without the click helper, so the box is ticked before the accept
        // click.
        address.findViewById(R.id.chkAuthorize).performClick();
        click(address, R.id.tvUpdateAccept);
        // Waiting on the cached profile's city covers the whole save; street and house number are
        // then read from the row.
        waitUntil(() -> "Leiden".equals(PreferenceUtils.getUserInfoFromPreferences(address).getCity()));
        assertEquals("Breestraat", stored("street"));
        assertEquals("12", stored("house_no"));
    }

    @Test
    public void feedbackIsSentWithAFile() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.sg_share_feedback);
        // The share option starts a picker for a result; the picked PNG becomes the attachment.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        type(feedback, R.id.etSubject, "With file");
        type(feedback, R.id.etFeedbackDescription, "See the picture");
        click(feedback, R.id.tvSubmit);
        waitUntil(feedback::isFinishing);

        JsonObject sent = Backend.store.find("feedback", f -> f.get("user_id").equals(user.get("id"))).get(0);
        // Only the end of the description is checked, since the stored text may carry more before
        // it.
        assertTrue(sent.get("description").getAsString().endsWith("See the picture"));
        assertTrue(sent.has("attachment"));
    }

    @Test
    public void emptySubjectShowsTheAppsMessage() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.etFeedbackDescription, "No subject");
        click(feedback, R.id.tvSubmit);
        // As with the empty nick name, the message is checked right after the click.
        assertEquals(feedback.getString(R.string.enter_subject), text(feedback, R.id.tvError));
    }

    @Test
    public void pinIsChangedFromTheSettings() {
        // Opened as from the settings to change the current PIN.
        Activity screen = Robolectric.buildActivity(SetPinActivity.class, new Intent()
                .putExtra("pin_type", "current_passcode").putExtra("from", "SettingsFragment")).setup().get();
        // Three entries in turn: the current PIN from setUp, the new one, and the new one again as
        // confirmation.
        for (String pin : new String[]{"12345", "54321", "54321"}) {
            for (char digit : pin.toCharArray()) {
                // Digit keys are found by resource name, so '5' resolves to the id of tv_5.
                click(screen, screen.getResources().getIdentifier("tv_" + digit, "id", screen.getPackageName()));
            }
            click(screen, R.id.iv_done);
            waitUntil(() -> true);
            // If a step started another screen, the next entry goes to that screen; otherwise the
            // same screen takes it.
            Activity next = com.ixrotor.stringzz.TestSupport.next(screen);
            if (next != null) {
                screen = next;
            }
        }
        // An effectively final copy that the lambda below can capture.
        Activity last = screen;
        // Stops waiting when the PIN is saved or the screen closes, so a screen that closes
        // without saving fails the assertion instead of timing out.
        waitUntil(() -> "54321".equals(stored("pin")) || last.isFinishing());
        assertEquals("54321", stored("pin"));
    }

    @Test
    public void closingTheAccountAfterTheConfirmationSignsOut() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        click(account, R.id.tv_logout);
        // Logging out first asks for confirmation in a dialog; its positive button closes the
        // account.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mBtnPositive).performClick();
        // peek leaves the started intent in the queue, so getNextStartedActivity can still read it
        // below.
        waitUntil(() -> shadowOf(MyApplication.getAppInstance()).peekNextStartedActivity() != null);
        // The user row is gone from the store, and the app restarts at its splash screen.
        assertNull(Backend.store.user(user.get("id").getAsInt()));
        Intent next = shadowOf(MyApplication.getAppInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
