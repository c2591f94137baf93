/*
 * Shows two paged lists of commands for one user, list 0 and list 1, each with its own adapter,
 * page cursor, loading flag and scroll listener. loadCommands works out the next page from the
 * last page stored for that list and appends the rows that come back. onResume clears both lists
 * and raises a generation counter, so any answer to a request made before the reset is ignored.
 * dispatchAction turns row actions into a new screen, a dialog, a direct approve call or a delete
 * confirmation. requestCommands is the only place that chooses which server list is asked for.
 */
package com.ixrotor.stringzz.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.CommandListAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.CommandListResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;

import app.listeners.CommandActionListener;

/**
 * The commands the signed-in user gave to one user (extra "userinfo"): the current ones and the
 * approved ones, each list paged on its own. Rows open the command, its proof, feedback, approval
 * or denial; their options sheet edits or deletes a command.
 */
public class CommandActivity extends BaseActivity implements CommandActionListener {
    public Toolbar toolbar;
    public TextView tvNewCommand;
    public TextView tvNoCommands;
    public TextView tvNoArchivedCommands;
    public RecyclerView rvCommands;
    public RecyclerView rvArchivedCommands;

    public UserInfo user;
    public CommandListAdapter commandAdapter;
    /**
     * Holds list 1, the approved commands, shown in rvArchivedCommands.
     */
    public CommandListAdapter secondaryCommandAdapter;
    // The last page loaded of each list (command_status 0 and 1); null before the first one.
    public CommandListResponseInfo primaryCommands;
    public CommandListResponseInfo secondaryCommands;
    /**
     * Set true when a page of list 0 is asked for, and false when an answer for the current
     * generation arrives.
     */
    public boolean isLoadingPrimary;
    public boolean isLoadingSecondary;
    // Counts the restarts of both lists; a page answered for an earlier one is dropped.
    private int loadGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command);
        toolbar = findViewById(R.id.toolbar);
        tvNewCommand = findViewById(R.id.tv_new_command);
        tvNoCommands = findViewById(R.id.tv_no_commands);
        tvNoArchivedCommands = findViewById(R.id.tv_no_archived_commands);
        rvCommands = findViewById(R.id.rv_commands);
        rvArchivedCommands = findViewById(R.id.rv_archived_commands);

        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // With no user extra the title falls back to the generic commands title.
        setTitle(user != null ? user.getNickName() : getString(R.string.title_commands));

        commandAdapter = createAdapter(0);
        secondaryCommandAdapter = createAdapter(1);
        // Each RecyclerView has its own layout manager, and the scroll listener gets the manager
        // and list index of the list it pages; a span count of 1 gives a single column.
        GridLayoutManager primaryManager = new GridLayoutManager(this, 1);
        rvCommands.setLayoutManager(primaryManager);
        rvCommands.setAdapter(commandAdapter);
        rvCommands.addOnScrollListener(new CommandScrollListener(this, primaryManager, 0));
        GridLayoutManager secondaryManager = new GridLayoutManager(this, 1);
        rvArchivedCommands.setLayoutManager(secondaryManager);
        rvArchivedCommands.setAdapter(secondaryCommandAdapter);
        rvArchivedCommands.addOnScrollListener(new CommandScrollListener(this, secondaryManager, 1));
        tvNewCommand.setOnClickListener(new CommandClickListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists start again from their first page, so changes made on other screens show.
        loadGeneration++;
        // Clearing the stored pages makes the next loadCommands ask for page 1 again.
        primaryCommands = null;
        secondaryCommands = null;
        // Rows are removed before reloading; otherwise page 1 would be appended after the rows
        // already shown.
        commandAdapter.items.clear();
        secondaryCommandAdapter.items.clear();
        commandAdapter.notifyDataSetChanged();
        secondaryCommandAdapter.notifyDataSetChanged();
        // Both lists are requested at once; each answer is matched to its list by index and to
        // this reset by generation.
        loadCommands(0);
        loadCommands(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The players held by both adapters are released when the screen is destroyed.
        commandAdapter.releasePlayers();
        secondaryCommandAdapter.releasePlayers();
    }

    /**
     * Returns a new adapter whose last argument is this activity, which is the
     * CommandActionListener its rows report to.
     */
    public CommandListAdapter createAdapter(int list) {
        return new CommandListAdapter(this, true, false, this);
    }

    /** Asks for one page of the commands with user; MyCommandsActivity asks for received ones. */
    public void requestCommands(int userId, int commandStatus, int page, APIResponseCallBack callBack) {
        apiManager.sentCommandList(userId, commandStatus, page, callBack);
    }

    /** Loads the next page of list 0 (current commands) or 1 (approved commands). */
    public void loadCommands(final int list) {
        // Page example: with nothing loaded the request is for page 1; if the last stored page
        // reported current page 3, the request is for page 4.
        CommandListResponseInfo loaded = list == 0 ? primaryCommands : secondaryCommands;
        int page = loaded == null ? 1 : loaded.getCommandDataInfo().getCurrentPage() + 1;
        // The generation is captured now; if onResume resets the lists before the answer comes,
        // the counters differ and the answer is dropped, so an old page never lands in the fresh
        // list.
        final int generation = loadGeneration;
        if (list == 0) {
            isLoadingPrimary = true;
        } else {
            isLoadingSecondary = true;
        }
        // The list index is sent as command_status, and a null user is sent as id 0.
        requestCommands(user != null ? user.getId() : 0, list, page, new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object response) {
                // A stale answer returns before clearing the loading flag, because that flag now
                // belongs to the newer request.
                if (generation != loadGeneration) {
                    return;
                }
                if (list == 0) {
                    isLoadingPrimary = false;
                } else {
                    isLoadingSecondary = false;
                }
                // Only an HTTP 200 carrying a CommandListResponseInfo is used; any other answer
                // just clears the loading flag.
                if (response instanceof CommandListResponseInfo && responseCode == 200) {
                    CommandListResponseInfo commands = (CommandListResponseInfo) response;
                    if (commands.getStatus() == 1 && commands.getCommandDataInfo() != null) {
                        CommandListAdapter adapter = list == 0 ? commandAdapter : secondaryCommandAdapter;
                        if (list == 0) {
                            // The page is stored only on success, so after a failure the same page
                            // number is asked for again.
                            primaryCommands = commands;
                        } else {
                            secondaryCommands = commands;
                        }
                        // addItems appends the new rows; the empty label shows only if the adapter
                        // still has no rows, for example when page 1 returns no commands.
                        adapter.addItems(commands.getCommandDataInfo().getListCommands());
                        (list == 0 ? tvNoCommands : tvNoArchivedCommands).setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (commands.getMsg() != null) {
                        // When status is not 1 or there is no page data, the server's message is
                        // toasted if it has one and the page cursor is left unchanged.
                        showToast(commands.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (generation != loadGeneration) {
                    return;
                }
                if (list == 0) {
                    isLoadingPrimary = false;
                } else {
                    isLoadingSecondary = false;
                }
                // A failed request is only logged; nothing is added and the cursor does not move.
                error.printStackTrace();
            }
        });
    }

    public void submit(View view) {
        // Only the new-command view is handled; the user passed on is the one this screen lists
        // commands for.
        if (view.getId() == R.id.tv_new_command) {
            Intent intent = new Intent(this, NewCommandActivity.class);
            intent.putExtra("userinfo", user);
            startActivity(intent);
        }
    }

    /** The confirmation of a delete asked from the options sheet. */
    public AlertMessages.AlertDialogCallback deleteHandler(CommandInfo command) {
        // The last argument is 2 when the command is a row of list 0 and 3 otherwise, so a command
        // from the approved list gives 3.
        return new StringActionHandler(new CommandHolder(this), command, commandAdapter.items.contains(command) ? 2 : 3);
    }

    @Override
    public void dispatchAction(String action, CommandInfo command) {
        // Actions are matched ignoring case, so "Approve" and "approve" act the same; an unknown
        // action does nothing.
        if (action.equalsIgnoreCase("command")) {
            Intent intent = new Intent(this, CommandDetailActivity.class);
            intent.putExtra("command_info", command);
            // The detail screen is told whether the signed-in user sent the command by comparing
            // the command's user id with the stored user's id.
            intent.putExtra("is_sent_by_logged_in_user", command.getUserId() == AppUtils.getUserInfo(this).getId());
            startActivity(intent);
        } else if (action.equalsIgnoreCase("document")) {
            try {
                // The proof URL is opened in whatever app handles ACTION_VIEW; if none exists, the
                // exception is logged and nothing is shown.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(command.getProofPic())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (action.equalsIgnoreCase("picture")) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_proof_image);
            AppCompatImageView ivProofPicture = dialog.findViewById(R.id.iv_proof_picture);
            Glide.with(this).load(command.getProofPic()).placeholder(R.drawable.image_placeholder).into(ivProofPicture);
            dialog.show();
        } else if (action.equalsIgnoreCase("feedback")) {
            Intent intent = new Intent(this, CommandFeedbackActivity.class);
            intent.putExtra("command_info", command);
            startActivity(intent);
        } else if (action.equalsIgnoreCase("approve")) {
            // Approval is sent straight to the server without a confirmation;
            // CommandActionCallback kind 0 receives the result for this command.
            apiManager.approveCommand(command.getId(), new CommandActionCallback(this, command, 0));
        } else if (action.equalsIgnoreCase("deny")) {
            Intent intent = new Intent(this, DenyCommandActivity.class);
            intent.putExtra("command_info", command);
            startActivity(intent);
        } else if (action.equalsIgnoreCase("edit")) {
            Intent intent = new Intent(this, NewCommandActivity.class);
            // When the screen has no user, the edit screen gets the command's receiver instead.
            intent.putExtra("userinfo", user != null ? user : command.getToUser());
            intent.putExtra("command_info", command);
            startActivity(intent);
        } else if (action.equalsIgnoreCase("delete")) {
            // Nothing is deleted until the user chooses proceed; the handler built by
            // deleteHandler receives the button choice.
            AppUtils.showAlertDialog(this, 0, getString(R.string.confirmation), getString(R.string.are_you_sure_you_want_delete_command), getString(R.string.proceed), getString(R.string.cancel), deleteHandler(command));
        }
    }
}
