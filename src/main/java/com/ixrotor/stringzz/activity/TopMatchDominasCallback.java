package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Result handler for changing an item's blocked flag. A non-200 status or an unexpected body is
 * ignored silently. A status other than 1 shows the server message, if there is one.
 */
public final class TopMatchDominasCallback implements APIResponseCallBack {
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
    public final void onSuccess(int statusCode, Object responseBody) {
        if (!(responseBody instanceof CommonResponseInfo) || statusCode != 200) {
            return;
        }
        CommonResponseInfo response = (CommonResponseInfo) responseBody;

        if (response.getStatus() != 1) {
            String msg = response.getMsg();
            if (msg != null) {
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // This is the same object as item, so the flag changes even if no list entry matches. Only
        // the first entry with the same id is replaced and redrawn.
        UserInfo updatedItem = item;
        updatedItem.setIsBlocked(mode == 0 ? 1 : 0);

        for (int i = 0; i < activity.adapter.listMatches.size(); i++) {
            UserInfo oldItem = activity.adapter.listMatches.get(i);
            if (oldItem.getId() != updatedItem.getId()) continue;

            activity.adapter.listMatches.set(i, updatedItem);
            activity.adapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        error.printStackTrace();
    }
}
