/*
 * Lists the punishment history for the user passed as "userinfo" in a vertical list backed by
 * MultiTypeAdapter. onCreate only builds the list; every onResume asks apiManager for the history
 * again, so changes made on other screens show when the user comes back. A status-1 reply with
 * data replaces the adapter's items and toggles the empty-history text, and other 200 replies
 * toast their message.
 */
package com.ixrotor.stringzz.activity.punish;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.GetPunishmentHistoryResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * The punishments given between the signed-in user and the user of extra "userinfo"; a row opens
 * its detail or deletes it.
 */
public class PunishmentHistoryActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvHistory;
    public TextView tvNoHistory;

    public UserInfo user;
    public MultiTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punishment_history);
        toolbar = findViewById(R.id.toolbar);
        rvHistory = findViewById(R.id.rv_history);
        tvNoHistory = findViewById(R.id.tv_no_history);

        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle(getString(R.string.title_punishment_history));
        adapter = new MultiTypeAdapter(this, this);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, including the first show right after onCreate.
        apiManager.getPunishmentHistory(user.getId(), new APIResponseCallBack() {
            @Override
            public void onSuccess(int responseCode, Object response) {
                // Only a 200 reply carrying a GetPunishmentHistoryResponseInfo is handled; any
                // other code or type is dropped.
                if (response instanceof GetPunishmentHistoryResponseInfo && responseCode == 200) {
                    GetPunishmentHistoryResponseInfo history = (GetPunishmentHistoryResponseInfo) response;
                    if (history.getStatus() == 1 && history.data != null) {
                        // The items are cleared before setItems, so rows from an earlier load
                        // cannot remain beside the new ones.
                        adapter.items.clear();
                        adapter.setItems(history.data.listPunishmentHistory);
                        // The empty-history text is checked after the update, so an empty history
                        // shows it and any row hides it.
                        tvNoHistory.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (history.getMsg() != null) {
                        showToast(history.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Failures are only logged, and the list keeps what it showed before.
                error.printStackTrace();
            }
        });
    }
}
