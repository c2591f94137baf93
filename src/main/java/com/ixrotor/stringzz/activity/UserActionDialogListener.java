/*
 * Answers the button chosen in an alert dialog shown on a SelectUserActivity, reached through the
 * host of the given ActionDispatcher, for the user and kind code fixed at construction. Kind 0
 * handles block and cancel, and any other kind handles the chat button.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;

public final class UserActionDialogListener implements AlertMessages.AlertDialogCallback {
    public final int kind;
    public final ActionDispatcher holder;
    public final UserInfo userInfo;

    public UserActionDialogListener(ActionDispatcher actionDispatcher, UserInfo userInfo2, int i) {
        this.kind = i;
        this.holder = actionDispatcher;
        this.userInfo = userInfo2;
    }

    @Override
    public void clickedButtonText(String str) {
        int i = this.kind;
        UserInfo userInfo2 = this.userInfo;
        ActionDispatcher actionDispatcher = this.holder;
        switch (i) {
            case 0:
                SelectUserActivity selectUserActivity = (SelectUserActivity) actionDispatcher.host;
                // Buttons are matched by comparing their text, ignoring case, with localized
                // strings, so the dialog must label them with exactly these resources; any other
                // text does nothing.
                if (str.equalsIgnoreCase(selectUserActivity.getString(R.string.block_user))) {
                    // The block request sends the user's id, and its result goes to an
                    // ActivityCallback2 built with the activity, the same user and code 8.
                    selectUserActivity.apiManager.blockUser(userInfo2.getId(), new ActivityCallback2(selectUserActivity, userInfo2, 8));
                    return;
                } else if (str.equalsIgnoreCase(selectUserActivity.getString(R.string.cancel))) {
                    // Cancel closes the whole SelectUserActivity, not just the dialog.
                    selectUserActivity.finish();
                    return;
                } else {
                    return;
                }
            default:
                if (str.equalsIgnoreCase(((SelectUserActivity) actionDispatcher.host).getString(R.string.chat_now))) {
                    // The user travels in the intent under the key userinfo, which needs UserInfo
                    // to be storable as an intent extra.
                    Intent intent = new Intent((SelectUserActivity) actionDispatcher.host, ChatActivity.class);
                    intent.putExtra("userinfo", userInfo2);
                    ((SelectUserActivity) actionDispatcher.host).startActivity(intent);
                    return;
                }
                return;
        }
    }
}
