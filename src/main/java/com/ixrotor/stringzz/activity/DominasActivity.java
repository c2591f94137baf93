/*
 * Builds the dominas menu: a toolbar with an up arrow, a one-column list of three entries, each
 * with a title and an icon, whose clicks go to an ActionHandler, and a backend request asking
 * whether the user is exclusively connected. The menu is fully set up before that request is made,
 * and its answer goes to a ResponseHandler built with this activity.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.DominasMenuAdapter;
import com.ixrotor.stringzz.model.CheckExclusivelyConnectionResponseInfo;

import handlers.ActionHandler;

/**
 * The submissive's menu of dominas: the best matching ones (to pitch to), the ones who made the
 * user a favourite, and the user's pitches. The menu marks whether the user is exclusively
 * connected.
 */
public class DominasActivity extends BaseActivity {
    public DominasMenuAdapter adapter;
    public CheckExclusivelyConnectionResponseInfo exclusiveStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dominas);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.menu_dominas));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(14, this));

        adapter = new DominasMenuAdapter();
        adapter.activity = this;
        // The titles and icons are parallel arrays: index i of each describes the same menu entry,
        // so both must keep the same length and order.
        adapter.menuTitles = new String[]{getString(2131952642), getString(2131952643), getString(2131952101)};
        adapter.menuIcons = new Integer[]{R.drawable.ic_menu_dominas, R.drawable.ic_menu_matches, R.drawable.ic_menu_pitch};
        adapter.clickHandler = new ActionHandler(14, this);
        RecyclerView rvMenu = findViewById(R.id.rv_menu);
        // A GridLayoutManager with span count 1 lays the entries out as a single column.
        rvMenu.setLayoutManager(new GridLayoutManager(this, 1));
        rvMenu.setAdapter(adapter);
        // The adapter is already attached here, so the menu shows whether or not the status
        // request has answered.
        apiManager.checkUserExclusivelyConnectedOrNot(new ResponseHandler(this, 16));
    }
}
