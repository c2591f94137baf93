/*
 * Lists the user's connections page by page for a selection whose purpose comes from the "for"
 * extra, which also becomes the screen title. onCreate wires the list to a MultiTypeAdapter with
 * an ActionDispatcher and a scroll listener, then asks for page 1 with a ResponseHandler of kind
 * 9. loadNextPage asks for the page after the last one received, through the same handler kind.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.MyConnectionsResponseInfo;

/**
 * Picks one of the user's connections for the job named by the "for" extra (a present, a gift
 * card, punishments, zoning ...); ActionDispatcher.onModelSelected takes it from there.
 */
public class SelectUserActivity extends BaseActivity {
    public String selectionType;
    public boolean loading;
    public MyConnectionsResponseInfo connectionsResponse;
    public MultiTypeAdapter adapter;

    public Toolbar toolbar;
    public RecyclerView rvSubmissives;
    public AppCompatTextView tvNoConnections;
    public LinearLayout llProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        selectionType = getIntent().getStringExtra("for");
        setTitle(selectionType);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(15, this));

        adapter = new MultiTypeAdapter(this, new ActionDispatcher(0, this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvSubmissives.setLayoutManager(layoutManager);
        rvSubmissives.setAdapter(adapter);
        rvSubmissives.addOnScrollListener(new PaginationScrollListener2(this, 4, layoutManager));
        // loading is set true before each request; this class never sets it back.
        loading = true;
        apiManager.getMyConnections("", 1, new ResponseHandler(this, 9));
    }

    public void loadNextPage() {
        loading = true;
        // Needs connectionsResponse from an earlier page, since nothing here sets it. With a
        // current page of 2, the call asks for page 3.
        apiManager.getMyConnections("", connectionsResponse.getMyConnectionInfo().getCurrentPage() + 1, new ResponseHandler(this, 9));
    }
}
