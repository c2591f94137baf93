/*
 * Handles the server reply to a block or unblock call made from NewMatchingProposalsActivity. A
 * status-1 reply updates the user's blocked flag and refreshes that user's row. Any other status
 * shows the server's message. A failed call shows a retry toast.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.adapter.NewProposalRequestsAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;

import java.util.ArrayList;

/**
 * Result of blocking (kind 0) or unblocking (any other kind) a user of one of the proposals lists:
 * on success the user's row in the list of adapter shows the new state.
 */
public final class ProposalCallback implements APIResponseCallBack {
    public final int kind;
    public final NewMatchingProposalsActivity activity;
    public final UserInfo user;
    public final RecyclerView.Adapter adapter;

    public ProposalCallback(NewMatchingProposalsActivity activity, UserInfo user, RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.user = user;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int statusCode, Object responseBody) {
        // A body of another type or a code other than 200 is dropped without any message.
        if (!(responseBody instanceof CommonResponseInfo) || statusCode != 200) {
            return;
        }
        CommonResponseInfo response = (CommonResponseInfo) responseBody;
        if (response.getStatus() != 1) {
            if (response.getMsg() != null) {
                Toast.makeText(activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        user.setIsBlocked(kind == 0 ? 1 : 0);
        // A NewProposalRequestsAdapter searches requestsAdapter.items and any other adapter
        // searches rejectedAdapter.items. The adapter passed in must therefore be the one that
        // displays that list, since the index found is the one it is told about.
        ArrayList items = adapter instanceof NewProposalRequestsAdapter ? activity.requestsAdapter.items : activity.rejectedAdapter.items;
        // Users are matched by id. Only the first match is replaced and refreshed, and a user
        // missing from the list changes nothing on screen.
        for (int i = 0; i < items.size(); i++) {
            if (((UserInfo) items.get(i)).getId() == user.getId()) {
                items.set(i, user);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Toast.makeText(activity, "Could not update, please try again.", Toast.LENGTH_SHORT).show();
        error.printStackTrace();
    }
}
