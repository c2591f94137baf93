package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.CommandListAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.util.AlertMessages;

/**
 * The commands the signed-in user received: from one user (extra "userinfo") or, opened from a
 * notification, from everyone. Current ones have no options; approved ones can be deleted.
 */
public class MyCommandsActivity extends CommandActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNewCommand.setVisibility(View.GONE);
        if (user == null) {
            setTitle(getString(R.string.title_my_commands));
        }
    }

    @Override
    public CommandListAdapter createAdapter(int list) {
        return new CommandListAdapter(this, false, list == 0, this);
    }

    @Override
    public void requestCommands(int userId, int commandStatus, int page, APIResponseCallBack callBack) {
        apiManager.receiveCommandList(userId, commandStatus, page, callBack);
    }

    @Override
    public AlertMessages.AlertDialogCallback deleteHandler(CommandInfo command) {
        return new StringActionHandler(new MyCommandsHolder(this), command, commandAdapter.items.contains(command) ? 4 : 5);
    }
}
