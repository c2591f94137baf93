package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiManager;
import app.api.ApiResponseHandler;
import app.io.IoUtils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.GiftCardShopModel;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.ArrayList;

/**
 * Shows the gift card shops in a single-column grid, with the shared toolbar menu holding the web
 * item and the message badge.
 */
public class GiftCardShopsActivity extends BaseActivity {
    @BindView(R.id.rvShops)
    RecyclerView rvShops;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public UserInfo userInfo;
    public GiftCardShopModel selectedShop;
    public MultiTypeAdapter adapter;
    public AppCompatTextView menu_count_textview;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558453);
        // Binding must come after setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // The user extra is optional, and userInfo stays null when it is absent.
        if (getIntent().hasExtra("userinfo")) {
            this.userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(true);
        setTitle(getString(2131952475));
        this.toolbar.setNavigationOnClickListener(new BackPressClickListener(18, this));
        ActionDispatcher itemClickListener = new ActionDispatcher(8, this);
        // The list, context and listener are all set before the adapter is attached, so the first
        // layout pass sees an empty list rather than a null one.
        MultiTypeAdapter shopsAdapter = new MultiTypeAdapter(3);
        shopsAdapter.items = new ArrayList<>();
        shopsAdapter.context = this;
        shopsAdapter.listener = itemClickListener;
        this.adapter = shopsAdapter;
        // A span count of 1 makes the grid a plain one-column list.
        this.rvShops.setLayoutManager(new GridLayoutManager(this, 1));
        this.rvShops.setAdapter(this.adapter);
        ApiManager apiManager = this.apiManager;
        ResultCallback callback = new ResultCallback(this, 17);
        try {
            // Without a connection the request is kept to be sent later
            if (!AppUtils.isNetworkAvailable(MyApplication.instance)) {
                // The only queued argument is the callback, and no loading dialog is shown on this
                // path.
                apiManager.addPendingRequest("getGiftCardShopsList", new Object[]{callback});
                return;
            }
            LoadingDialog loadingDialog = apiManager.showLoadingDialog();
            String token = AppUtils.getAuthToken(MyApplication.instance);
            MyApplication.apiService.getGiftCardShopsList(token).enqueue(new ApiResponseHandler(apiManager, loadingDialog, callback, 19));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689477, menu);
        MenuItem webitem = menu.findItem(R.id.action_webitem);
        if (hasTargetApp()) {
            webitem.setVisible(true);
        } else {
            webitem.setVisible(false);
        }
        MenuItem item = menu.findItem(R.id.action_messages);
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the listener set
        // below forwards them.
        View actionView = item.getActionView();
        this.menu_count_textview = (AppCompatTextView) actionView.findViewById(R.id.menu_count_textview);
        // A count of 0 hides the badge (8 is View.GONE), and any other count shows it (0 is
        // View.VISIBLE). Visibility is set only when it differs.
        if (this.menu_count_textview != null) {
            if (MyApplication.instance.getNotificationCount() == 0) {
                if (this.menu_count_textview.getVisibility() != 8) {
                    this.menu_count_textview.setVisibility(8);
                }
            } else {
                IoUtils.showCountBadge(MyApplication.instance, 99, this.menu_count_textview);
                if (this.menu_count_textview.getVisibility() != 0) {
                    this.menu_count_textview.setVisibility(0);
                }
            }
        }
        actionView.setOnClickListener(new MenuActionListener(this, item, 15));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the messages and web items are handled here. Anything else, such as the home
        // button, goes to the base class.
        int id = item.getItemId();
        if (id == R.id.action_messages) {
            openNotifications();
            return true;
        } else if (id != R.id.action_webitem) {
            return super.onOptionsItemSelected(item);
        } else {
            openTargetApp();
            return true;
        }
    }
}
