/*
 * packageId is read once from the intent and is used by both the purchase-link request and the
 * status request. The payment types load inline into paymentMethodsAdapter. Pay now asks for a
 * purchase link with the selected type and opens it in the browser. paymentStarted hands off from
 * the link step to onResume, which passes the status reply to PaymentPackageCallback along with
 * this activity.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.PaymentTypesListAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.PurchaseLinkResponse;

/**
 * Pays an accepted package ("package_id"): lists the payment types, opens the purchase link of the
 * chosen one and, back from the browser, asks the payment status (PaymentPackageCallback).
 */
public class PaymentMethodsForPackageActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView rvPaymentMethods;
    public PaymentTypesListAdapter paymentMethodsAdapter;
    public int packageId;
    /** Set when the purchase link is opened; onResume then asks the payment status. */
    public boolean paymentStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods);
        toolbar = findViewById(R.id.toolbar);
        rvPaymentMethods = findViewById(R.id.rvPaymentMethods);
        // Defaults to 0 when the extra is absent, and that 0 is then sent unchanged in both
        // package requests.
        packageId = getIntent().getIntExtra("package_id", 0);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.checkout));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(8, this));
        ((TextView) findViewById(R.id.tv_plan)).setText(getString(R.string.menu_send_package));

        paymentMethodsAdapter = new PaymentTypesListAdapter(this);
        rvPaymentMethods.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentMethods.setAdapter(paymentMethodsAdapter);
        findViewById(R.id.tv_pay_now).setOnClickListener(v -> getPurchaseLink());
        apiManager.getPaymentMethods(new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                if (response instanceof PaymentMethodResponseInfo && statusCode == 200) {
                    PaymentMethodResponseInfo paymentMethodResponseInfo = (PaymentMethodResponseInfo) response;
                    if (paymentMethodResponseInfo.getStatus() == 1) {
                        // A successful reply adds its payment types to the adapter; this request
                        // is made only from onCreate.
                        paymentMethodsAdapter.addAll(paymentMethodResponseInfo.getListPaymentMethods());
                    } else if (paymentMethodResponseInfo.getMsg() != null) {
                        // A status other than 1 shows the backend message in a short toast, and no
                        // payment types are added.
                        Toast.makeText(PaymentMethodsForPackageActivity.this, paymentMethodResponseInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // False until a link has been opened, so the first resume after onCreate makes no status
        // call.
        if (paymentStarted) {
            apiManager.getSendPackageStatus(packageId, new PaymentPackageCallback(this));
        }
    }

    public final void getPurchaseLink() {
        // The selected payment type's id is read when Pay now is pressed, so
        // getSelectedPaymentInfo() must return a selection then.
        apiManager.getSendPackagePurchaseLink(packageId, paymentMethodsAdapter.getSelectedPaymentInfo().getId(), new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                if (response instanceof PurchaseLinkResponse && statusCode == 200) {
                    PurchaseLinkResponse purchaseLinkResponse = (PurchaseLinkResponse) response;
                    if (purchaseLinkResponse.getStatus() == 1) {
                        // Set before startActivity, so the resume that follows the browser sends
                        // the status request.
                        paymentStarted = true;
                        String url = purchaseLinkResponse.getLink();
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else if (purchaseLinkResponse.getMsg() != null) {
                        // paymentStarted stays as it was, so a refused link is followed by no
                        // status request.
                        Toast.makeText(PaymentMethodsForPackageActivity.this, purchaseLinkResponse.getMsg(), Toast.LENGTH_SHORT).show();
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
