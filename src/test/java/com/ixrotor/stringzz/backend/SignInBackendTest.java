/*
 * Each test starts Backend, builds an APIManager on a plain activity, and drives it one call at a
 * time through call, which blocks until a callback fills a {code, body} pair. loggedCode reads the
 * verification code back from Backend.log. The token from the login is stored in preferences
 * before the profile calls run.
 */
package com.ixrotor.stringzz.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.ixrotor.stringzz.TestSupport;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.LoginResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.UserProfileResponseInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/**
 * Sign-in through the app's APIManager against the backend stand-in: registration, login with the
 * code the stand-in logs, a profile update read back, and a wrong code refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInBackendTest {

    private APIManager api;

    @Before
    public void setUp() {
        Backend.start();
        api = new APIManager(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void registerLoginWithLoggedCodeAndUpdateProfile() {
        String mobile = "+31610000001";
        assertEquals(200, call(cb -> api.registerDominantFemale("Mistress A", mobile, null, cb))[0]);
        CommonResponseInfo sent = (CommonResponseInfo) call(cb -> api.sendVerificationCodeToMobile(mobile, cb))[1];
        assertEquals(1, sent.getStatus());

        // loggedCode runs after sendVerificationCodeToMobile has returned, so the code it reads
        // from the log is the one just sent.
        LoginResponseInfo login = (LoginResponseInfo) call(cb -> api.verifyMobile(mobile, loggedCode(mobile), cb))[1];
        assertEquals(1, login.getStatus());
        // Stored as the token type, a space and the token, before updateProfile and getProfile
        // run; this is the same form as the Bearer values other tests save.
        PreferenceUtils.saveTokenToPreferences(MyApplication.getAppInstance(), login.getTokenType() + " " + login.getToken());

        // The answer to the update is not checked; reading the profile back afterwards shows
        // whether the fields were kept.
        call(cb -> api.updateProfile("Mistress A", 1, "1990-04-01", "+31", "Netherlands", "Utrecht", "Utrecht",
                "3511AA", "Oudegracht", "7", "1", "About me", 1, 0, 1, cb));
        // getProfile takes only a callback, so the method reference fits call's Consumer.
        UserInfo user = ((UserProfileResponseInfo) call(api::getProfile)[1]).getUserInfo();
        assertEquals(login.getUserInfo().getId(), user.getId());
        assertEquals("Utrecht", user.getCity());
        assertEquals(1, user.getLanguage());
        assertEquals("About me", user.getAbout_me());
    }

    @Test
    public void wrongCodeIsRefusedWithItsMessage() {
        String mobile = "+31610000002";
        call(cb -> api.registerSubmissiveMale("Sub B", mobile, null, cb));
        call(cb -> api.sendVerificationCodeToMobile(mobile, cb));
        // This is the logged code plus one, wrapped at a million and zero-padded, so it always
        // differs from the real one: 004211 becomes 004212 and 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(loggedCode(mobile)) + 1) % 1_000_000);

        LoginResponseInfo login = (LoginResponseInfo) call(cb -> api.verifyMobile(mobile, wrong, cb))[1];

        assertEquals(0, login.getStatus());
        assertEquals("The verification code is not correct.", login.getMsg());
    }

    /** The last code the stand-in logged for the mobile number. */
    private static String loggedCode(String mobile) {
        String code = null;
        // Pattern.quote stops the plus sign in the number from being read as a regex operator.
        Pattern pattern = Pattern.compile("code for mobile:" + Pattern.quote(mobile) + ": (\\d+)");
        List<String> log = Backend.log();
        // Every line is scanned and a later match overwrites an earlier one, so the newest code
        // wins when several were sent.
        for (String line : log) {
            Matcher m = pattern.matcher(line);
            if (m.find()) code = m.group(1);
        }
        assertNotNull(code);
        return code;
    }

    /** Runs one APIManager call and waits for its callback: {code, body}. */
    private static Object[] call(Consumer<APIResponseCallBack> request) {
        Object[] result = new Object[2];
        request.accept(new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                // The body is stored before the code because waitUntil watches slot 0; once the
                // code is filled, the body is already there.
                result[1] = body;
                result[0] = code;
            }

            @Override
            public void onFailure(Throwable t) {
                result[1] = t;
                // -1 marks a failure so the wait ends here too, with the throwable in slot 1.
                result[0] = -1;
            }
        });
        TestSupport.waitUntil(() -> result[0] != null);
        return result;
    }
}
