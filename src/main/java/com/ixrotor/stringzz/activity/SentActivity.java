package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiHelper;
import api.ApiResultCallback;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callback.ResponseDispatcher;
import config.ScreenConfig;
import helper.IoUtils;
import shared.SharedState;
import shared.SharedStateHolder;

import com.ixrotor.stringzz.model.GiftCardListResponse2;
import com.ixrotor.stringzz.model.PackageListResponse;
import com.ixrotor.stringzz.model.PresentListResponse;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.LoadingIndicator;
import com.ixrotor.stringzz.util.MyApplication;

/**
 * Shows what the user has sent, in three tabs: presents, gift cards and packages. Each tab has its
 * own container, list, adapter, empty-state text and paging cursor (lastPresent, lastGiftCard,
 * lastPackage).
 */
public class SentActivity extends BaseActivity {
    public GiftCardAdapter giftCardAdapter;
    public GiftCardListResponse2 lastGiftCard;
    public PackageListResponse lastPackage;
    public PresentListResponse lastPresent;
    @BindView
    LinearLayout llGiftCards;
    @BindView
    LinearLayout llPackages;
    @BindView
    LinearLayout llPresents;
    public boolean loading = false;
    public AppCompatTextView badgeView;
    public int packageType = 1;
    public PositionedItemAdapter presentAdapter;
    @BindView
    RecyclerView rvGiftcards;
    @BindView
    RecyclerView rvPackages;
    @BindView
    RecyclerView rvPresents;
    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvGiftcards;
    @BindView
    TextView tvNoGiftCards;
    @BindView
    TextView tvNoPackages;
    @BindView
    TextView tvNoPresents;
    @BindView
    TextView tvPackages;
    @BindView
    TextView tvPresents;
    @BindView
    AppCompatTextView tvUnreadPackagesCount;
    @BindView
    AppCompatTextView tvUnreadPresentCount;
    public PackageAdapter packageAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558491);
        ButterKnife.bind(this);
        SharedState sharedState = SharedStateHolder.INSTANCE;
        int screenMode = ScreenConfig.mode;
        setSupportActionBar(this.toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(true);
        setTitle(getString(2131952497));
        this.toolbar.setNavigationOnClickListener(new BackPressClickListener(17, this));
        this.tvNoPresents.setText(getString(2131952316));
        this.tvNoGiftCards.setText(getString(2131952305));
        this.tvNoPackages.setText(getString(2131952313));
        this.giftCardAdapter = new GiftCardAdapter(this, false, 0);
        this.presentAdapter = new PositionedItemAdapter(this, false, 1);
        this.packageAdapter = new PackageAdapter(this, false);
        // Each list gets its own layout manager, because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        final GridLayoutManager layoutManagerGiftcard = new GridLayoutManager(1);
        this.rvGiftcards.setLayoutManager(layoutManagerGiftcard);
        this.rvGiftcards.setAdapter(this.giftCardAdapter);
        this.rvGiftcards.h(new SentListScrollListener(this, layoutManagerGiftcard, 2));
        final GridLayoutManager layoutManagerPresent = new GridLayoutManager(1);
        this.rvPresents.setLayoutManager(layoutManagerPresent);
        this.rvPresents.setAdapter(this.presentAdapter);
        this.rvPresents.h(new SentListScrollListener(this, layoutManagerPresent, 0));
        final GridLayoutManager layoutManagerPackage = new GridLayoutManager(1);
        this.rvPackages.setLayoutManager(layoutManagerPackage);
        this.rvPackages.setAdapter(this.packageAdapter);
        this.rvPackages.h(new SentListScrollListener(this, layoutManagerPackage, 1));
        // The unread badges come from AppUtils' static counters, read once at creation. A count of
        // zero or below hides the badge.
        if (AppUtils.unreadPresentsCount > 0) {
            this.tvUnreadPresentCount.setVisibility(0);
            AppCompatTextView appCompatTextView = this.tvUnreadPresentCount;
            appCompatTextView.setText("" + AppUtils.unreadPresentsCount);
        } else {
            this.tvUnreadPresentCount.setVisibility(8);
        }
        if (AppUtils.unreadPackagesCount > 0) {
            this.tvUnreadPackagesCount.setVisibility(0);
            AppCompatTextView appCompatTextView2 = this.tvUnreadPackagesCount;
            appCompatTextView2.setText("" + AppUtils.unreadPackagesCount);
        } else {
            this.tvUnreadPackagesCount.setVisibility(8);
        }
        // package_type picks the opening tab: 1 presents, 2 gift cards, 3 packages. Any other
        // value falls back to presents, and a missing extra keeps the default 1.
        if (getIntent() != null && getIntent().hasExtra("package_type")) {
            this.packageType = getIntent().getIntExtra("package_type", 1);
        }
        // The cursors are cleared before the opening click so that the first request of whichever
        // tab opens is page 1.
        this.lastGiftCard = null;
        this.lastPresent = null;
        this.lastPackage = null;
        if (this.packageType == 1) {
            // performClick runs the tab's bound click listener, so the opening tab is shown the
            // same way as a user tap.
            this.tvPresents.performClick();
        } else if (this.packageType == 2) {
            this.tvGiftcards.performClick();
        } else if (this.packageType == 3) {
            this.tvPackages.performClick();
        } else {
            this.tvPresents.performClick();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689477, menu);
        MenuItem itemTarget = menu.findItem(2131362206);
        if (hasTargetApp()) {
            itemTarget.setVisible(true);
        } else {
            itemTarget.setVisible(false);
        }
        MenuItem itemNotifications = menu.findItem(2131362511);
        View notifications = itemNotifications.getActionView();
        this.badgeView = (AppCompatTextView) notifications.findViewById(2131363016);
        AppCompatTextView appCompatTextView = this.badgeView;
        if (appCompatTextView != null) {
            if (MyApplication.instance.getNotificationCount() == 0) {
                if (this.badgeView.getVisibility() != 8) {
                    this.badgeView.setVisibility(8);
                }
            } else {
                IoUtils.setBadgeText(MyApplication.instance, 99, appCompatTextView);
                if (this.badgeView.getVisibility() != 0) {
                    this.badgeView.setVisibility(0);
                }
            }
        }
        notifications.setOnClickListener(new MenuActionClickListener(this, itemNotifications, 7));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != 2131362206) {
            if (id != 2131362511) {
                return super.onOptionsItemSelected(item);
            }
            openNotifications();
            return true;
        }
        openTargetApp();
        return true;
    }

    /**
     * A tab reacts only while its container is GONE. Tapping the tab already shown therefore
     * neither reloads nor resets its paging. The opening click in onCreate only loads if the
     * layout starts with that container hidden.
     */
    @OnClick
    public void submit(View view) {
        int id = view.getId();
        // The ids compared are the ones bound to tvGiftcards, tvPackages and tvPresents in
        // SentActivity_ViewBinding.
        if (id != 2131362955) {
            if (id != 2131363021) {
                if (id == 2131363043 && this.llPresents.getVisibility() == 8) {
                    highlightTab(this.tvPresents);
                    this.llGiftCards.setVisibility(8);
                    this.llPresents.setVisibility(0);
                    this.llPackages.setVisibility(8);
                    // The cursor is reset on every switch, so returning to a tab always starts
                    // again from page 1.
                    this.lastPresent = null;
                    loadSentPresents();
                    return;
                }
            } else if (this.llPackages.getVisibility() == 8) {
                highlightTab(this.tvPackages);
                this.llGiftCards.setVisibility(8);
                this.llPresents.setVisibility(8);
                this.llPackages.setVisibility(0);
                this.lastPackage = null;
                loadSentPackages();
                return;
            }
        } else if (this.llGiftCards.getVisibility() == 8) {
            highlightTab(this.tvGiftcards);
            this.llGiftCards.setVisibility(0);
            this.llPresents.setVisibility(8);
            this.llPackages.setVisibility(8);
            this.lastGiftCard = null;
            loadSentGiftCards();
        }
    }

    /**
     * Requests the page after lastGiftCard's current page, for example page 3 after page 2, or
     * page 1 when the cursor is null. The handler is given that page number along with its own
     * index.
     */
    public final void loadSentGiftCards() {
        int page = 1;
        this.loading = true;
        GiftCardListResponse2 lastGiftCard = this.lastGiftCard;
        if (lastGiftCard != null) {
            page = 1 + lastGiftCard.getPagination().getCurrentPage();
        }
        ApiHelper apiHelper = this.apiHelper;
        SentListResponseHandler handler = new SentListResponseHandler(this, page, 0);
        try {
            if (!AppUtils.isOnline(MyApplication.instance)) {
                // The queued arguments omit the token. The name and argument order have to match
                // the call made when online.
                apiHelper.queuePendingCall("getSentGiftCards", new Object[]{page, handler});
                return;
            }
            LoadingIndicator loadingIndicator = apiHelper.showLoading();
            String token = AppUtils.getAuthToken(MyApplication.instance);
            MyApplication.apiService.getSentGiftCards(token, page).g(new ApiResultCallback(apiHelper, loadingIndicator, handler, 25));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same paging rule as the gift cards, driven by lastPackage. The handler is built with index
     * 1.
     */
    public final void loadSentPackages() {
        int page = 1;
        this.loading = true;
        PackageListResponse lastPackage = this.lastPackage;
        if (lastPackage != null) {
            page = 1 + lastPackage.getPagination().getCurrentPage();
        }
        ApiHelper apiHelper = this.apiHelper;
        SentListResponseHandler handler = new SentListResponseHandler(this, page, 1);
        try {
            if (!AppUtils.isOnline(MyApplication.instance)) {
                apiHelper.queuePendingCall("getSentPackages", new Object[]{page, handler});
                return;
            }
            LoadingIndicator loadingIndicator = apiHelper.showLoading();
            String token = AppUtils.getAuthToken(MyApplication.instance);
            MyApplication.apiService.getSentPackages(token, page).g(new ResponseDispatcher(apiHelper, loadingIndicator, handler, 20, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same paging rule as the gift cards, driven by lastPresent. The handler is built with index
     * 2.
     */
    public final void loadSentPresents() {
        int page = 1;
        this.loading = true;
        PresentListResponse lastPresent = this.lastPresent;
        if (lastPresent != null) {
            page = 1 + lastPresent.getPagination().getCurrentPage();
        }
        ApiHelper apiHelper = this.apiHelper;
        SentListResponseHandler handler = new SentListResponseHandler(this, page, 2);
        try {
            if (!AppUtils.isOnline(MyApplication.instance)) {
                apiHelper.queuePendingCall("getSentPresents", new Object[]{page, handler});
                return;
            }
            LoadingIndicator loadingIndicator = apiHelper.showLoading();
            String token = AppUtils.getAuthToken(MyApplication.instance);
            MyApplication.apiService.getSentPresents(token, page).g(new ResponseDispatcher(apiHelper, loadingIndicator, handler, 22, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three tabs are reset to the plain background and color first. Only then is the chosen
     * tab styled, so the highlight is not overwritten by the reset.
     */
    public final void highlightTab(TextView tab) {
        this.tvGiftcards.setBackgroundResource(2131230925);
        this.tvPresents.setBackgroundResource(2131230925);
        this.tvPackages.setBackgroundResource(2131230925);
        this.tvGiftcards.setTextColor(ContextCompat.getColor(this, 2131100653));
        this.tvPresents.setTextColor(ContextCompat.getColor(this, 2131100653));
        this.tvPackages.setTextColor(ContextCompat.getColor(this, 2131100653));
        tab.setBackgroundResource(2131230937);
        tab.setTextColor(ContextCompat.getColor(this, 2131099701));
    }
}
