/*
 * Shows the blocked users in a single-column list whose rows are filled only when the server
 * answers. The adapter is built and attached before the request, and its listener routes row
 * actions back to this screen.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;

import java.util.ArrayList;

/** The users the user blocked; each can be opened or unblocked. */
public class BlockedListActivity extends BaseActivity {
    public MultiTypeAdapter blockedUsersAdapter;
    public RecyclerView rvBlockedUsers;
    public AppCompatTextView tvNoBlockUsers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        rvBlockedUsers = findViewById(R.id.rv_blocked_users);
        tvNoBlockUsers = findViewById(R.id.tv_no_block_users);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_blocked_users));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(1, this));

        // The adapter gets its activity, listener and an empty item list before it is attached, so
        // the list starts with no rows instead of reading a null list.
        blockedUsersAdapter = new MultiTypeAdapter(0);
        blockedUsersAdapter.activity = this;
        blockedUsersAdapter.listener = new ActionDispatcher(0, this);
        blockedUsersAdapter.items = new ArrayList();
        // A span count of 1 makes the grid a single vertical column.
        rvBlockedUsers.setLayoutManager(new GridLayoutManager(this, 1));
        rvBlockedUsers.setAdapter(blockedUsersAdapter);
        // Nothing is added here; ResponseHandler kind 0 receives the server's answer for this
        // screen.
        apiManager.getBlockedUsers(new ResponseHandler(this, 0));
    }
}
