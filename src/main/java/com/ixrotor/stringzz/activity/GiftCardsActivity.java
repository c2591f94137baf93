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
import com.ixrotor.stringzz.model.GiftCard2;
import com.ixrotor.stringzz.model.GiftCardShop;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingDialog;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.ArrayList;

/**
 * Shows the codes of one gift card shop, which arrives as the "gift_card_shop" extra, in a
 * one-column grid.
 */
public class GiftCardsActivity extends BaseActivity {
    @BindView(R.id.rvGiftCards)
    RecyclerView rvGiftCards;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public UserInfo userInfo;
    public GiftCardShop giftCardShop;
    public GiftCard2 selectedGiftCard;
    public MultiTypeAdapter adapter;
    public AppCompatTextView menu_count_textview;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558454);
        // Binding must come after setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // The user extra is optional, and userInfo stays null when it is absent.
        if (getIntent().hasExtra("userinfo")) {
            this.userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
        }
        // This extra supplies the shop id used by the request below.
        if (getIntent().hasExtra("gift_card_shop")) {
            this.giftCardShop = (GiftCardShop) getIntent().getSerializableExtra("gift_card_shop");
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(true);
        setTitle(getString(2131952474));
        this.toolbar.setNavigationOnClickListener(new BackPressClickListener(19, this));
        ActionDispatcher itemClickListener = new ActionDispatcher(9, this);
        // The list, context and listener are all set before the adapter is attached, so the first
        // layout pass sees an empty list.
        MultiTypeAdapter giftCardsAdapter = new MultiTypeAdapter(4);
        giftCardsAdapter.items = new ArrayList<>();
        giftCardsAdapter.context = this;
        giftCardsAdapter.listener = itemClickListener;
        this.adapter = giftCardsAdapter;
        this.rvGiftCards.setLayoutManager(new GridLayoutManager(this, 1));
        this.rvGiftCards.setAdapter(this.adapter);
        ApiManager apiManager = this.apiManager;
        // The id is read once, so the queued request and the live call both ask for the same shop.
        int shopId = this.giftCardShop.getId();
        ResultCallback callback = new ResultCallback(this, 18);
        try {
            // Without a connection the request is kept to be sent later
            if (!AppUtils.isNetworkAvailable(MyApplication.instance)) {
                // Queued arguments follow the order shopId, then callback.
                apiManager.addPendingRequest("getGiftCardCodes", new Object[]{shopId, callback});
                return;
            }
            LoadingDialog loadingDialog = apiManager.showLoadingDialog();
            String token = AppUtils.getAuthToken(MyApplication.instance);
            MyApplication.apiService.getGiftCardCodes(token, shopId).enqueue(new ApiResponseHandler(apiManager, loadingDialog, callback, 18));
        } catch (Exception e) {
            // Errors here are only logged, and the list stays empty.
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
        // A count of 0 hides the badge (View.GONE), and any other count shows it (View.VISIBLE).
        // Visibility is set only when it differs.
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
        actionView.setOnClickListener(new MenuActionListener(this, item, 16));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the messages and web items are handled here. Everything else goes to the base
        // class.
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
