/*
 * Decides what happens after a user is picked for presents, based on the plan held in
 * Constants.myPlanLimitResponse. Both paths show a dialog through AppUtils.showAlertDialog. The
 * dialog's action goes to a separate handler object, and on the send path that handler also
 * receives the chosen user.
 */
package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Constants;

import app.listeners.ModelCallback;

/**
 * The user picked on SelectUserForPresentsActivity: on the free plan the subscriptions are offered
 * (ActionDispatcher 20), otherwise sending the package is confirmed (StringActionHandler 8).
 */
public final class PresentsHolder implements ModelCallback {
    public final SelectUserForPresentsActivity activity;

    public PresentsHolder(SelectUserForPresentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModelSelected(UserInfo userInfo) {
        MyPlanLimitResponse plan = Constants.myPlanLimitResponse;
        // Only a plan name equal to "free" in any letter case, such as "Free" or "FREE", takes the
        // upgrade branch. If the response, its plan info or the current plan is null, the send
        // confirmation shows instead.
        if (plan != null && plan.getPlanInfo() != null && plan.getPlanInfo().getCurrentPlanInfo() != null
                && plan.getPlanInfo().getCurrentPlanInfo().getPlanName().equalsIgnoreCase("free")) {
            AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.warning), activity.getString(R.string.msg_up_grade_membership_to_unlock_limits_feature),
                    activity.getString(2131952600), activity.getString(2131952096), new ActionDispatcher(20, this));
        } else {
            // String.format puts the chosen user's nickname into the confirmation text.
            AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.menu_send_package), String.format(activity.getString(R.string.send_package_confirm), userInfo.getNickName()),
                    activity.getString(2131952613), activity.getString(R.string.cancel), new StringActionHandler(this, userInfo, 8));
        }
    }
}
