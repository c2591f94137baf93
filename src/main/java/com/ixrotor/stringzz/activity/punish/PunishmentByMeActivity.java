package com.ixrotor.stringzz.activity.punish;

import android.os.Bundle;
import android.view.View;

import location.LocationResultCallback;

/**
 * The punishment points the signed-in user gave to one user (extra "userinfo"), with the ways to
 * add and reduce them and to their history.
 */
public class PunishmentByMeActivity extends MyPunishmentsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvAddPunishment.setVisibility(View.VISIBLE);
        tvReducePunishment.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPoints() {
        apiManager.getPunishmentPoints(user.getId(), new LocationResultCallback(5, this));
    }

    @Override
    public int menuTag() {
        return 12;
    }
}
