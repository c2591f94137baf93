/*
 * Lists the user's connections one page at a time in a single-column grid. onCreate wires the
 * adapter and scroll listener and then loads page 1; loadNextPage asks for the page after the last
 * answer.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;

import java.util.ArrayList;

/**
 * The submissives whose phone the user may control, paged over the user's connections
 * (ResponseHandler 14 fills the list, PaginationScrollListener2 1 asks for the next page). The
 * device area completes it.
 */
public class ControlPhoneActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvSubmissives;
    public boolean loading;
    public MyConnectionsResponseInfo connectionsResponse;
    public MultiTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_phone);
        toolbar = findViewById(R.id.toolbar);
        rvSubmissives = findViewById(R.id.rvSubmissives);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_control_phone));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(10, this));
        adapter = new MultiTypeAdapter(11);
        // The adapter gets an empty list before it is attached, so it has items to count before
        // the first page arrives.
        adapter.items = new ArrayList();
        adapter.activity = this;
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvSubmissives.setLayoutManager(layoutManager);
        rvSubmissives.setAdapter(adapter);
        rvSubmissives.addOnScrollListener(new PaginationScrollListener2(this, 1, layoutManager));
        loadNextPage();
    }

    /** Loads the next page of the user's connections. */
    public void loadNextPage() {
        // The page number comes from the last answer: with none yet it is 1, and a stored current
        // page of 2 gives 3.
        int page = connectionsResponse == null ? 1 : connectionsResponse.getMyConnectionInfo().getCurrentPage() + 1;
        // Marks a request in flight; it is set here and not cleared in this class.
        loading = true;
        apiManager.getMyConnections("", page, new ResponseHandler(this, 14));
    }
}
