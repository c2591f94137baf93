/*
 * Shows the received presents, gift cards and packages, with one list visible at a time. onCreate
 * binds the views, gives each list a one-column grid and its adapter, sets the unread badges and
 * then clicks one tab in code. A tab click runs submit, which restyles the tabs, shows the
 * matching list and asks apiManager for page 1 with a ReceivedListCallback. The three response
 * fields are not set in this class.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.PackageListResponse;
import com.ixrotor.stringzz.model.PresentListResponse;
import com.ixrotor.stringzz.model.ReceivedSentGiftCardResponseInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * What the user has received, in three tabs: presents, gift cards and packages (ReceivedListCallback
 * fills each). "package_type" picks the opening tab: 1 presents, 2 gift cards, 3 packages.
 */
public class ReceivedActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView tvGiftcards;
    public TextView tvPresents;
    public TextView tvPackages;
    public AppCompatTextView tvUnreadGiftCount;
    public AppCompatTextView tvUnreadPresentCount;
    public AppCompatTextView tvUnreadPackagesCount;
    public LinearLayout llGiftCards;
    public LinearLayout llPresents;
    public LinearLayout llPackages;
    public RecyclerView rvGiftcards;
    public RecyclerView rvPresents;
    public RecyclerView rvPackages;
    public TextView tvNoGiftCards;
    public TextView tvNoPresents;
    public TextView tvNoPackages;
    public PositionedItemAdapter giftCardAdapter;
    public PositionedItemAdapter presentAdapter;
    public ToggleItemAdapter packageAdapter;
    public ReceivedSentGiftCardResponseInfo giftCardResponse;
    public PackageListResponse packageResponse;
    public PresentListResponse presentResponse;
    /**
     * Set true at the start of every tab load; nothing in this class sets it back to false.
     */
    public boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received);
        // ButterKnife.bind must run first, because it sets every view field used below and the tab
        // listeners that performClick needs later.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.received));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(14, this));
        // The empty lists say so, as on SentActivity.
        tvNoPresents.setText(getString(R.string.no_presents));
        tvNoGiftCards.setText(getString(R.string.no_gift_cards));
        tvNoPackages.setText(getString(R.string.no_packages));

        // The rows show who sent each item.
        giftCardAdapter = new PositionedItemAdapter(this, false, 0);
        presentAdapter = new PositionedItemAdapter(this, false, 1);
        packageAdapter = new ToggleItemAdapter(this, false);
        rvGiftcards.setLayoutManager(new GridLayoutManager(this, 1));
        rvGiftcards.setAdapter(giftCardAdapter);
        rvPresents.setLayoutManager(new GridLayoutManager(this, 1));
        rvPresents.setAdapter(presentAdapter);
        rvPackages.setLayoutManager(new GridLayoutManager(this, 1));
        rvPackages.setAdapter(packageAdapter);

        // The badge counts are taken from AppUtils.counterB, counterC and counterD at the moment
        // the screen opens.
        showBadge(tvUnreadGiftCount, AppUtils.counterB);
        showBadge(tvUnreadPackagesCount, AppUtils.counterC);
        showBadge(tvUnreadPresentCount, AppUtils.counterD);

        // A missing extra defaults to 1, and any value other than 2 or 3, such as 0 or 5, also
        // opens presents.
        int packageType = getIntent().getIntExtra("package_type", 1);
        if (packageType == 2) {
            // performClick runs the tab's click listener just as a tap would, so the first list
            // loads by the same path as later taps.
            tvGiftcards.performClick();
        } else if (packageType == 3) {
            tvPackages.performClick();
        } else {
            tvPresents.performClick();
        }
    }

    private static void showBadge(AppCompatTextView badge, int count) {
        // A count of zero or below hides the badge. The text is set either way, so 3 shows "3".
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText("" + count);
    }

    /** A tab opens its list and loads its first page. */
    public void submit(View view) {
        int id = view.getId();
        isLoading = true;
        if (id == R.id.tvGiftcards) {
            showTab(tvGiftcards, llGiftCards);
            // The last ReceivedListCallback argument selects the list: 0 for gift cards, 1 for
            // packages and 2 for presents. This differs from the numbers given to the tab
            // listeners in the binding.
            apiManager.getReceivedGiftCards(1, new ReceivedListCallback(this, 1, 0));
        } else if (id == R.id.tvPackages) {
            showTab(tvPackages, llPackages);
            apiManager.getReceivedPackages(1, new ReceivedListCallback(this, 1, 1));
        } else {
            showTab(tvPresents, llPresents);
            apiManager.getReceivedPresents(1, new ReceivedListCallback(this, 1, 2));
        }
    }

    private void showTab(TextView tab, LinearLayout list) {
        // Every tab is first reset to the unselected look and only the chosen one is then
        // restyled, so exactly one tab looks selected.
        for (TextView t : new TextView[]{tvGiftcards, tvPresents, tvPackages}) {
            t.setBackgroundResource(R.drawable.bg_shop_tab);
            t.setTextColor(ContextCompat.getColor(this, R.color.shop_tab_text));
        }
        tab.setBackgroundResource(R.drawable.bg_shop_tab_selected);
        tab.setTextColor(ContextCompat.getColor(this, R.color.shop_tab_text_selected));
        // The list is compared by reference, so exactly one of the three containers is visible.
        llGiftCards.setVisibility(list == llGiftCards ? View.VISIBLE : View.GONE);
        llPresents.setVisibility(list == llPresents ? View.VISIBLE : View.GONE);
        llPackages.setVisibility(list == llPackages ? View.VISIBLE : View.GONE);
    }
}
