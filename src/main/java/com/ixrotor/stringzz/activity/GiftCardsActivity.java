/*
 * Screen that lists the gift card codes of one shop. onCreate binds the layout and reads the user
 * and the shop from the intent. It sets up the toolbar and a single-column grid backed by a
 * MultiTypeAdapter that starts empty. It then requests the codes for the shop's id, handing the
 * reply to a ResponseHandler. The options menu offers the go-to-app entry when hasTargetApp() is
 * true, plus a notification icon with an unread badge.
 */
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

import helpers.IoUtils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.GiftCardsResponseInfo;
import com.ixrotor.stringzz.model.GiftCardShop;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.ArrayList;

public class GiftCardsActivity extends BaseActivity {
    @BindView(R.id.rvGiftCards)
    RecyclerView rvGiftCards;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public UserInfo userInfo;
    public GiftCardShop giftCardShop;
    public GiftCardsResponseInfo giftCard;
    public MultiTypeAdapter adapter;
    public AppCompatTextView menu_count_textview;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558454);
        // Must follow setContentView, because the bound views live in that layout.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("userinfo")) {
            this.userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
        }
        if (getIntent().hasExtra("gift_card_shop")) {
            // The shop's id is read at the API call below without a null check. The launching
            // intent must therefore carry "gift_card_shop", or onCreate throws
            // NullPointerException.
            this.giftCardShop = (GiftCardShop) getIntent().getSerializableExtra("gift_card_shop");
        }
        setSupportActionBar(this.toolbar);
        // The setSupportActionBar call above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(2131952474));
        this.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Item clicks from the adapter go through this dispatcher.
        ActionDispatcher itemClickListener = new ActionDispatcher(9, this);
        MultiTypeAdapter giftCardsAdapter = new MultiTypeAdapter(4);
        // The list starts empty, so no rows show until the codes reply arrives.
        giftCardsAdapter.items = new ArrayList<>();
        giftCardsAdapter.activity = this;
        giftCardsAdapter.listener = itemClickListener;
        this.adapter = giftCardsAdapter;
        // A span count of 1 gives a single column.
        this.rvGiftCards.setLayoutManager(new GridLayoutManager(this, 1));
        this.rvGiftCards.setAdapter(this.adapter);
        apiManager.getGiftCardCodes(this.giftCardShop.getId(), new ResponseHandler(this, 18));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689477, menu);
        MenuItem webitem = menu.findItem(R.id.go_to_app);
        if (hasTargetApp()) {
            webitem.setVisible(true);
        } else {
            webitem.setVisible(false);
        }
        MenuItem item = menu.findItem(R.id.action_notifications);
        View actionView = item.getActionView();
        this.menu_count_textview = (AppCompatTextView) actionView.findViewById(R.id.notification_badge);
        if (this.menu_count_textview != null) {
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                // 8 and 0 are View.GONE and View.VISIBLE. The badge is hidden at zero unread and
                // shown otherwise, and its visibility is changed only when it differs.
                if (this.menu_count_textview.getVisibility() != 8) {
                    this.menu_count_textview.setVisibility(8);
                }
            } else {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, this.menu_count_textview);
                if (this.menu_count_textview.getVisibility() != 0) {
                    this.menu_count_textview.setVisibility(0);
                }
            }
        }
        // Taps on a custom action view do not reach onOptionsItemSelected, so this listener
        // handles them.
        actionView.setOnClickListener(new MenuActionClickListener(this, item, 16));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_notifications) {
            openNotifications();
            return true;
        } else if (id != R.id.go_to_app) {
            return super.onOptionsItemSelected(item);
        } else {
            openTargetApp();
            return true;
        }
    }
}
