/*
 * Builds SplashActivity, opens the screen it starts next, and checks which screen that is and how
 * it first looks: once with empty preferences, and once with a token and a user record that holds
 * a PIN.
 */
package com.ixrotor.stringzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixrotor.stringzz.activity.SetPinActivity;
import com.ixrotor.stringzz.activity.SplashActivity;
import com.ixrotor.stringzz.activity.WalkThroughActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: SplashActivity sends a new user to the walkthrough and a signed-in user with a saved
 * PIN to the PIN screen asking for it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void noTokenOpensTheWalkthroughAtItsFirstPage() {
        // TestSupport.next skips started intents that name no component and creates the screen for
        // the first one that does; a null result would fail the instanceof check.
        Activity next = TestSupport.next(Robolectric.buildActivity(SplashActivity.class).setup().get());

        assertTrue(next instanceof WalkThroughActivity);
        assertEquals(0, ((ViewPager) next.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void tokenWithSavedPinAsksForThePin() {
        // Written with commit, which writes at once, before SplashActivity is built, so the values
        // are already stored when the splash screen starts; mode 0 is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_defaults", 0).edit()
                .putString("token", "Bearer t1")
                .putString("user_info", "{\"id\":1,\"pin\":\"12345\"}")
                .commit();

        Activity next = TestSupport.next(Robolectric.buildActivity(SplashActivity.class).setup().get());

        assertTrue(next instanceof SetPinActivity);
        assertEquals("login_passcode", ((SetPinActivity) next).pinType);
        assertEquals(next.getString(R.string.enter_passcode), ((TextView) next.findViewById(R.id.tv_title)).getText().toString());
    }
}
