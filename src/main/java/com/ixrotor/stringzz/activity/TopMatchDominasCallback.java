package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.UserInfo;

import app.api.ApiCallback;

/**
 * Result handler for changing an item's favorite flag. A non-200 status or an unexpected body is
 * ignored silently. A status other than 1 shows the server message, if there is one.
 */
public final class TopMatchDominasCallback implements ApiCallback {
    // Mode 0 sets the item's flag to 1 on success, any other mode sets it to 0
    public final int mode;
    public final TopMatchDominasActivity activity;
    public final UserInfo item;

    public TopMatchDominasCallback(TopMatchDominasActivity activity, UserInfo item, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onResponse(int statusCode, Object responseBody) {
        if (!(responseBody instanceof ApiResponse4) || statusCode != 200) {
            return;
        }
        ApiResponse4 response = (ApiResponse4) responseBody;

        if (response.getStatus() != 1) {
            String msg = response.getMessage();
            if (msg != null) {
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // This is the same object as item, so the flag changes even if no list entry matches. Only
        // the first entry with the same id is replaced and redrawn.
        UserInfo updatedItem = item;
        updatedItem.setFavorite(mode == 0 ? 1 : 0);

        for (int i = 0; i < activity.adapter.items.size(); i++) {
            UserInfo oldItem = (UserInfo) activity.adapter.items.get(i);
            if (oldItem.getId() != updatedItem.getId()) continue;

            activity.adapter.items.set(i, updatedItem);
            activity.adapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        error.printStackTrace();
    }
}
