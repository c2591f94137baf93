/*
 * Runs the checkout for a gift voucher. onCreate binds the views, sets up the toolbar and the
 * payment-method list, and requests the available methods from apiManager. It also reads the
 * recipient, gift card and service fee from the intent so it can show the price breakdown. Pay now
 * sends the card, recipient and chosen method ids to the payment call; on success it stores the
 * transaction id and opens the returned payment address in an external browser. When the user
 * returns, onResume sees the non-zero id and polls the payment status, and the dialog it shows
 * either leads on to the sent-gifts screen or backs out.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.PaymentTypesListAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.GiftCard;
import com.ixrotor.stringzz.model.PayForGiftVoucherResponseInfo;
import com.ixrotor.stringzz.model.PayForGiftVoucherTransactionResponseInfo;
import com.ixrotor.stringzz.model.PaymentMethodInfo;
import com.ixrotor.stringzz.model.PaymentMethodResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;

import java.util.List;

public class PaymentMethodsForVoucherActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewDivider)
    public View viewDivider;
    @BindView(R.id.rvPaymentMethods)
    public RecyclerView rvPaymentMethods;
    @BindView(R.id.tvVoucherPrice)
    public AppCompatTextView tvVoucherPrice;
    @BindView(R.id.tvServiceCost)
    public AppCompatTextView tvServiceCost;
    @BindView(R.id.tvTotalPayable)
    public AppCompatTextView tvTotalPayable;
    @BindView(R.id.tv_pay_now)
    public TextView tvPayNow;

    /**
     * Created in onCreate before initViews attaches it to the list, and filled later by the
     * getPaymentMethods callback.
     */
    public PaymentTypesListAdapter paymentTypesListAdapter;
    public PaymentMethodInfo selectedPaymentMethod;
    public UserInfo userInfoToSend;
    public GiftCard giftCard;
    /**
     * Stays 0 when the "gift_card_service_fee" extra is absent, because getDoubleExtra returns the
     * given default.
     */
    public double serviceFee;
    /**
     * A value of 0 means no payment has been started yet. payForVoucher sets it from a successful
     * response, and onResume reads it to decide whether to poll.
     */
    public int giftCardTransactionId;
    /**
     * Null until onCreateOptionsMenu finds the badge view, which is why setupBadge checks it
     * first.
     */
    public AppCompatTextView tvNotificationCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods_for_voucher);
        ButterKnife.bind(this);

        // The adapter must exist before initViews, which calls setAdapter with it.
        paymentTypesListAdapter = new PaymentTypesListAdapter(this);

        initToolbar();

        initViews();

        // The request goes out before the extras are read; its result only fills the adapter, so
        // this order does not affect the price fields.
        getPaymentMethods();

        if (getIntent().hasExtra("userinfo")) {
            userInfoToSend = (UserInfo) getIntent().getSerializableExtra("userinfo");
        }
        // setVoucherDetails runs only when a gift card extra is present, because it parses the
        // card's amount.
        if (getIntent().hasExtra("gift_card")) {
            giftCard = (GiftCard) getIntent().getSerializableExtra("gift_card");
            serviceFee = getIntent().getDoubleExtra("gift_card_service_fee", 0);
            setVoucherDetails();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With id 0 the first resume after creation skips polling. Once a payment has opened the
        // browser, every later resume rechecks the status of the same transaction.
        if (giftCardTransactionId != 0) {
            checkStatusOfPayment();
        }
    }

    /**
     * Acts only on a typed response with HTTP 200. If the status is 1 and payment_status is "paid"
     * in any letter case, it shows a success dialog; any other non-null payment_status shows an
     * attention dialog whose button goes back. A null payment_status goes back at once, and a
     * status other than 1 toasts the server message when there is one. A failure only prints the
     * stack trace.
     */
    public final void checkStatusOfPayment() {
        apiManager.checkStatusOfPayment(giftCardTransactionId,
                new APIResponseCallBack() {
                    @Override
                    public void onSuccess(int statusCode, Object response) {
                        if (response instanceof PayForGiftVoucherTransactionResponseInfo) {
                            PayForGiftVoucherTransactionResponseInfo vvoucherTransactionResponseInfo = (PayForGiftVoucherTransactionResponseInfo) response;
                            if (statusCode == 200) {
                                if (vvoucherTransactionResponseInfo.getStatus() == 1) {
                                    if (vvoucherTransactionResponseInfo.getData().getPayment_status() != null) {
                                        if ((vvoucherTransactionResponseInfo.getData().getPayment_status()).equalsIgnoreCase("paid")) {
                                            AlertMessages.showMessage(PaymentMethodsForVoucherActivity.this, 0,
                                                    getString(R.string.success),
                                                    vvoucherTransactionResponseInfo.getMsg(),
                                                    getString(R.string.see_gift_card),
                                                    getString(R.string.ignore_for_now),
                                                    new AlertMessages.AlertDialogCallback() {
                                                        @Override
                                                        public void clickedButtonText(String buttonText) {
                                                            // Only the see-gift-card button navigates;
                                                            // ignore-for-now leaves the dialog's result unused.
                                                            // finishAffinity clears this task's activities, so
                                                            // back from SentActivity does not return to
                                                            // checkout.
                                                            if (buttonText.equalsIgnoreCase(getString(R.string.see_gift_card))) {
                                                                Intent intent = new Intent(PaymentMethodsForVoucherActivity.this, SentActivity.class);
                                                                intent.putExtra("package_type", Constants.PackageTypeToSendAndReceive.TYPE_GIFT);
                                                                startActivity(intent);
                                                                finishAffinity();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            AlertMessages.showMessage(PaymentMethodsForVoucherActivity.this, 0, getString(R.string.attention), vvoucherTransactionResponseInfo.getMsg(), getString(R.string.okay), null,
                                                    new AlertMessages.AlertDialogCallback() {
                                                        @Override
                                                        public void clickedButtonText(String buttonText) {
                                                            onBackPressed();
                                                        }
                                                    });
                                        }
                                    } else {
                                        onBackPressed();
                                    }
                                } else {
                                    if (vvoucherTransactionResponseInfo.getMsg() != null) {
                                        // Concatenating with "" turns the message into a String
                                        // for the toast.
                                        Toast.makeText(PaymentMethodsForVoucherActivity.this, "" + vvoucherTransactionResponseInfo.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * The amount is a string, so Double.parseDouble throws NumberFormatException if it is not
     * numeric. Example: amount "10" with a fee of 1.5 gives "€ 10.00", "€ 1.50" and "€ 11.50".
     * String.format uses the default locale here, so the decimal separator can be a comma.
     */
    public final void setVoucherDetails() {
        tvVoucherPrice.setText("€ " + String.format("%.2f", (Double.parseDouble(giftCard.getAmount()))));
        tvServiceCost.setText("€ " + String.format("%.2f", serviceFee));
        tvTotalPayable.setText("€ " + String.format("%.2f", (Double.parseDouble(giftCard.getAmount()) + serviceFee)));
    }

    public final void getPaymentMethods() {
        apiManager.getPaymentMethods(new APIResponseCallBack() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // A response of another type, or a status code other than 200, leaves the list
                // empty with no message.
                if (response instanceof PaymentMethodResponseInfo) {
                    PaymentMethodResponseInfo paymentMethodResponseInfo = (PaymentMethodResponseInfo) response;
                    if (statusCode == 200) {
                        if (paymentMethodResponseInfo.getStatus() == 1) {
                            showPaymentMethods(paymentMethodResponseInfo.getListPaymentMethods());
                        } else {
                            if (paymentMethodResponseInfo.getMsg() != null) {
                                Toast.makeText(PaymentMethodsForVoucherActivity.this, "" + paymentMethodResponseInfo.getMsg(), Toast.LENGTH_SHORT).show();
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

    public final void openWebView(String urlToLoad) {
        if (!(urlToLoad.startsWith("http://") || urlToLoad.startsWith("https://"))) {
            urlToLoad = "http://" + urlToLoad;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLoad));
        startActivity(browserIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 148 with RESULT_OK, passing RESULT_OK on to this screen's
        // caller and closing it.
        if (requestCode == 148) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public final void showPaymentMethods(List<PaymentMethodInfo> listPaymentMethods) {
        // Hands the server list to the adapter, which the RecyclerView set up in initViews
        // displays.
        paymentTypesListAdapter.addAll(listPaymentMethods);
    }

    @OnClick({R.id.tv_pay_now})
    public void submit(View view) {
        // ButterKnife binds only tv_pay_now here, so the switch has a single case.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_pay_now:
                payForVoucher();
                break;
        }
    }

    public final void payForVoucher() {
        // Reads whatever the adapter reports as selected; its id is sent together with the gift
        // card id and the recipient id.
        selectedPaymentMethod = paymentTypesListAdapter.getSelectedPaymentInfo();
        apiManager.payForVoucher(giftCard.getId(),
                userInfoToSend.getId(),
                selectedPaymentMethod.getId(),
                new APIResponseCallBack() {
                    @Override
                    public void onSuccess(int statusCode, Object response) {
                        if (response instanceof PayForGiftVoucherResponseInfo) {
                            PayForGiftVoucherResponseInfo payForGiftVoucherResponseInfo = (PayForGiftVoucherResponseInfo) response;
                            if (statusCode == 200) {
                                if (payForGiftVoucherResponseInfo.getStatus() == 1) {
                                    // Stored before the browser opens, so that returning to this
                                    // screen triggers checkStatusOfPayment for this transaction.
                                    giftCardTransactionId = payForGiftVoucherResponseInfo.getId();
                                    openWebView(payForGiftVoucherResponseInfo.getData());
                                } else {
                                    if (payForGiftVoucherResponseInfo.getMsg() != null) {
                                        AlertMessages.showMessage(PaymentMethodsForVoucherActivity.this, 0,
                                                getString(R.string.sorry),
                                                payForGiftVoucherResponseInfo.getMsg(),
                                                getString(R.string.okay),
                                                null,
                                                new AlertMessages.AlertDialogCallback() {
                                                    @Override
                                                    public void clickedButtonText(String buttonText) {
                                                        // Going back happens only when the pressed button's
                                                        // text matches okay, the one button this dialog
                                                        // offers.
                                                        if (buttonText.equalsIgnoreCase(getString(R.string.okay))) {
                                                            onBackPressed();
                                                        }
                                                    }
                                                });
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The hide item is visible only when hasTargetApp reports true.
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
        // A menu item with a custom action view does not deliver taps to onOptionsItemSelected by
        // itself, so the tap is forwarded manually.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItemNotification);
            }
        });
        return true;
    }

    /**
     * A count of 0 hides the badge; otherwise the text is capped at 99, so 7 shows "7" and 150
     * shows "99". Visibility is changed only when it differs from the current state.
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
        // Items other than hide and notification, including the home button, fall through to the
        // superclass.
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

    public final void initViews() {
        // A span count of 1 with vertical orientation lays the payment methods out as a
        // single-column list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvPaymentMethods.setLayoutManager(staggeredGridLayoutManager);
        rvPaymentMethods.setAdapter(paymentTypesListAdapter);
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle(getString(R.string.checkout));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
