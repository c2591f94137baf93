/*
 * Acts on the button label chosen in a confirmation alert, with one integer kind picking which
 * screen's action runs. The constructor stores a target object and a serializable payload whose
 * real types depend on the kind. The handler casts both, compares the label against localized
 * strings from the resolved activity, and on a match either starts an activity or calls the
 * activity's api service with a new result callback.
 */
package com.ixrotor.stringzz.activity;

import android.content.Context;
import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;

import java.io.Serializable;


public final class StringActionHandler implements AlertMessages.AlertDialogCallback {
    public final int kind;
    /**
     * Data for the confirmed action: a NotificationInfo for kind 0, a CommandInfo for kinds 2 to
     * 5, and a UserInfo for kind 1 and for kinds 6 onward.
     */
    public final Serializable payload;
    /**
     * Either the activity itself (kinds 0, 1, 7 and the default) or an object that holds it (kinds
     * 2 to 6 and 8).
     */
    public final Object target;

    public StringActionHandler(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void clickedButtonText(String action) {
        int kind = this.kind;
        Serializable payload = this.payload;
        Object target = this.target;
        // The target cast runs as soon as a kind is entered, so a target of the wrong type throws
        // ClassCastException on any click. The payload is cast only after the label matches, so a
        // wrong payload fails only on confirmation.
        switch (kind) {
            case 0:
                Context context = (BaseActivity) target;
                // Label matching ignores case, so a label that differs from the localized buy
                // string only in case still opens the payment screen; any other label just
                // returns.
                if (action.equalsIgnoreCase(context.getString(R.string.buy))) {
                    Intent intent = new Intent(context, PaymentMethodsForPackageActivity.class);
                    // The package id is read from the notification payload and passed under the
                    // package_id extra.
                    intent.putExtra("package_id", ((NotificationInfo) payload).getPackageId());
                    context.startActivity(intent);
                    return;
                }
                return;
            case 1:
                BlockedListActivity blockedListActivity = (BlockedListActivity) target;
                if (action.equalsIgnoreCase(blockedListActivity.getString(R.string.proceed))) {
                    UserInfo userInfo = (UserInfo) payload;
                    // The unblock request is sent with the user's id, and the callback gets the
                    // activity and the same user object.
                    blockedListActivity.apiManager.unblockUser(userInfo.getId(), new ActivityCallback2(blockedListActivity, userInfo, 0));
                    return;
                }
                return;
            case 2:
                // For kinds 2 to 5, target is a list row holder, and for kind 6 the
                // connections dispatcher. The activity it belongs to
                // supplies the label strings and the api service.
                CommandHolder commandHolder = (CommandHolder) target;
                CommandActivity commandActivity = commandHolder.activity;
                if (action.equalsIgnoreCase(commandActivity.getString(R.string.proceed))) {
                    CommandInfo command = (CommandInfo) payload;
                    commandActivity.apiManager.deleteCommand(command.getId(), new CommandActionCallback(commandActivity, command, 1));
                    return;
                }
                return;
            case 3:
                // Kind 3 takes the same path as kind 2, deleting the command through the command
                // activity.
                CommandHolder commandHolder2 = (CommandHolder) target;
                CommandActivity commandActivity2 = commandHolder2.activity;
                if (action.equalsIgnoreCase(commandActivity2.getString(R.string.proceed))) {
                    CommandInfo command2 = (CommandInfo) payload;
                    commandActivity2.apiManager.deleteCommand(command2.getId(), new CommandActionCallback(commandActivity2, command2, 1));
                    return;
                }
                return;
            case 4:
                MyCommandsHolder myCommandsHolder = (MyCommandsHolder) target;
                MyCommandsActivity myCommandsActivity = myCommandsHolder.activity;
                if (action.equalsIgnoreCase(myCommandsActivity.getString(R.string.proceed))) {
                    CommandInfo command3 = (CommandInfo) payload;
                    // Deletions from the my-commands list report to ActivityCallback2 rather than
                    // the CommandActionCallback used by kinds 2 and 3.
                    myCommandsActivity.apiManager.deleteCommand(command3.getId(), new ActivityCallback2(myCommandsActivity, command3, 4));
                    return;
                }
                return;
            case 5:
                MyCommandsHolder myCommandsHolder2 = (MyCommandsHolder) target;
                MyCommandsActivity myCommandsActivity2 = myCommandsHolder2.activity;
                if (action.equalsIgnoreCase(myCommandsActivity2.getString(R.string.proceed))) {
                    CommandInfo command4 = (CommandInfo) payload;
                    myCommandsActivity2.apiManager.deleteCommand(command4.getId(), new ActivityCallback2(myCommandsActivity2, command4, 4));
                    return;
                }
                return;
            case 6:
                ActionDispatcher dispatcher = (ActionDispatcher) target;
                // The dispatcher's host is cast to MyConnectionsActivity, so this throws if the
                // dispatcher was built for another activity.
                MyConnectionsActivity myConnectionsActivity = (MyConnectionsActivity) dispatcher.host;
                if (action.equalsIgnoreCase(myConnectionsActivity.getString(R.string.proceed))) {
                    UserInfo userInfo2 = (UserInfo) payload;
                    // Confirming here sends a relationship check for the user through
                    // ConnectionCallback, not a block.
                    myConnectionsActivity.apiManager.checkRelationship(userInfo2.getId(), new ConnectionCallback(myConnectionsActivity, userInfo2, 4));
                }
                return;
            case 7:
                MyConnectionsActivity myConnectionsActivity2 = (MyConnectionsActivity) target;
                if (action.equalsIgnoreCase(myConnectionsActivity2.getString(R.string.proceed))) {
                    UserInfo userInfo3 = (UserInfo) payload;
                    myConnectionsActivity2.apiManager.blockUser(userInfo3.getId(), new ConnectionCallback(myConnectionsActivity2, userInfo3, 2));
                    return;
                }
                return;
            case 8:
                PresentsHolder presentsHolder = (PresentsHolder) target;
                SelectUserForPresentsActivity selectUserForPresentsActivity = presentsHolder.activity;
                // Kind 8 compares against a label fetched by numeric resource id rather than the
                // proceed string.
                if (action.equalsIgnoreCase(selectUserForPresentsActivity.getString(2131952613))) {
                    UserInfo userInfo4 = (UserInfo) payload;
                    selectUserForPresentsActivity.apiManager.sendPresent(userInfo4.getId(), new ActivityCallback2(selectUserForPresentsActivity, userInfo4, 9));
                    return;
                } else if (action.equalsIgnoreCase(selectUserForPresentsActivity.getString(R.string.cancel))) {
                    selectUserForPresentsActivity.finish();
                    return;
                } else {
                    return;
                }
            // Every kind not listed above, negative values included, lands here and expects a
            // TopMatchDominasActivity target.
            default:
                TopMatchDominasActivity topMatchDominasActivity = (TopMatchDominasActivity) target;
                if (action.equalsIgnoreCase(topMatchDominasActivity.getString(R.string.proceed))) {
                    UserInfo userInfo5 = (UserInfo) payload;
                    topMatchDominasActivity.apiManager.blockUser(userInfo5.getId(), new TopMatchDominasCallback(topMatchDominasActivity, userInfo5, 0));
                    return;
                }
                return;
        }
    }
}
