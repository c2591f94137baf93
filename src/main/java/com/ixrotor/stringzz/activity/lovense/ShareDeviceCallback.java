/*
 * Updates PassControlActivity's list after a share request. It shows the server's message when one
 * came back. On code 200 with status 1, it drops the asked user from both of the adapter's lists.
 */
package com.ixrotor.stringzz.activity.lovense;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.BaseResponse;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Result of asking a user to take a device's control: on success the user leaves the list of users
 * not asked yet.
 */
public final class ShareDeviceCallback implements APIResponseCallBack {
    public final PassControlActivity activity;
    public final UserInfo userInfo;

    public ShareDeviceCallback(PassControlActivity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(int responseCode, Object responseData) {
        // The reply is expected to be a BaseResponse; any other type throws ClassCastException
        // here.
        BaseResponse response = (BaseResponse) responseData;
        if (response.getMsg() != null) {
            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
        if (responseCode == 200 && response.getStatus() == 1 && activity.adapter != null) {
            // List.remove matches by equals, so userInfo must be, or equal, the entry shown in the
            // row.
            activity.adapter.allUsers.remove(userInfo);
            activity.adapter.filteredUsers.remove(userInfo);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
    }
}
