/*
 * Handles the server reply to removing a connection. On a 200 reply with status 1, it drops the
 * removed user from the adapter's filtered list. It then lowers both the plan usage counter and
 * the current user's connection count by one, and saves the user. A reply with any other status
 * shows the server message. Success and failure both end by switching between the list and the
 * no-connections view, depending on whether the list is empty.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Constants;

public final class MyConnectionsResultCallback implements APIResponseCallBack {
    public final MyConnectionsActivity activity;
    public final UserInfo user;

    public MyConnectionsResultCallback(MyConnectionsActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onSuccess(int statusCode, Object response) {
        if (response instanceof CommonResponseInfo) {
            CommonResponseInfo removeConnectionResponse = (CommonResponseInfo) response;
            if (statusCode == 200) {
                if (removeConnectionResponse.getStatus() == 1) {
                    // Only the first entry with a matching id is removed, because the loop breaks
                    // right after. If no entry matches, neither counter changes.
                    int i = 0;
                    while (i < this.activity.adapter.filteredItems.size()) {
                        if (((UserInfo) this.activity.adapter.filteredItems.get(i)).getId() != this.user.getId()) {
                            i++;
                        } else {
                            this.activity.adapter.filteredItems.remove(i);
                            this.activity.adapter.notifyDataSetChanged();
                            // Both counts drop together, so the plan usage and the saved user stay
                            // in step. For example, 5 becomes 4 in each.
                            Constants.myPlanLimitResponse.getUserUsage().setConnectionCount(Constants.myPlanLimitResponse.getUserUsage().getConnectionCount() - 1);
                            this.activity.currentUser.setMyConnectionCount(this.activity.currentUser.getMyConnectionCount() - 1);
                            AppUtils.saveUserInfo(this.activity, this.activity.currentUser);
                            break;
                        }
                    }
                } else if (removeConnectionResponse.getMsg() != null) {
                    Toast.makeText(this.activity, "" + removeConnectionResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Runs for every reply, including non-200 codes and other response types, so the empty
        // state is refreshed even when nothing was removed.
        if (this.activity.adapter.filteredItems.size() == 0) {
            this.activity.rvConnections.setVisibility(View.GONE);
            this.activity.tvNoConnections.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.rvConnections.setVisibility(View.VISIBLE);
        this.activity.tvNoConnections.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Throwable th) {
        th.printStackTrace();
        if (this.activity.adapter.filteredItems.size() == 0) {
            this.activity.rvConnections.setVisibility(View.GONE);
            this.activity.tvNoConnections.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.rvConnections.setVisibility(View.VISIBLE);
        this.activity.tvNoConnections.setVisibility(View.GONE);
    }
}
