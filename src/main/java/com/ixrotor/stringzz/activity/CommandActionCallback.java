/*
 * Receives the server reply to an action on one command shown by CommandActivity and applies it to
 * that activity's adapters. Entries are matched by id rather than by object identity, so an
 * equal-id copy in a reloaded list is still found. In the update mode, the first id match in
 * commandAdapter gets status 1. In the other mode, the first match is removed from commandAdapter
 * and then the first match from secondaryCommandAdapter. An adapter is notified only when one of
 * its entries changed.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;

/**
 * Mode 0 updates the matching command in the list; any other mode removes it from both lists.
 */
public final class CommandActionCallback implements APIResponseCallBack {
    /**
     * The command the request was made for. Only its id is read, to find list entries.
     */
    public final CommandInfo item;
    /**
     * Any value other than 0 behaves like removal, since it falls into the default branch.
     */
    public final int mode;

    public CommandActionCallback(CommandActivity commandActivity, CommandInfo command, int mode) {
        this.mode = mode;
        this.activity = commandActivity;
        this.item = command;
    }
    public final CommandActivity activity;

    /**
     * Nothing changes unless the result is a CommonResponseInfo with HTTP 200. Status 1 applies the
     * change; any other status shows the server message as a short toast, if there is one.
     */
    @Override
    public final void onSuccess(int i, Object result) {
        CommandActivity commandActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (result instanceof CommonResponseInfo) {
                    CommonResponseInfo response = (CommonResponseInfo) result;
                    if (i == 200) {
                        if (response.getStatus() == 1) {
                            int index = 0;
                            // The linear scan stops at the first id match. If nothing matches, the
                            // list and adapter are left untouched.
                            while (index < commandActivity.commandAdapter.items.size()) {
                                if (((CommandInfo) commandActivity.commandAdapter.items.get(index)).getId() == this.item.getId()) {
                                    ((CommandInfo) commandActivity.commandAdapter.items.get(index)).setCommandStatus(1);
                                    commandActivity.commandAdapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    index++;
                                }
                            }
                        } else if (response.getMsg() != null) {
                            // A duration of 0 is Toast.LENGTH_SHORT. The empty-string prefix turns
                            // the message into a String.
                            Toast.makeText(commandActivity, "" + response.getMsg(), 0).show();
                        }
                    }
                }
                return;
            default:
                if (result instanceof CommonResponseInfo) {
                    CommonResponseInfo removeResponse = (CommonResponseInfo) result;
                    if (i == 200) {
                        if (removeResponse.getStatus() == 1) {
                            int index = 0;
                            while (index < commandActivity.commandAdapter.items.size()) {
                                if (((CommandInfo) commandActivity.commandAdapter.items.get(index)).getId() == this.item.getId()) {
                                    // The loop exits right after the removal, so the index shift
                                    // that remove causes never affects a later check.
                                    commandActivity.commandAdapter.items.remove(index);
                                    commandActivity.commandAdapter.notifyDataSetChanged();
                                    // This is a break, not a return, so removal still goes on to
                                    // the secondary list, where the same command may also appear.
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            // Runs even when the first list had no match, so a command present
                            // only in the secondary list is still removed.
                            int secondaryIndex = 0;
                            while (secondaryIndex < commandActivity.secondaryCommandAdapter.items.size()) {
                                if (((CommandInfo) commandActivity.secondaryCommandAdapter.items.get(secondaryIndex)).getId() == this.item.getId()) {
                                    commandActivity.secondaryCommandAdapter.items.remove(secondaryIndex);
                                    commandActivity.secondaryCommandAdapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    secondaryIndex++;
                                }
                            }
                        } else if (removeResponse.getMsg() != null) {
                            Toast.makeText(commandActivity, "" + removeResponse.getMsg(), 0).show();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Both modes log the failure and leave the lists unchanged; mode 0 (approve) also shows it.
        switch (this.mode) {
            case 0:
                throwable.printStackTrace();
                this.activity.showToast(throwable.getLocalizedMessage());
                return;
            default:
                throwable.printStackTrace();
                return;
        }
    }
}
