/*
 * Handles the answer to an action one of several screens started on one item. kind tells which
 * screen host is, and so which class to cast it to. Each case acts only on a CommonResponseInfo
 * with code 200. Status 1 applies the change or shows a dialog, and any other status toasts the
 * message when there is one. Kinds 0 and 4 remove payload from the screen's adapters by equality,
 * so payload must be an object held in their items. Unlisted kinds and all failures leave the
 * screen unchanged.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * The answer of an action a screen started on one item (payload); kind picks the screen (host):
 * 0 BlockedListActivity unblocking a user, 4 MyCommandsActivity deleting a command, 8 SelectUserActivity
 * blocking a user, 9 SelectUserForPresentsActivity sending a package.
 */
public final class ActivityCallback2 implements APIResponseCallBack {
    public final Object host;
    public final Object payload;
    public final int kind;

    public ActivityCallback2(Object host, Object payload, int kind) {
        this.host = host;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int code, Object body) {
        // Only kind picks the case, so a host of the wrong class for its kind throws
        // ClassCastException here.
        switch (kind) {
            case 9: {
                SelectUserForPresentsActivity activity = (SelectUserForPresentsActivity) host;
                if (body instanceof CommonResponseInfo && code == 200) {
                    CommonResponseInfo response = (CommonResponseInfo) body;
                    // Sent: the message's button closes the picker with RESULT_OK (ActionDispatcher 21).
                    if (response.getStatus() == 1) {
                        // A one-button dialog, since the negative label is null. The dispatcher
                        // gets this callback, so through host it reaches the picker when the
                        // button is pressed.
                        AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.menu_send_package), response.getMsg(),
                                activity.getString(2131952330), null, new ActionDispatcher(21, this));
                    } else if (response.getMsg() != null) {
                        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 4: {
                // A received command deleted: it leaves both lists of MyCommandsActivity.
                MyCommandsActivity activity = (MyCommandsActivity) host;
                if (body instanceof CommonResponseInfo && code == 200) {
                    CommonResponseInfo response = (CommonResponseInfo) body;
                    if (response.getStatus() == 1) {
                        // The command is removed from both adapters. If one of them doesn't hold
                        // it, remove does nothing there and that list is only redrawn.
                        activity.commandAdapter.items.remove(payload);
                        activity.commandAdapter.notifyDataSetChanged();
                        activity.secondaryCommandAdapter.items.remove(payload);
                        activity.secondaryCommandAdapter.notifyDataSetChanged();
                    } else if (response.getMsg() != null) {
                        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 0: {
                // A user unblocked from the blocked list leaves that list.
                BlockedListActivity activity = (BlockedListActivity) host;
                if (body instanceof CommonResponseInfo && code == 200) {
                    CommonResponseInfo response = (CommonResponseInfo) body;
                    if (response.getStatus() == 1) {
                        activity.blockedUsersAdapter.items.remove(payload);
                        activity.blockedUsersAdapter.notifyDataSetChanged();
                        // The empty state is worked out again after removal: removing the last
                        // blocked user hides the list and shows the no-blocked-users text.
                        activity.rvBlockedUsers.setVisibility(activity.blockedUsersAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                        activity.tvNoBlockUsers.setVisibility(activity.blockedUsersAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.getMsg() != null) {
                        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 8: {
                // Blocked: the message's button closes the picker with RESULT_OK (ActionDispatcher 19).
                SelectUserActivity activity = (SelectUserActivity) host;
                if (body instanceof CommonResponseInfo && code == 200) {
                    CommonResponseInfo response = (CommonResponseInfo) body;
                    if (response.getStatus() == 1) {
                        // Same one-button pattern as kind 9, with the block title and dispatcher
                        // 19.
                        AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.block_user), response.getMsg(),
                                activity.getString(2131952330), null, new ActionDispatcher(19, this));
                    } else if (response.getMsg() != null) {
                        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Kinds without a case, such as 1, ignore the answer.
            default:
                return;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failed call is only logged, and no message reaches the user.
        throwable.printStackTrace();
    }
}
