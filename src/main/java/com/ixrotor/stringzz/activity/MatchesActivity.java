/*
 * Shows three paged lists on one screen: matches proposed to the user, rejected proposals and
 * favourites. Tab clicks switch which list's frame is visible. refreshList asks the backend for
 * page 1 of all three lists with the current search query and orderType, and each loadMore method
 * asks for the page after the one stored in that list's last reply. Submitting a search, applying
 * a sort order in SortDialogViews and coming back with RESULT_OK from the proposal screen all call
 * refreshList again. Each reply goes to a MatchesLoadCallback built here with a list index as its
 * last argument.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MatchesAdapter;
import com.ixrotor.stringzz.adapter.ProposedMatchAdapter;
import com.ixrotor.stringzz.adapter.RejectedProposalsOfMeAdapter;
import com.ixrotor.stringzz.model.FavoritesListResponseInfo;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.RejectedMatchesListResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;

import java.util.ArrayList;

/**
 * The matches the backend proposes to the user, the proposals the other users rejected and the
 * user's favourites, one tab each, searched by name and sorted with the sort dialog. Each list
 * pages on scrolling.
 */
public class MatchesActivity extends BaseActivity {
    public MatchesAdapter proposedAdapter;
    public RejectedProposalsOfMeAdapter rejectedAdapter;
    public ProposedMatchAdapter favoritesAdapter;
    /**
     * These are the last reply for each list; the loadMore methods read their current page, so
     * each must be set before its list can load more.
     */
    public MatchesListResponseInfo matchesResponse;
    public RejectedMatchesListResponseInfo rejectedResponse;
    public FavoritesListResponseInfo favoritesResponse;
    /**
     * Raised before every request made here; nothing in this class lowers it.
     */
    public boolean loading;
    /**
     * Empty means no sort order. SortDialogViews sets it to "match", "name" or "newest", or back
     * to empty when no button is checked.
     */
    public String orderType = "";
    /**
     * Null until the options menu is created; searchText treats null as an empty query.
     */
    public SearchView searchView;

