package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.AlertMessages;

/**
 * kind 0 reacts only to the block dialog's OK and any other kind only to the purchase
 * option. Matching is case-insensitive against localized strings, and other actions are ignored.
 */
public final class ChatOptionListener implements AlertMessages.AlertDialogCallback {

    public final int kind;

    public final ChatActivity activity;

    public ChatOptionListener(ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.activity = chatActivity;
    }

    @Override
    public void clickedButtonText(String action) {
        switch (this.kind) {
            case 0:
                if (action.equalsIgnoreCase(activity.getString(R.string.ok))) {
                    activity.apiManager.blockUser(activity.otherUser.getId(), new ChatResponseCallback(activity, 0));
                    break;
                }
                break;
            default:
                if (action.equalsIgnoreCase(activity.getString(R.string.purchase_now))) {
                    // The result of SubscriptionsActivity comes back to this activity under
                    // request code 468.
                    activity.startActivityForResult(new Intent(activity, SubscriptionsActivity.class), 468);
                }
                break;
        }
    }
}
