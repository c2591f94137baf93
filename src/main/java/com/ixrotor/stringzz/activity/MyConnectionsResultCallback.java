package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import app.api.ApiCallback;

import com.ixrotor.stringzz.model.RemoveConnectionResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * Handles the result of removing one connection, then switches between the list and the
 * empty-state text.
 */
public final class MyConnectionsResultCallback implements ApiCallback {
    public final MyConnectionsActivity activity;
    public final UserInfo user;

    public MyConnectionsResultCallback(MyConnectionsActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onResponse(int statusCode, Object response) {
        if (response instanceof RemoveConnectionResponse) {
            RemoveConnectionResponse removeConnectionResponse = (RemoveConnectionResponse) response;
            if (statusCode == 200) {
                if (removeConnectionResponse.getStatus() == 1) {
                    // Only the first entry with the removed user's id is dropped. The break ends
                    // the scan right after the removal, so the shifted items are never read.
                    int i = 0;
                    while (i < this.activity.connectionsAdapter.users.size()) {
                        if (((UserInfo) this.activity.connectionsAdapter.users.get(i)).getUserId() != this.user.getUserId()) {
                            i++;
                        } else {
                            this.activity.connectionsAdapter.users.remove(i);
                            this.activity.connectionsAdapter.notifyDataSetChanged();
                            // The cached statistics and the current user's connection count each
                            // drop by one, and the user is saved so the new count persists.
                            AppUtils.cachedSettings.getStatistics().setConnections(AppUtils.cachedSettings.getStatistics().getConnections() - 1);
                            this.activity.currentUser.setConnectionCount(this.activity.currentUser.getConnectionCount() - 1);
                            AppUtils.saveUserInfo(this.activity, this.activity.currentUser);
                            break;
                        }
                    }
                } else if (removeConnectionResponse.getMessage() != null) {
                    Toast.makeText(this.activity, "" + removeConnectionResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // This visibility refresh runs for every response, including error statuses and other
        // response types.
        if (this.activity.connectionsAdapter.users.size() == 0) {
            this.activity.rvConnections.setVisibility(View.GONE);
            this.activity.tvNoConnections.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.rvConnections.setVisibility(View.VISIBLE);
        this.activity.tvNoConnections.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Throwable th) {
        // On failure the list is unchanged, and only the visibility is refreshed.
        th.printStackTrace();
        if (this.activity.connectionsAdapter.users.size() == 0) {
            this.activity.rvConnections.setVisibility(View.GONE);
            this.activity.tvNoConnections.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.rvConnections.setVisibility(View.VISIBLE);
        this.activity.tvNoConnections.setVisibility(View.GONE);
    }
}
