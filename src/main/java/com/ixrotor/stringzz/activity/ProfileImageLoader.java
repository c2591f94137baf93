package com.ixrotor.stringzz.activity;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;

/**
 * Runnable whose mode picks one of two jobs on the same DashboardActivity.
 */
public final class ProfileImageLoader implements Runnable {
    public final int mode;
    public final DashboardActivity activity;

    public ProfileImageLoader(DashboardActivity dashboardActivity, int i) {
        this.mode = i;
        this.activity = dashboardActivity;
    }

    @Override
    public void run() {
        switch (this.mode){
            case 0: {
                // userInfo is read when the task runs, not when it is built, so the current user's
                // image goes into ivProfile.
                DashboardActivity dashboardActivity = this.activity;
                Glide.with(dashboardActivity).load(dashboardActivity.userInfo.getAvatar()).placeholder(R.drawable.client_avatar).into(dashboardActivity.ivProfile);
                return;
            }
            // Every mode other than 0 only resets actionLocked to false.
            default: {
                this.activity.actionLocked = false;
                return;
            }
        }
    }
}
