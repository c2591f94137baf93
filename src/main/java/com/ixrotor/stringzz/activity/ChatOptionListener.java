package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.util.ActionListener;

/**
 * kind 0 reacts only to the unfavourite option and any other kind only to the subscriptions
 * option. Matching is case-insensitive against localized strings, and other actions are ignored.
 */
public final class ChatOptionListener implements ActionListener {

    public final int kind;

    public final ChatActivity activity;

    public ChatOptionListener(ChatActivity chatActivity, int kind) {
        this.kind = kind;
        this.activity = chatActivity;
    }

    @Override
    public void onSelected(String action) {
        switch (this.kind) {
            case 0:
                if (action.equalsIgnoreCase(activity.getString(R.string.unfav_dominas_text))) {
                    activity.apiService.unfavouriteUser(activity.otherUser.getId(), new ChatResponseCallback(activity, 0));
                    break;
                }
                break;
            default:
                if (action.equalsIgnoreCase(activity.getString(R.string.subscriptions_label))) {
                    // The result of SubscriptionsActivity comes back to this activity under
                    // request code 468.
                    activity.startActivityForResult(new Intent(activity, SubscriptionsActivity.class), 468);
                }
                break;
        }
    }
}