    public Toolbar toolbar;
    public RecyclerView rvProposedMatches;
    public RecyclerView rvRejectedProposedMatches;
    public RecyclerView rvFavorites;
    public AppCompatTextView tvNoMatches;
    public AppCompatTextView tvNoRejectedUsers;
    public AppCompatTextView tvNoFavUsers;
    public TextView tvProposedTab;
    public TextView tvRejectedTab;
    public TextView tvFavoritesTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        toolbar = findViewById(R.id.toolbar);
        rvProposedMatches = findViewById(R.id.rv_proposed_matches);
        rvRejectedProposedMatches = findViewById(R.id.rv_rejected_proposed_matches);
        rvFavorites = findViewById(R.id.rv_favorites);
        tvNoMatches = findViewById(R.id.tv_no_matches);
        tvNoRejectedUsers = findViewById(R.id.tv_no_rejected_users);
        tvNoFavUsers = findViewById(R.id.tv_no_fav_users);
        tvProposedTab = findViewById(R.id.tv_proposed_tab);
        tvRejectedTab = findViewById(R.id.tv_rejected_tab);
        tvFavoritesTab = findViewById(R.id.tv_favorites_tab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_matches));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(21, this));

        // MatchesActionHandler tags: 0 for the proposed adapter, 1 for favourites and 2 for
        // rejected.
        MatchesActionHandler proposedActions = new MatchesActionHandler(this, 0);
        proposedAdapter = new MatchesAdapter();
        proposedAdapter.activity = this;
        proposedAdapter.actionListener = proposedActions;
        // Each adapter gets an empty full list and an empty shown list before it is attached.
        proposedAdapter.allItems = new ArrayList();
        proposedAdapter.filteredItems = new ArrayList();
        favoritesAdapter = new ProposedMatchAdapter(1);
        favoritesAdapter.activity = this;
        favoritesAdapter.filterState = new MatchesActionHandler(this, 1);
        favoritesAdapter.allItems = new ArrayList();
        favoritesAdapter.items = new ArrayList();
        rejectedAdapter = new RejectedProposalsOfMeAdapter();
        rejectedAdapter.activity = this;
        rejectedAdapter.listener = new MatchesActionHandler(this, 2);
        rejectedAdapter.allItems = new ArrayList();
        rejectedAdapter.items = new ArrayList();
        // The kinds given to the pagination listeners use the same numbering as the action
        // handlers: 0 proposed, 1 favourites, 2 rejected.
        setUpList(rvProposedMatches, proposedAdapter, 0);
        setUpList(rvFavorites, favoritesAdapter, 1);
        setUpList(rvRejectedProposedMatches, rejectedAdapter, 2);

        // The tab listeners are tagged 0, 1 and 2 in the order proposed, rejected, favourites.
        tvProposedTab.setOnClickListener(new SubmitClickListener(this, 0));
        tvRejectedTab.setOnClickListener(new SubmitClickListener(this, 1));
        tvFavoritesTab.setOnClickListener(new SubmitClickListener(this, 2));
        // Selects the proposed tab at start by running the same method a tab click runs.
        submit(tvProposedTab);
        // searchView is still null at this point because the options menu does not exist yet, so
        // this first load sends an empty query.
        refreshList();
    }

    /**
     * Each list gets a single-column layout and its own pagination scroll listener, told through
     * kind which list it serves.
     */
    private void setUpList(RecyclerView recyclerView, RecyclerView.Adapter adapter, int kind) {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PaginationScrollListener(this, layoutManager, kind));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_matches, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting a query reloads page 1 of all three lists; returning false leaves the
                // SearchView to do its default handling as well.
                refreshList();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not reload anything; only submit does.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            new SortDialogViews(this).show();
            return true;
        }
        // Other items, such as the up arrow, go to the base class.
        return super.onOptionsItemSelected(item);
    }

    /** The tabs: each shows its own list. */
    public void submit(View view) {
        // The clicked view's id decides everything: the matching tab is selected and only its
        // frame is visible, while an id matching no tab hides all three frames.
        int id = view.getId();
        tvProposedTab.setSelected(id == R.id.tv_proposed_tab);
        tvRejectedTab.setSelected(id == R.id.tv_rejected_tab);
        tvFavoritesTab.setSelected(id == R.id.tv_favorites_tab);
        findViewById(R.id.fl_proposed).setVisibility(id == R.id.tv_proposed_tab ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_rejected).setVisibility(id == R.id.tv_rejected_tab ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_favorites).setVisibility(id == R.id.tv_favorites_tab ? View.VISIBLE : View.GONE);
    }

    /** Loads the first page of the three lists with the current search text and sort order. */
    public void refreshList() {
        loading = true;
        // Example: with the query "ann" and orderType "name", all three requests send "ann",
        // "name" and page 1.
        String search = searchText();
        // MatchesLoadCallback gets 1 as its middle argument here and 0 in the loadMore methods.
        // Its last argument numbers the lists 0 proposed, 1 rejected and 2 favourites.
        apiManager.getProposedMatches(search, orderType, 1, new MatchesLoadCallback(this, 1, 0));
        apiManager.getRejectedProposedMatches(search, orderType, 1, new MatchesLoadCallback(this, 1, 1));
        apiManager.getFavoritesProposedMatches(search, orderType, 1, new MatchesLoadCallback(this, 1, 2));
    }

    public void loadMoreProposed() {
        loading = true;
        // Example: if the last proposed reply reported page 2, this asks for page 3 with the
        // current query and order.
        apiManager.getProposedMatches(searchText(), orderType, matchesResponse.getProposedList().getCurrentPage() + 1, new MatchesLoadCallback(this, 0, 0));
    }

    public void loadMoreRejected() {
        loading = true;
        apiManager.getRejectedProposedMatches(searchText(), orderType, rejectedResponse.getProposedList().getCurrentPage() + 1, new MatchesLoadCallback(this, 0, 1));
    }

    public void loadMoreFavorites() {
        loading = true;
        // Favourites read their page number from getFavoritesInfo, not from getProposedList.
        apiManager.getFavoritesProposedMatches(searchText(), orderType, favoritesResponse.getFavoritesInfo().getCurrentPage() + 1, new MatchesLoadCallback(this, 0, 2));
    }

    private String searchText() {
        return searchView == null ? "" : searchView.getQuery().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 364 is the request code proposeMatch uses, so only a proposal screen that finishes with
        // RESULT_OK reloads the lists; any other result changes nothing.
        if (requestCode == 364 && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    /** Opens the proposal screen for a simple proposal; the lists reload when it is sent. */
    public static void proposeMatch(MatchesActivity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, ProposeDetailActivity.class);
        // The proposal screen receives the user and a proposal type of 0 under these keys.
        intent.putExtra("userinfo", userInfo);
        intent.putExtra("proposal_type", 0);
        activity.startActivityForResult(intent, 364);
    }

    /** Asks before blocking the user shown in the list of adapter. */
    public static void blockUser(MatchesActivity activity, RecyclerView.Adapter adapter, UserInfo userInfo) {
        // The title is the block_user_title format string filled with the user's nickname.
        // Confirming is handled by a ProposalActionHandler2 given the activity, the adapter, the
        // user and tag 0.
        AppUtils.showAlertDialog(activity, 0, String.format(activity.getString(R.string.block_user_title), userInfo.getNickName()),
                activity.getString(R.string.block_user_message), activity.getString(R.string.proceed), activity.getString(R.string.cancel),
                new ProposalActionHandler2(activity, adapter, userInfo, 0));
    }

    /** The sort dialog: one order per radio button, applied to the three lists. */
    public static final class SortDialogViews {
        public final MatchesActivity activity;
        public final AlertDialog dialog;
        public final RadioButton rbSortMatch;
        public final RadioButton rbSortName;
        public final RadioButton rbSortNewest;

        public SortDialogViews(MatchesActivity activity) {
            this.activity = activity;
            // The view is inflated with a null parent because the AlertDialog becomes its holder
            // through setView.
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_sort, null);
            rbSortMatch = view.findViewById(R.id.rb_sort_match);
            rbSortName = view.findViewById(R.id.rb_sort_name);
            rbSortNewest = view.findViewById(R.id.rb_sort_newest);
            // Each button starts checked when orderType equals its value; with the empty default
            // none is checked.
            rbSortMatch.setChecked(activity.orderType.equals("match"));
            rbSortName.setChecked(activity.orderType.equals("name"));
            rbSortNewest.setChecked(activity.orderType.equals("newest"));
            // Apply and cancel share one listener type, and submit tells them apart by view id.
            view.findViewById(R.id.tv_sort_apply).setOnClickListener(new SortSubmitClickListener(this));
            view.findViewById(R.id.tv_sort_cancel).setOnClickListener(new SortSubmitClickListener(this));
            dialog = new AlertDialog.Builder(activity).setView(view).create();
        }

        public void show() {
            dialog.show();
        }

        public void submit(View view) {
            // Both buttons close the dialog first; only apply changes orderType and reloads.
            dialog.dismiss();
            if (view.getId() == R.id.tv_sort_apply) {
                // The buttons are checked in the order match, name, newest; with none checked
                // orderType becomes empty, which sends no sort.
                activity.orderType = rbSortMatch.isChecked() ? "match" : rbSortName.isChecked() ? "name" : rbSortNewest.isChecked() ? "newest" : "";
                activity.refreshList();
            }
        }
    }
}
