package com.ixrotor.stringzz.signin;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.TestSupport;
import com.ixrotor.stringzz.activity.DashboardActivity;
import com.ixrotor.stringzz.activity.MyBDSMProfileActivity;
import com.ixrotor.stringzz.activity.SetPinActivity;
import com.ixrotor.stringzz.activity.StartUpdateProfileActivity;
import com.ixrotor.stringzz.activity.UpdateProfileActivity;
import com.ixrotor.stringzz.activity.WalkThroughActivity;
import com.ixrotor.stringzz.activity.login.LoginOTPVerificationActivity;
import com.ixrotor.stringzz.activity.registration.RegisterActivity;
import com.ixrotor.stringzz.activity.registration.RegisterOTPVerificationActivity;
import com.ixrotor.stringzz.activity.registration.RegisterPartnerSelectionActivity;
import com.ixrotor.stringzz.activity.registration.RegisterVerifyEmailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.AccountRoutes;
import backend.Backend;

/**
 * Sign-in and registration from the walkthrough, on the backend stand-in: each role registers,
 * enters the logged SMS and e-mail codes and sets a PIN; a known user logs in with a code and the
 * saved PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        Backend.start();
    }

    /**
     * Gives "6" plus eight zero-padded digits of the clock, for example ...12345 becomes
     * "600012345". The app sends the number with +31 in front, as the log keys below show.
     */
    private static String newNumber() {
        return "6" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /**
     * Looks up the view by its id on the screen, then clicks it the same way as the view overload
     * below.
     */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Idling the main looper after the click runs what the click posted, so a dialog or started
     * screen is in place when this returns.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, so anything the screen does on typing runs from its text listeners.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Scans the log from its end, so a code that was sent again wins over an older one for the
     * same key. It returns null until a code is logged, which lets waitUntil poll with it.
     */
    private static String loggedCode(String key) {
        List<String> log = Backend.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("code for " + key + ": ")) {
                // The code is taken as the last six characters of its log line.
                return log.get(i).substring(log.get(i).length() - 6);
            }
        }
        return null;
    }

    /**
     * Puts one character in each of the six boxes. The code must have at least six characters; a
     * six-digit couple code fits the same way.
     */
    private static void enterCode(Activity activity, String code) {
        int[] ids = {R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6};
        for (int i = 0; i < 6; i++) {
            type(activity, ids[i], code.substring(i, i + 1));
        }
    }

    /** Waits for the screen that from starts next and shows it. */
    private static Activity nextScreen(Activity from) {
        // The next screen starts only after a backend answer that comes from another thread.
        // Peeking leaves the intent in place for TestSupport.next to take.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestSupport.next(from);
    }

    /**
     * A role tile opens an age dialog. Ticking the age box and proceeding starts the role's
     * screen, which is a registration form, or the partner selection for couples.
     */
    private static Activity chooseRole(int roleId) {
        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        click(walkThrough, roleId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.chk_age)).setChecked(true);
        click(dialog.findViewById(R.id.tv_proceed));
        return TestSupport.next(walkThrough);
    }

    /** Fills the registration form and sends it; returns the code screen with the mobile number. */
    private static RegisterOTPVerificationActivity register(Activity form, String nickName, String number) {
        // Fills the nickname and mobile number, then asks for the code.
        type(form, R.id.etNickName, nickName);
        type(form, R.id.etPhone, number);
        click(form, R.id.tvGenerateCode);
        RegisterOTPVerificationActivity codeScreen = (RegisterOTPVerificationActivity) nextScreen(form);
        waitUntil(() -> loggedCode("mobile:+31" + number) != null);
        return codeScreen;
    }

    /**
     * Each digit picks its key by digit - '0', so '7' presses tv_7. The pin must hold digits only,
     * and done is pressed after the last digit.
     */
    private static Activity enterPin(Activity pinScreen, String pin) {
        int[] keys = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9};
        for (char digit : pin.toCharArray()) {
            click(pinScreen, keys[digit - '0']);
        }
        click(pinScreen, R.id.iv_done);
        return pinScreen;
    }

    @Test
    public void dominantFemaleRegistersVerifiesHerEmailAndSetsAPin() {
        String number = newNumber();
        Activity form = chooseRole(R.id.ll_dominant_female);
        // The dominant female tile passes register_user_type 1 to the form.
        assertEquals(1, form.getIntent().getIntExtra("register_user_type", 0));

        RegisterOTPVerificationActivity codeScreen = register(form, "Mistress " + number, number);
        enterCode(codeScreen, loggedCode("mobile:+31" + number));
        click(codeScreen, R.id.tvVerify);

        RegisterVerifyEmailActivity email = (RegisterVerifyEmailActivity) nextScreen(codeScreen);
        type(email, R.id.etEmail, number + "@example.com");
        click(email, R.id.tvActivate);
        String key = "email:" + Backend.store.userByMobile("+31" + number).get("id").getAsInt();
        waitUntil(() -> loggedCode(key) != null);
        enterCode(email, loggedCode(key));
        click(email, R.id.tvVerify);

        // Verifying the e-mail opens the PIN screen in its new-PIN mode.
        SetPinActivity newPin = (SetPinActivity) nextScreen(email);
        assertEquals("new_passcode", newPin.pinType);
        // The first entry starts the repeat screen straight away, with no backend call in between,
        // so it is taken without waiting.
        SetPinActivity repeat = (SetPinActivity) TestSupport.next(enterPin(newPin, "13579"));
        Activity next = nextScreen(enterPin(repeat, "13579"));

        assertTrue(next instanceof StartUpdateProfileActivity);
        JsonObject user = Backend.store.userByMobile("+31" + number);
        assertEquals("13579", user.get("pin").getAsString());
        assertEquals(1, user.get("verified_email").getAsInt());
    }

    @Test
    public void aSavedFirstProfileLeadsOnToTheBdsmQuestions() {
        String number = newNumber();
        TestSupport.signIn(AccountRoutes.signUp(1, 0, "New " + number, "+31" + number));
        StartUpdateProfileActivity start = Robolectric.buildActivity(StartUpdateProfileActivity.class).setup().get();
        click(start, R.id.bt_ok);
        // The start screen opens the profile editor for a result, so the editor is built from that
        // recorded request.
        Intent edit = shadowOf(start).getNextStartedActivityForResult().intent;
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class, edit).setup().get();
        // The nickname is filled in only when the editor's profile request answers. Sending the
        // form before that would send it empty.
        waitUntil(() -> ((EditText) update.findViewById(R.id.etNickName)).length() > 0);
        click(update, R.id.tvUpdate);
        waitUntil(update::isFinishing);

        // Hands the editor's result code back to the start screen, which then opens the BDSM
        // questions.
        shadowOf(start).receiveResult(edit, shadowOf(update).getResultCode(), null);
        assertTrue(TestSupport.next(start) instanceof MyBDSMProfileActivity);
    }

    @Test
    public void submissiveMaleRegistersAndIsSentHisCode() {
        String number = newNumber();
        Activity form = chooseRole(R.id.ll_submissive_male);

        RegisterOTPVerificationActivity codeScreen = register(form, "Sub " + number, number);

        // The submissive male route registers user type 2, and the code screen keeps the type and
        // the full +31 number it was given.
        assertEquals(2, codeScreen.registerUserType);
        assertEquals("+31" + number, codeScreen.userMobile);
        assertEquals(2, Backend.store.userByMobile("+31" + number).get("user_type").getAsInt());
    }

    @Test
    public void coupleRegistersBothPartnersWithTheCoupleCode() {
        String first = newNumber();
        // The couple tile leads to partner selection rather than a form.
        RegisterPartnerSelectionActivity selection = (RegisterPartnerSelectionActivity) chooseRole(R.id.ll_dominant_couple);
        click(selection, R.id.tvFirstPartner);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvExclusive));
        RegisterActivity firstForm = (RegisterActivity) TestSupport.next(selection);
        // Couple forms show the gender choice, which the other roles' forms are not checked for.
        assertEquals(View.VISIBLE, firstForm.findViewById(R.id.llGender).getVisibility());
        click(firstForm, R.id.rbFemale);
        RegisterOTPVerificationActivity firstCode = register(firstForm, "Couple A " + first, first);
        enterCode(firstCode, loggedCode("mobile:+31" + first));
        click(firstCode, R.id.tvVerify);
        waitUntil(() -> firstCode.firstPartnerDialog != null);

        String coupleCode = Backend.store.userByMobile("+31" + first).get("couple_code").getAsString();
        assertEquals(coupleCode, ((TextView) firstCode.firstPartnerDialog.findViewById(R.id.tvCoupleCode)).getText().toString());
        assertEquals(1, Backend.store.userByMobile("+31" + first).get("is_exclusive").getAsInt());

        String second = newNumber();
        click(selection, R.id.tvSecondPartner);
        RegisterActivity secondForm = (RegisterActivity) TestSupport.next(selection);
        click(secondForm, R.id.rbMale);
        // The second partner's form has its own six code boxes, so enterCode puts the first
        // partner's couple code into them before registering.
        enterCode(secondForm, coupleCode);
        RegisterOTPVerificationActivity secondCode = register(secondForm, "Couple B " + second, second);
        enterCode(secondCode, loggedCode("mobile:+31" + second));
        click(secondCode, R.id.tvVerify);
        waitUntil(() -> secondCode.secondPartnerDialog != null && secondCode.secondPartnerDialog.isShowing());

        assertEquals(4, secondCode.registerUserType);
        assertEquals(Backend.store.userByMobile("+31" + first).get("id").getAsInt(),
                Backend.store.userByMobile("+31" + second).get("partner_id").getAsInt());
    }

    @Test
    public void knownUserLogsInWithPhoneAndCodeThenWithTheSavedPin() {
        String number = newNumber();
        AccountRoutes.signUp(1, 0, "Known " + number, "+31" + number);
        JsonObject user = Backend.store.userByMobile("+31" + number);
        // With a PIN, these fields and one questionnaire answer set, the test expects the saved
        // PIN to lead straight to the dashboard.
        user.addProperty("pin", "24680");
        user.addProperty("feel", "1");
        user.addProperty("hide_val", "0");
        JsonObject answers = new JsonObject();
        answers.addProperty("1", 7);
        user.add("_answers", answers);

        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        click(walkThrough, R.id.tv_login);
        Activity login = TestSupport.next(walkThrough);
        type(login, R.id.etPhone, number);
        click(login, R.id.tvLogin);
        LoginOTPVerificationActivity codeScreen = (LoginOTPVerificationActivity) nextScreen(login);
        waitUntil(() -> loggedCode("mobile:+31" + number) != null);
        enterCode(codeScreen, loggedCode("mobile:+31" + number));
        click(codeScreen, R.id.tvVerify);

        SetPinActivity pin = (SetPinActivity) nextScreen(codeScreen);
        // A known user's code verification opens the PIN screen in login mode, which checks the
        // PIN already saved.
        assertEquals("login_passcode", pin.pinType);
        Activity next = TestSupport.next(enterPin(pin, "24680"));

        assertTrue(next instanceof DashboardActivity);
    }

    @Test
    public void aWrongLoginCodeShowsTheMessage() {
        String number = newNumber();
        AccountRoutes.signUp(2, 1, "Wrong " + number, "+31" + number);
        // The code screen is opened directly with the number it would get from the login screen.
        Intent intent = new Intent().putExtra("user_mobile", "+31" + number);
        LoginOTPVerificationActivity codeScreen = Robolectric.buildActivity(LoginOTPVerificationActivity.class, intent).setup().get();
        click(codeScreen, R.id.tvResendCode);
        waitUntil(() -> loggedCode("mobile:+31" + number) != null);
        String code = loggedCode("mobile:+31" + number);
        // Changes only the first digit so the code is wrong but complete: "123456" becomes
        // "223456", and any other first digit becomes 1.
        enterCode(codeScreen, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(codeScreen, R.id.tvVerify);

        TextView error = codeScreen.findViewById(R.id.tvError);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The verification code is not correct.", error.getText().toString());
        // A wrong code starts no screen.
        assertEquals(null, shadowOf(codeScreen).getNextStartedActivity());
    }

    @Test
    public void aMismatchedPinRepeatShowsTheMessage() {
        // The repeat screen gets the first PIN in the PIN extra, as the new-PIN screen would pass
        // it.
        Intent intent = new Intent().putExtra("pin_type", "repeat_new_passcode").putExtra("PIN", "11111");
        SetPinActivity repeat = Robolectric.buildActivity(SetPinActivity.class, intent).setup().get();

        enterPin(repeat, "11112");

        TextView error = repeat.findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(repeat.getString(R.string.pin_does_not_match), error.getText().toString());
        // After a mismatch the entered digits are cleared, starting with the first box.
        assertEquals("", ((TextView) repeat.findViewById(R.id.tvCode1)).getText().toString());
    }
}
