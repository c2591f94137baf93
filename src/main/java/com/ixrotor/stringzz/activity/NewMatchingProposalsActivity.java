/*
 * Shows two tabs of users: proposals sent to the user, and proposals the user rejected.
 * loadProposals starts two independent requests, one per list. fill replaces a list's items, sorts
 * them by orderType, and switches between the list and its empty text. The sort dialog only
 * re-sorts what is already loaded, with no new request. A RESULT_OK return from request 259
 * reloads both lists.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.NewProposalRequestsAdapter;
import com.ixrotor.stringzz.adapter.RejectedProposalsByMeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.ProposalsListResponseInfo;
import com.ixrotor.stringzz.model.RejectedProposalsListResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The proposals other users sent to the user (opened one by one to accept or reject) and the ones
 * the user rejected, one tab each, sorted with the sort dialog.
 */
public class NewMatchingProposalsActivity extends BaseActivity {
    public NewProposalRequestsAdapter requestsAdapter;
    public RejectedProposalsByMeAdapter rejectedAdapter;
    /**
     * Empty keeps the order the lists arrived in. "name", "match" and "newest" are the values sort
     * acts on.
     */
    public String orderType = "";

    public Toolbar toolbar;
    public RecyclerView rvRequests;
    public RecyclerView rvRejected;
    public AppCompatTextView tvNoRequests;
    public AppCompatTextView tvNoRejected;
    public TextView tvRequestsTab;
    public TextView tvRejectedTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_matching_proposals);
        toolbar = findViewById(R.id.toolbar);
        rvRequests = findViewById(R.id.rv_requests);
        rvRejected = findViewById(R.id.rv_rejected);
        tvNoRequests = findViewById(R.id.tv_no_requests);
        tvNoRejected = findViewById(R.id.tv_no_rejected);
        tvRequestsTab = findViewById(R.id.tv_requests_tab);
        tvRejectedTab = findViewById(R.id.tv_rejected_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_proposals));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(1, this));

        requestsAdapter = new NewProposalRequestsAdapter();
        requestsAdapter.activity = this;
        requestsAdapter.listener = new ProposalActionHandler(this, 0);
        requestsAdapter.items = new ArrayList();
        rejectedAdapter = new RejectedProposalsByMeAdapter();
        rejectedAdapter.activity = this;
        // Kind 0 above handles rows of the requests list, and kind 1 handles rows of the rejected
        // list.
        rejectedAdapter.actionListener = new ProposalActionHandler(this, 1);
        rejectedAdapter.items = new ArrayList();
        rvRequests.setLayoutManager(new GridLayoutManager(this, 1));
        rvRequests.setAdapter(requestsAdapter);
        rvRejected.setLayoutManager(new GridLayoutManager(this, 1));
        rvRejected.setAdapter(rejectedAdapter);

        tvRequestsTab.setOnClickListener(v -> showTab(v.getId()));
        tvRejectedTab.setOnClickListener(v -> showTab(v.getId()));
        // The requests tab is shown first. The rejected frame stays hidden until its tab is
        // tapped.
        showTab(R.id.tv_requests_tab);
        loadProposals();
    }

    public void showTab(int id) {
        tvRequestsTab.setSelected(id == R.id.tv_requests_tab);
        tvRejectedTab.setSelected(id == R.id.tv_rejected_tab);
        // Only the frame matching the id becomes visible. An id that matches neither tab hides
        // both frames.
        findViewById(R.id.fl_requests).setVisibility(id == R.id.tv_requests_tab ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_rejected).setVisibility(id == R.id.tv_rejected_tab ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            new SortDialogViews(this).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Loads both lists again. */
    public void loadProposals() {
        // The two requests are independent, so either list can fill while the other fails.
        apiManager.getProposalList(new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                ProposalsListResponseInfo response = (ProposalsListResponseInfo) body;
                if (response.getStatus() == 1) {
                    // Only status 1 replaces the items. Otherwise the old items stay and the
                    // server message is shown, which reads "null" when it has none.
                    fill(requestsAdapter.items, response.getProposedList().getListProposals(), requestsAdapter, rvRequests, tvNoRequests);
                } else {
                    Toast.makeText(NewMatchingProposalsActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                Toast.makeText(NewMatchingProposalsActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                // Failure changes no items, so visibility follows what the adapter already holds.
                rvRequests.setVisibility(requestsAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoRequests.setVisibility(requestsAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        apiManager.getRejectedProposalsByMe(new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                RejectedProposalsListResponseInfo response = (RejectedProposalsListResponseInfo) body;
                if (response.getStatus() == 1) {
                    // Rejected users come from getListMatches, whereas requests come from
                    // getListProposals.
                    fill(rejectedAdapter.items, response.getProposedList().getListMatches(), rejectedAdapter, rvRejected, tvNoRejected);
                } else {
                    Toast.makeText(NewMatchingProposalsActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // No toast for this list on failure, only the visibility update.
                rvRejected.setVisibility(rejectedAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoRejected.setVisibility(rejectedAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Used by both lists. items is the adapter's own list, changed in place, which is why
     * notifyDataSetChanged is enough to show it.
     */
    private void fill(ArrayList items, List<UserInfo> users, RecyclerView.Adapter adapter, RecyclerView list, View empty) {
        items.clear();
        items.addAll(users);
        // Sorted before notifying, so rows never appear in the received order first.
        sort(items);
        adapter.notifyDataSetChanged();
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Orders the users by name, best match or newest first, as orderType says. */
    public void sort(List<UserInfo> users) {
        if (orderType.equals("name")) {
            // Case-insensitive by nickname, using lower-casing in the default locale.
            Collections.sort(users, Comparator.comparing(u -> u.getNickName().toLowerCase()));
        } else if (orderType.equals("match")) {
            // Match percent is text parsed as an int and sorted highest first; for example, "80"
            // comes before "75". Text that is not a whole number throws NumberFormatException.
            Collections.sort(users, (a, b) -> Integer.compare(Integer.parseInt(b.getMatchPercent()), Integer.parseInt(a.getMatchPercent())));
        } else if (orderType.equals("newest")) {
            // Newest is taken as the highest id first; for example, id 42 comes before id 17. Any
            // other orderType leaves the list as it is.
            Collections.sort(users, (a, b) -> Integer.compare(b.getId(), a.getId()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 259 reloads. Any other return keeps both lists
        // unchanged.
        if (requestCode == 259 && resultCode == Activity.RESULT_OK) {
            loadProposals();
        }
    }

    /** Asks before blocking the user shown in the list of adapter. */
    public static void blockUser(NewMatchingProposalsActivity activity, RecyclerView.Adapter adapter, UserInfo userInfo) {
        // The nickname is formatted into the title. The user's answer goes to
        // ProposalActionHandler2 with kind 1, together with the adapter whose row holds this user.
        AppUtils.showAlertDialog(activity, 0, String.format(activity.getString(R.string.block_user_title), userInfo.getNickName()),
                activity.getString(R.string.block_user_message), activity.getString(R.string.proceed), activity.getString(R.string.cancel),
                new ProposalActionHandler2(activity, adapter, userInfo, 1));
    }

    /** The sort dialog: one order per radio button, applied to both lists. */
    public static final class SortDialogViews {
        public final NewMatchingProposalsActivity activity;
        public final AlertDialog dialog;
        public final RadioButton rbSortMatch;
        public final RadioButton rbSortName;
        public final RadioButton rbSortNewest;

        public SortDialogViews(NewMatchingProposalsActivity activity) {
            this.activity = activity;
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_sort, null);
            rbSortMatch = view.findViewById(R.id.rb_sort_match);
            rbSortName = view.findViewById(R.id.rb_sort_name);
            rbSortNewest = view.findViewById(R.id.rb_sort_newest);
            // Preselects the button matching the current order. With an empty order, no button is
            // checked.
            rbSortMatch.setChecked(activity.orderType.equals("match"));
            rbSortName.setChecked(activity.orderType.equals("name"));
            rbSortNewest.setChecked(activity.orderType.equals("newest"));
            view.findViewById(R.id.tv_sort_apply).setOnClickListener(new ProposalsSortClickListener(this));
            view.findViewById(R.id.tv_sort_cancel).setOnClickListener(new ProposalsSortClickListener(this));
            dialog = new AlertDialog.Builder(activity).setView(view).create();
        }

        public void show() {
            dialog.show();
        }

        public void submit(View view) {
            // The dialog closes on either button. Only apply changes anything.
            dialog.dismiss();
            if (view.getId() == R.id.tv_sort_apply) {
                // Buttons are checked in the order match, name, newest. With none checked the
                // order becomes empty, which leaves both lists in their current order rather than
                // restoring the received one.
                activity.orderType = rbSortMatch.isChecked() ? "match" : rbSortName.isChecked() ? "name" : rbSortNewest.isChecked() ? "newest" : "";
                // Both lists are re-sorted in place from what is already loaded, with no request
                // to the server.
                activity.sort(activity.requestsAdapter.items);
                activity.sort(activity.rejectedAdapter.items);
                // Both adapters are refreshed after sorting, whichever tab is visible.
                activity.requestsAdapter.notifyDataSetChanged();
                activity.rejectedAdapter.notifyDataSetChanged();
            }
        }
    }
}
