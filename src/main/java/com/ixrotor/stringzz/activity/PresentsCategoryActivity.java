/*
 * Shows a two-column grid of present products loaded through apiManager. Tapping a product
 * requests a shop token and opens the product's permalink in an external browser, with the token
 * and a buy-present id from the response added as query parameters. The "buy_present_id" intent
 * extra is optional and defaults to an empty string. onCreate calls initViews before
 * buyPresentProductList because the load callback fills the adapter that initViews creates.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.ProductsForPresentsAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.GetShopTokenResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.WooCommerceProductsAPIResponseItem;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import java.util.List;

public class PresentsCategoryActivity extends BaseActivity implements ProductsForPresentsAdapter.OnProductsClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvProducts)
    public RecyclerView rvProducts;
    @BindView(R.id.llProfile)
    public LinearLayout llProfile;

    public ProductsForPresentsAdapter productsForPresentsAdapter;
    public UserInfo loggedInUserInfo;
    public AppCompatTextView tvNotificationCount;

    /**
     * Empty when the extra is missing; onProductClick passes it to getShopToken as it is, empty or
     * not.
     */
    public String buyPresentId= "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presents_category);
        ButterKnife.bind(this);

        loggedInUserInfo = PreferenceUtils.getUserInfoFromPreferences(this);

        initToolbar();

        initViews();

        // Reads the extra only after initToolbar and initViews, but before the product request, so
        // it is set before any product can be clicked.
        if(getIntent() !=null){
            if(getIntent().hasExtra("buy_present_id")){
                buyPresentId= getIntent().getStringExtra("buy_present_id");
            }
        }

        buyPresentProductList();
    }

    public void buyPresentProductList() {
        apiManager.buyPresentProductList(new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // Because of type erasure, instanceof can only check for a List; the element type
                // is not verified when it is cast.
                if (response instanceof List) {
                    List<WooCommerceProductsAPIResponseItem> listWooCommerceProductsAPIResponse = (List<WooCommerceProductsAPIResponseItem>) response;
                    if (statusCode == 200) {
                        productsForPresentsAdapter.addAll(listWooCommerceProductsAPIResponse);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // Unlike the success path, a failed load also tells the user through a toast.
                Toast.makeText(PresentsCategoryActivity.this, "Could not load products. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final MenuItem menuItem = menu.findItem(R.id.hide);
        if (hasTargetApp()) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }

        final MenuItem menuItemNotification = menu.findItem(R.id.notification);

        View actionView = menuItemNotification.getActionView();
        tvNotificationCount = (AppCompatTextView) actionView.findViewById(R.id.tv_noti_count);
        setupBadge();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItemNotification);
            }
        });
        return true;
    }

    /**
     * Hides the badge at 0 unread; any other count is capped at 99, so 42 shows "42" and 120 shows
     * "99". It does nothing before onCreateOptionsMenu has found the badge view.
     */
    public final void setupBadge() {
        if (tvNotificationCount != null) {
            if (MyApplication.getAppInstance().getUnreadNotificationCount() == 0) {
                if (tvNotificationCount.getVisibility() != View.GONE) {
                    tvNotificationCount.setVisibility(View.GONE);
                }
            } else {
                tvNotificationCount.setText(String.valueOf(Math.min(MyApplication.getAppInstance().getUnreadNotificationCount(), 99)));
                if (tvNotificationCount.getVisibility() != View.VISIBLE) {
                    tvNotificationCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only hide and notification are handled here; anything else, including the home button,
        // goes to the superclass.
        switch (item.getItemId()) {

            case R.id.hide:
                openTargetApp();
                return true;
            case R.id.notification:
                openNotifications();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.presents));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void initViews() {
        rvProducts.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives this activity and a method reference to onProductClick, so taps on
        // grid items come back to this class.
        productsForPresentsAdapter = new ProductsForPresentsAdapter(this, this::onProductClick);
        rvProducts.setAdapter(productsForPresentsAdapter);
    }

    @Override
    public void onProductClick(WooCommerceProductsAPIResponseItem wooCommerceProductsAPIResponseItem) {
        // Each tap makes a fresh token request; no token is cached between clicks.
        apiManager.getShopToken(buyPresentId,new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {

                if(response instanceof GetShopTokenResponse) {
                    GetShopTokenResponse getShopTokenResponse = (GetShopTokenResponse) response;
                    if(statusCode == 200) {

                        if(getShopTokenResponse.getStatus() == 1){

                            // The result takes the form permalink + "?token=" + data +
                            // "&buy_present_id=" + id, with the id taken from the response rather
                            // than the buyPresentId field. For example, permalink P, token T and
                            // id B give "P?token=T&buy_present_id=B".
                            String urlWithtoken = wooCommerceProductsAPIResponseItem.getPermalink()  +"?token="+getShopTokenResponse.getData() + "&buy_present_id="+getShopTokenResponse.getBuyPresentID() ;

                            // Only the product link is logged, never the shop token
                            Log.e("BUY_PRESENTS",wooCommerceProductsAPIResponseItem.getPermalink());

                            Log.e("urlWithtoken",wooCommerceProductsAPIResponseItem.getPermalink());


                            // The scheme check runs on the full assembled string, so the prefix
                            // lands before the permalink.
                            if (!(urlWithtoken.startsWith("http://") || urlWithtoken.startsWith("https://"))){
                                urlWithtoken = "http://" + urlWithtoken;
                            }

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWithtoken));
                            startActivity(browserIntent);
                        }else{
                            // A status other than 1 shows the server message only when one is
                            // present; otherwise the tap has no visible effect.
                            if (getShopTokenResponse.getMsg() != null) {
                                Toast.makeText(PresentsCategoryActivity.this, ""+getShopTokenResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });


    }
}
