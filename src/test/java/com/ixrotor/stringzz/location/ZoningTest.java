package com.ixrotor.stringzz.location;

import static com.ixrotor.stringzz.TestSupport.next;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.location.SetNewZoneActivity;
import com.ixrotor.stringzz.adapter.ZonesAdapter;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.ZoneInfo;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import backend.Backend;

/** A dominant sets a zone around a submissive, sees it listed, then deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ZoningTest {

    @Test
    public void zoneSavedIsListedThenDeleted() {
        Backend.start();
        long n = System.nanoTime() % 100000000L;
        String dominant = AccountRoutes.signUp(1, 0, "Domina", "+3165" + n);
        String submissive = AccountRoutes.signUp(2, 1, "Sub", "+3166" + n);
        PreferenceUtils.saveTokenToPreferences(MyApplication.getAppInstance(), dominant);
        PreferenceUtils.saveUserInfoToPreferences(MyApplication.getAppInstance(), user(dominant));
        Intent intent = new Intent(MyApplication.getAppInstance(), LocationAndZoningActivity.class).putExtra("userinfo", user(submissive));
        LocationAndZoningActivity zoning = Robolectric.buildActivity(LocationAndZoningActivity.class, intent).setup().get();
        // The submissive shares no location, so the live-location line goes away with the reply.
        waitUntil(() -> zoning.tvSubTitle.getVisibility() == View.INVISIBLE);

        zoning.findViewById(R.id.tvAddZone).performClick();
        SetNewZoneActivity add = (SetNewZoneActivity) next(zoning);
        add.etTitle.setText("Home");
        add.seekRadiusKM.setValue(2.0F);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil(add::isFinishing);
        shadowOf(zoning).receiveResult(new Intent(zoning, SetNewZoneActivity.class), shadowOf(add).getResultCode(), null);
        waitUntil(() -> zoning.zonesAdapter.getItemCount() == 1);
        ZoneInfo zone = (ZoneInfo) zoning.zonesAdapter.items.get(0);
        assertEquals("Home", zone.getTitle());
        assertEquals(2.0F, zone.getDistance(), 0.001F);
        assertEquals(View.VISIBLE, zoning.llZones.getVisibility());

        zoning.rvZones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        zoning.rvZones.layout(0, 0, 1080, 1920);
        ((ZonesAdapter.ZoneViewHolder) zoning.rvZones.findViewHolderForAdapterPosition(0)).ivDeleteZone.performClick();
        waitUntil(() -> zoning.zonesAdapter.getItemCount() == 0);
        assertEquals(View.GONE, zoning.llZones.getVisibility());
    }

    private static UserInfo user(String token) {
        JsonObject record = Backend.store.userByToken(token);
        return new Gson().fromJson(AccountRoutes.profile(record, record), UserInfo.class);
    }
}
