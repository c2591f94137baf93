package com.ixrotor.stringzz.activity.punish;

/**
 * Takes punishment points off the user of extra "userinfo": the points are sent negative.
 */
public class ReducePunishmentsActivity extends AddPunishmentsActivity {

    @Override
    public int pointType() {
        return 2;
    }

    @Override
    public int menuTag() {
        return 13;
    }
}
