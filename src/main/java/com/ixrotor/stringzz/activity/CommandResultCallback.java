/*
 * Turns the server answer to one command-detail call into screen updates, chosen by the kind given
 * at construction; it writes the activity's command and attachmentKey and asks it to redraw. A
 * successful complete chains a fresh load, so the results arrive as two callbacks in order.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommandDetailInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;

/**
 * Results of CommandDetailActivity's calls, by kind: 0 the command loaded, 1 approved, 2
 * completed (the command is loaded again to show its proof), 3 marked seen (nothing to show).
 */
public final class CommandResultCallback implements APIResponseCallBack {
    public final CommandDetailActivity activity;
    public final int kind;

    public CommandResultCallback(CommandDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int responseCode, Object response) {
        // Any non-200 answer is dropped without a message.
        if (responseCode != 200) {
            return;
        }
        if (kind == 0 && response instanceof CommandDetailInfo) {
            CommandDetailInfo detail = (CommandDetailInfo) response;
            // A status of 1 with data replaces the shown command; otherwise only the server
            // message, if any, is toasted.
            if (detail.getStatus() == 1 && detail.getData() != null) {
                activity.command = detail.getData();
                activity.refreshCommandViews();
            } else if (detail.getMsg() != null) {
                Toast.makeText(activity, "" + detail.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (kind != 3 && response instanceof CommonResponseInfo) {
            CommonResponseInfo result = (CommonResponseInfo) response;
            if (result.getMsg() != null) {
                Toast.makeText(activity, "" + result.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Approve sets the local status to 1 without reloading. By contrast, kind 2 with
            // status 1 clears attachmentKey and loads the detail again with a kind 0 callback.
            if (result.getStatus() == 1 && kind == 1) {
                activity.command.setCommandStatus(1);
                activity.refreshCommandViews();
            } else if (result.getStatus() == 1) {
                activity.attachmentKey = null;
                activity.apiManager.getCommandDetails(activity.command.getId(), new CommandResultCallback(activity, 0));
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Failures are only logged; the screen keeps its current state.
        error.printStackTrace();
    }
}
