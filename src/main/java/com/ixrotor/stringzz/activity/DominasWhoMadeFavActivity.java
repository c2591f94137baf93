/*
 * Shows the dominas who made the user a favourite as a single-column list that grows one page at a
 * time. onCreate wires the list and a scroll listener, then loads page 1. Each reply is kept in
 * paging, and loadNextPage asks for the page after the one that reply reports. The loading flag is
 * raised before each request and lowered in both callbacks. After every reply either the list or
 * the empty-state text is shown, depending on whether any items exist.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.ProposedMatchAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.DominasListResponseInfo;

import java.util.ArrayList;

import actions.AdapterListener;

/** The dominas who made the user one of their favourites, paged on scrolling. */
public class DominasWhoMadeFavActivity extends BaseActivity implements AdapterListener {
    public ProposedMatchAdapter adapter;
    /**
     * Holds the last reply; loadNextPage reads its current page, so it needs the first reply to
     * have arrived.
     */
    public DominasListResponseInfo paging;
    public boolean loading;
    public RecyclerView rvDominas;
    public AppCompatTextView tvNoDominas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dominas_who_made_fav);
        Toolbar toolbar = findViewById(R.id.toolbar);
        rvDominas = findViewById(R.id.rv_dominas);
        tvNoDominas = findViewById(R.id.tv_no_dominas);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(2131952643));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(15, this));

        // This screen builds the adapter with 0, while MatchesActivity builds its favourites
        // adapter with 1.
        adapter = new ProposedMatchAdapter(0);
        adapter.activity = this;
        // The activity itself is given as filterState, which it can be because it implements
        // AdapterListener.
        adapter.filterState = this;
        // Both lists start empty and get the same matches appended, so items and allItems stay in
        // step while paging.
        adapter.items = new ArrayList();
        adapter.allItems = new ArrayList();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvDominas.setLayoutManager(layoutManager);
        rvDominas.setAdapter(adapter);
        rvDominas.addOnScrollListener(new PaginationScrollListener2(this, 2, layoutManager));
        // The first request always asks for page 1.
        load(1);
    }

    public void loadNextPage() {
        // Example: if the last reply reported current page 3, this requests page 4.
        load(paging.getProposedList().getCurrentPage() + 1);
    }

    private void load(int page) {
        loading = true;
        apiManager.getFavoriteListByOther(page, new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                loading = false;
                // Every reply replaces paging, even one with a non-success status, so the next
                // page number comes from the latest reply.
                paging = (DominasListResponseInfo) body;
                // Status 1 counts as success. Only then are the matches appended after earlier
                // pages, never replacing them, and the whole adapter is redrawn.
                if (paging.getStatus() == 1) {
                    adapter.allItems.addAll(paging.getProposedList().getListMatches());
                    adapter.items.addAll(paging.getProposedList().getListMatches());
                    adapter.notifyDataSetChanged();
                } else if (paging.getMsg() != null) {
                    Toast.makeText(DominasWhoMadeFavActivity.this, "" + paging.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Runs on every reply: with no items the list is hidden and the no-dominas text is
                // shown, and the other way round.
                rvDominas.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoDominas.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure also lowers the flag, prints the stack trace and keeps the items
                // already loaded.
                loading = false;
                throwable.printStackTrace();
                rvDominas.setVisibility(adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoDominas.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
