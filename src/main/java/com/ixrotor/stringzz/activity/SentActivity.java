/*
 * Lists what the user has sent, in three tabs: gift cards, presents and packages. Each tab has its
 * own container, RecyclerView, adapter, paging scroll listener and last-response field; submit
 * leaves only one container VISIBLE. submit switches tabs, clears that tab's last response and
 * calls its loader. The loader works out the next page and asks apiManager for it with a
 * SentListResponseHandler. onCreate opens the tab chosen by the "package_type" extra by simulating
 * a click on it, and shows unread badges for presents and packages from the AppUtils counters.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import helpers.IoUtils;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.PackageListResponse;
import com.ixrotor.stringzz.model.PresentListResponse;
import com.ixrotor.stringzz.model.ReceivedSentGiftCardResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;

public class SentActivity extends BaseActivity {
    public PositionedItemAdapter giftCardAdapter;
    /**
     * lastGiftCard, lastPackage and lastPresent each hold their tab's latest page response; when
     * one is null, that tab's loader requests page 1.
     */
    public ReceivedSentGiftCardResponseInfo lastGiftCard;
    public PackageListResponse lastPackage;
    public PresentListResponse lastPresent;
    @BindView(R.id.llGiftCards)
    LinearLayout llGiftCards;
    @BindView(R.id.llPackages)
    LinearLayout llPackages;
    @BindView(R.id.llPresents)
    LinearLayout llPresents;
    /**
     * Set true whenever one of the three loaders starts a request.
     */
    public boolean loading = false;
    public AppCompatTextView badgeView;
    /**
     * The tab to open first: 1 means presents, 2 gift cards and 3 packages. Any other value also
     * opens presents.
     */
    public int packageType = 1;
    public PositionedItemAdapter presentAdapter;
    @BindView(R.id.rvGiftcards)
    RecyclerView rvGiftcards;
    @BindView(R.id.rvPackages)
    RecyclerView rvPackages;
    @BindView(R.id.rvPresents)
    RecyclerView rvPresents;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvGiftcards)
    TextView tvGiftcards;
    @BindView(R.id.tvNoGiftCards)
    TextView tvNoGiftCards;
    @BindView(R.id.tvNoPackages)
    TextView tvNoPackages;
    @BindView(R.id.tvNoPresents)
    TextView tvNoPresents;
    @BindView(R.id.tvPackages)
    TextView tvPackages;
    @BindView(R.id.tvPresents)
    TextView tvPresents;
    @BindView(R.id.tvUnreadPackagesCount)
    AppCompatTextView tvUnreadPackagesCount;
    @BindView(R.id.tvUnreadPresentCount)
    AppCompatTextView tvUnreadPresentCount;
    public ToggleItemAdapter packageAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. bind also attaches the tab click
        // listeners that performClick relies on below.
        setContentView(2131558491);
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(2131952497));
        this.toolbar.setNavigationOnClickListener(new BackPressClickListener(17, this));
        this.tvNoPresents.setText(getString(2131952316));
        this.tvNoGiftCards.setText(getString(2131952305));
        this.tvNoPackages.setText(getString(2131952313));
        // The rows show who each item was sent to.
        this.giftCardAdapter = new PositionedItemAdapter(this, true, 0);
        // Gift cards and presents share PositionedItemAdapter and are told apart by its last
        // argument (0 and 1); packages use ToggleItemAdapter.
        this.presentAdapter = new PositionedItemAdapter(this, true, 1);
        this.packageAdapter = new ToggleItemAdapter(this, true);
        final GridLayoutManager layoutManagerGiftcard = new GridLayoutManager(this, 1);
        this.rvGiftcards.setLayoutManager(layoutManagerGiftcard);
        this.rvGiftcards.setAdapter(this.giftCardAdapter);
        // Each list gets its own layout manager and a list code: 2 for gift cards here, 0 for
        // presents and 1 for packages. These codes differ from the ones the loaders pass to
        // SentListResponseHandler.
        this.rvGiftcards.addOnScrollListener(new SentListScrollListener(this, layoutManagerGiftcard, 2));
        final GridLayoutManager layoutManagerPresent = new GridLayoutManager(this, 1);
        this.rvPresents.setLayoutManager(layoutManagerPresent);
        this.rvPresents.setAdapter(this.presentAdapter);
        this.rvPresents.addOnScrollListener(new SentListScrollListener(this, layoutManagerPresent, 0));
        final GridLayoutManager layoutManagerPackage = new GridLayoutManager(this, 1);
        this.rvPackages.setLayoutManager(layoutManagerPackage);
        this.rvPackages.setAdapter(this.packageAdapter);
        this.rvPackages.addOnScrollListener(new SentListScrollListener(this, layoutManagerPackage, 1));
        // A badge is shown only for a positive count; zero or a negative count hides it (GONE).
        if (AppUtils.counterE > 0) {
            this.tvUnreadPresentCount.setVisibility(0);
            AppCompatTextView appCompatTextView = this.tvUnreadPresentCount;
            appCompatTextView.setText("" + AppUtils.counterE);
        } else {
            this.tvUnreadPresentCount.setVisibility(8);
        }
        if (AppUtils.counterF > 0) {
            this.tvUnreadPackagesCount.setVisibility(0);
            AppCompatTextView appCompatTextView2 = this.tvUnreadPackagesCount;
            appCompatTextView2.setText("" + AppUtils.counterF);
        } else {
            this.tvUnreadPackagesCount.setVisibility(8);
        }
        // Without the extra, packageType keeps its default of 1.
        if (getIntent() != null && getIntent().hasExtra("package_type")) {
            this.packageType = getIntent().getIntExtra("package_type", 1);
        }
        // Cleared so that whichever tab opens pages from page 1.
        this.lastGiftCard = null;
        this.lastPresent = null;
        this.lastPackage = null;
        // performClick runs the listener set by the binding, which reaches submit; the tab only
        // loads if its container is GONE.
        if (this.packageType == 1) {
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
        // The target-app item is visible only when hasTargetApp returns true.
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
            // Same rule as the notification icon in SelectUserForPresentsActivity. The badge is
            // hidden at zero unread; otherwise IoUtils.updateBadge fills it and it is shown.
            // Visibility is set only when it differs.
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                if (this.badgeView.getVisibility() != 8) {
                    this.badgeView.setVisibility(8);
                }
            } else {
                IoUtils.updateBadge(MyApplication.getAppInstance(), 99, appCompatTextView);
                if (this.badgeView.getVisibility() != 0) {
                    this.badgeView.setVisibility(0);
                }
            }
        }
        // The listener goes on the action view because taps on a custom action view do not reach
        // onOptionsItemSelected; 7 is the code passed with it.
        notifications.setOnClickListener(new MenuActionClickListener(this, itemNotifications, 7));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the target-app and notification IDs are consumed here; any other item falls to the
        // superclass.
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

    @OnClick({R.id.tvGiftcards, R.id.tvPresents, R.id.tvPackages})
    public void submit(View view) {
        int id = view.getId();
        if (id != 2131362955) {
            if (id != 2131363021) {
                if (id == 2131363043 && this.llPresents.getVisibility() == 8) {
                    highlightTab(this.tvPresents);
                    this.llGiftCards.setVisibility(8);
                    this.llPresents.setVisibility(0);
                    this.llPackages.setVisibility(8);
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

    public final void loadSentGiftCards() {
        int page = 1;
        this.loading = true;
        ReceivedSentGiftCardResponseInfo lastGiftCard = this.lastGiftCard;
        if (lastGiftCard != null) {
            // The page is 1 with no previous response, otherwise the reported current page plus
            // one. For example, current page 4 gives page 5. The handler receives this page and
            // code 0.
            page = 1 + lastGiftCard.getReceivedSentGiftCardsInfo().getCurrentPage();
        }
        apiManager.getSentGiftCards(page, new SentListResponseHandler(this, page, 0));
    }

    public final void loadSentPackages() {
        int page = 1;
        this.loading = true;
        PackageListResponse lastPackage = this.lastPackage;
        if (lastPackage != null) {
            // Same paging rule, reading the current page from lastPackage's data; handler code 1.
            page = 1 + lastPackage.getData().getCurrentPage();
        }
        apiManager.getSentPackages(page, new SentListResponseHandler(this, page, 1));
    }

    public final void loadSentPresents() {
        int page = 1;
        this.loading = true;
        PresentListResponse lastPresent = this.lastPresent;
        if (lastPresent != null) {
            // Same paging rule for presents; handler code 2.
            page = 1 + lastPresent.getData().getCurrentPage();
        }
        apiManager.getSentPresents(page, new SentListResponseHandler(this, page, 2));
    }

    /**
     * Resets all three tabs to the unselected background and text colour first, then styles the
     * given tab. This order keeps the selected style from being overwritten.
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
