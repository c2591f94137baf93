/*
 * Runs the gift card, present and package flows between two fresh users through Robolectric
 * against the in-process Backend. setUp signs up a giver and a taker, calls holdPlan for both,
 * saves the feelings list and inserts a connection row from giver to taker. The tests switch users
 * with signIn, follow started screens with next and started, answer dialogs found by their title,
 * and read payment links from the browser intent. Payment is driven by pausing and resuming the
 * checkout, first before and then after Backend.setPaid marks the payment paid. Requests reach the
 * other user as notification rows, which are parsed and opened through
 * ReceivedActivity.openNotificationTarget.
 */
package com.ixrotor.stringzz.shop;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.next;
import static com.ixrotor.stringzz.TestSupport.row;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static com.ixrotor.stringzz.shop.ShopTestSupport.browser;
import static com.ixrotor.stringzz.shop.ShopTestSupport.dialog;
import static com.ixrotor.stringzz.shop.ShopTestSupport.holdPlan;
import static com.ixrotor.stringzz.shop.ShopTestSupport.open;
import static com.ixrotor.stringzz.shop.ShopTestSupport.signIn;
import static com.ixrotor.stringzz.shop.ShopTestSupport.signUp;
import static com.ixrotor.stringzz.shop.ShopTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.GiftCardShopsActivity;
import com.ixrotor.stringzz.activity.PaymentMethodsForPackageActivity;
import com.ixrotor.stringzz.activity.PaymentMethodsForVoucherActivity;
import com.ixrotor.stringzz.activity.PresentsActivity;
import com.ixrotor.stringzz.activity.ReceivedActivity;
import com.ixrotor.stringzz.activity.SelectUserForPresentsActivity;
import com.ixrotor.stringzz.activity.SentActivity;
import com.ixrotor.stringzz.activity.present.PaymentMethodsForPresentActivity;
import com.ixrotor.stringzz.activity.present.PresentsCategoryActivity;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Backend;

/**
 * One user sends the other a gift card, a present and packages on the backend stand-in; each is
 * accepted (with the address form) or rejected, paid through its link, and listed as sent and
 * received.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentsTest {
    /**
     * Tokens from signUp; signIn and user take them to switch the signed-in user or to look the
     * user up.
     */
    private String giver;
    private String taker;

    @Before
    public void setUp() throws Exception {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        // One suffix serves both names and phones, so the two users differ only by their prefixes.
        String n = String.valueOf(System.nanoTime() % 100000000L);
        giver = signUp("Giver" + n, "+3182" + n);
        taker = signUp("Taker" + n, "+3183" + n);
        // Both users get holdPlan with the same argument before any flow starts.
        holdPlan(giver, 3);
        holdPlan(taker, 3);
        // The feelings list the app keeps from its start; the user rows show each user's feeling from it.
        MyApplication app = MyApplication.getAppInstance();
        PreferenceUtils.saveStringToPreferences(app, "feels", new Gson().toJson(app.getAPI().getFeels().execute().body().getListFeels()));
        // A connection row from giver to taker, state 1 and not exclusive; the package flow's user
        // picker waits for exactly the one row it expects this to give.
        JsonObject connection = new JsonObject();
        connection.addProperty("from_user_id", user(giver).getId());
        connection.addProperty("to_user_id", user(taker).getId());
        connection.addProperty("state", 1);
        connection.addProperty("is_exclusive", 0);
        Backend.store.insert("proposals", connection);
    }

    @Test
    public void presentsMenuShowsItsBadgesAndTheShopOpensAProductWithItsToken() {
        signIn(giver);
        // The menu badges read these static counters; the test expects counterB on row 4 and
        // counterE on row 5.
        AppUtils.counterB = 1;
        AppUtils.counterC = 0;
        AppUtils.counterD = 0;
        AppUtils.counterE = 2;
        AppUtils.counterF = 0;
        PresentsActivity menu = open(PresentsActivity.class, new Intent());
        RecyclerView items = menu.findViewById(R.id.rvMenu);
        assertEquals("1", ((TextView) row(items, 4).findViewById(R.id.tvProposalCount)).getText().toString());
        assertEquals("2", ((TextView) row(items, 5).findViewById(R.id.tvProposalCount)).getText().toString());
        row(items, 0).performClick();
        // The fully qualified name is needed because the imported PresentsCategoryActivity is the
        // one in the present package.
        com.ixrotor.stringzz.activity.PresentsCategoryActivity shop = (com.ixrotor.stringzz.activity.PresentsCategoryActivity) next(menu);
        waitUntil(() -> shop.productsForPresentsAdapter.getItemCount() == 4);
        row(shop.rvProducts, 0).performClick();
        String link = browser(shop).getDataString();
        // The product link must hold the shop base URL, product 101 and a token, and end with an
        // empty buy_present_id; the link itself is the failure message.
        assertTrue(link, link.startsWith(shop.getString(R.string.shop_base_url) + "shop/product/101?token=") && link.endsWith("&buy_present_id="));
    }

    @Test
    public void giftCardIsPaidAndListedAsSentAndReceived() {
        signIn(giver);
        // The taker is passed as the receiver in the "userinfo" extra.
        GiftCardShopsActivity shops = open(GiftCardShopsActivity.class, new Intent().putExtra("userinfo", user(taker)));
        waitUntil(() -> shops.adapter.getItemCount() == 2);
        row(shops.findViewById(R.id.rvShops), 0).findViewById(R.id.tv_connect).performClick();
        Activity cards = next(shops);
        RecyclerView list = cards.findViewById(R.id.rvGiftCards);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        // Checks that the card click started the voucher checkout and builds it from that intent.
        ActivityController<PaymentMethodsForVoucherActivity> checkout = started(cards, PaymentMethodsForVoucherActivity.class);
        waitUntil(() -> checkout.get().paymentTypesListAdapter.getItemCount() == 3);
        checkout.get().findViewById(R.id.tv_pay_now).performClick();
        // The payment id is taken from the link the pay button opens in the browser.
        String payment = browser(checkout.get()).getData().getQueryParameter("payment_id");

        // The pause and resume stands in for coming back from the browser; while the payment is
        // still unpaid, the screen shows its attention dialog.
        checkout.pause().resume();
        dialog(checkout.get().getString(R.string.attention));
        Backend.setPaid(payment);
        // After setPaid, the next resume finds the payment paid and shows success, whose button
        // opens the sent list.
        checkout.pause().resume();
        dialog(checkout.get().getString(R.string.success)).findViewById(R.id.tv_positive).performClick();
        SentActivity sent = (SentActivity) next(checkout.get());
        waitUntil(() -> sent.giftCardAdapter.getItemCount() == 1);

        signIn(taker);
        // For the taker, package_type 2 opens the received screen on gift cards, with the one card
        // paid above.
        ReceivedActivity received = open(ReceivedActivity.class, new Intent().putExtra("package_type", 2));
        waitUntil(() -> received.giftCardAdapter.getItemCount() == 1);
    }

    @Test
    public void presentsWithAndWithoutASizeAreAcceptedWithTheAddressPaidAndListed() {
        int[] products = {0, 2}; // the scarf comes in sizes, the perfume in none
        for (int i = 0; i < products.length; i++) {
            // Each round starts as the giver, since acceptWithAddress leaves the taker signed in.
            signIn(giver);
            PresentsCategoryActivity presents = open(PresentsCategoryActivity.class, new Intent().putExtra("userinfo", user(taker)));
            waitUntil(() -> presents.adapter.getItemCount() == 4);
            row(presents.rvPresents, products[i]).performClick();
            Activity details = next(presents);
            details.findViewById(R.id.tvSend).performClick();
            dialog(details.getString(R.string.present_request_sent));

            // The taker accepts the i-th request of type 35 with the address form; earlier rounds'
            // notifications stay in the store, so the index follows the round.
            acceptWithAddress(35, i);

            signIn(giver);
            ReceivedActivity host = open(ReceivedActivity.class, new Intent());
            // The giver then opens the i-th notification of type 36; it is parsed a second time
            // below only to get the dialog's title.
            host.openNotificationTarget(host, notification(giver, 36, i));
            dialog(notification(giver, 36, i).getNotificationText()).findViewById(R.id.mBtnPositive).performClick();
            // Confirming the purchase starts the present checkout, which pay-then-paid drives as
            // in the gift card test.
            dialog(host.getString(R.string.present_purchase_dialog_title)).findViewById(R.id.mBtnPositive).performClick();
            ActivityController<PaymentMethodsForPresentActivity> checkout = started(host, PaymentMethodsForPresentActivity.class);
            payUnpaidThenPaid(checkout, checkout.get().giftCardAdapter);
            dialog(host.getString(R.string.payment_success)).findViewById(R.id.mBtnPositive).performClick();
            SentActivity sent = (SentActivity) next(checkout.get());
            // The sent list also holds the presents of earlier rounds, so it must grow to i + 1.
            int listed = i + 1;
            waitUntil(() -> sent.presentAdapter.getItemCount() == listed);
        }

        signIn(taker);
        ReceivedActivity received = open(ReceivedActivity.class, new Intent().putExtra("package_type", 1));
        // Both presents show up on the taker's received list under package_type 1.
        waitUntil(() -> received.presentAdapter.getItemCount() == 2);
    }

    @Test
    public void packagesAreAcceptedOrRejectedAndThePaidOneListed() {
        signIn(giver);
        for (int i = 0; i < 2; i++) {
            SelectUserForPresentsActivity select = open(SelectUserForPresentsActivity.class, new Intent().putExtra("for", "package"));
            waitUntil(() -> select.adapter.getItemCount() == 1);
            row(select.findViewById(R.id.rvSubmissives), 0).performClick();
            // The first dialog confirms sending; the second, with the same title, carries
            // Backend's answer.
            dialog(select.getString(R.string.menu_send_package)).findViewById(R.id.mBtnPositive).performClick();
            // The stand-in's answer comes in a message whose button closes the picker.
            dialog(select.getString(R.string.menu_send_package)).findViewById(R.id.mBtnPositive).performClick();
            waitUntil(select::isFinishing);
        }

        signIn(taker);
        ReceivedActivity host = open(ReceivedActivity.class, new Intent());
        // The second package request (index 1) is rejected; the error-titled dialog that follows
        // is what the test expects.
        host.openNotificationTarget(host, notification(taker, 42, 1));
        dialog(notification(taker, 42, 1).getNotificationText()).findViewById(R.id.mBtnNegative).performClick();
        dialog(host.getString(R.string.dialogs_title_error));
        // The first request (index 0) is accepted with the address.
        acceptWithAddress(42, 0);
        // Both packages have left state 0, the rejected one as well as the accepted one.
        assertEquals(2, Backend.store.find("packages", p -> p.get("from_user_id").getAsInt() == user(giver).getId()
                && p.get("state").getAsInt() > 0).size());

        signIn(giver);
        host = open(ReceivedActivity.class, new Intent());
        // Only the accepted package gives the giver a type-43 notification to pay, so index 0 is
        // that one.
        host.openNotificationTarget(host, notification(giver, 43, 0));
        dialog(notification(giver, 43, 0).getNotificationText()).findViewById(R.id.mBtnPositive).performClick();
        dialog(host.getString(R.string.phone_address_dialog_title)).findViewById(R.id.mBtnPositive).performClick();
        ActivityController<PaymentMethodsForPackageActivity> checkout = started(host, PaymentMethodsForPackageActivity.class);
        payUnpaidThenPaid(checkout, checkout.get().paymentMethodsAdapter);
        dialog(host.getString(R.string.payment_success)).findViewById(R.id.mBtnPositive).performClick();
        SentActivity sent = (SentActivity) next(checkout.get());
        // Only the paid package is listed as sent, and the taker sees only that one under
        // package_type 3.
        waitUntil(() -> sent.packageAdapter.getItemCount() == 1);

        signIn(taker);
        ReceivedActivity received = open(ReceivedActivity.class, new Intent().putExtra("package_type", 3));
        waitUntil(() -> received.packageAdapter.getItemCount() == 1);
    }

    @Test
    public void emptyReceivedListsSayTheyAreEmpty() {
        signIn(taker);
        ReceivedActivity received = open(ReceivedActivity.class, new Intent());
        // The three arrays line up by index: each tab, its empty-list text view, and the string
        // that view must show.
        TextView[] tabs = {received.tvPresents, received.tvGiftcards, received.tvPackages};
        TextView[] empty = {received.tvNoPresents, received.tvNoGiftCards, received.tvNoPackages};
        int[] texts = {R.string.no_presents, R.string.no_gift_cards, R.string.no_packages};
        for (int i = 0; i < 3; i++) {
            tabs[i].performClick();
            TextView shown = empty[i];
            waitUntil(() -> shown.getVisibility() == View.VISIBLE);
            assertEquals(received.getString(texts[i]), shown.getText().toString());
        }
    }

    /** The receiver opens a request (the index-th notification of this type) and accepts it with the address form. */
    private void acceptWithAddress(int type, int index) {
        // Signs in the taker itself, so callers can come from either user.
        signIn(taker);
        ReceivedActivity host = open(ReceivedActivity.class, new Intent());
        NotificationInfo request = notification(taker, type, index);
        host.openNotificationTarget(host, request);
        // The request dialog is found by its title, the notification's own text, and accepting it
        // opens the address screen.
        dialog(request.getNotificationText()).findViewById(R.id.mBtnPositive).performClick();
        Activity address = next(host);
        ((TextView) address.findViewById(R.id.etCity)).setText("Utrecht");
        ((TextView) address.findViewById(R.id.etPostcode)).setText("3511 AB");
        ((TextView) address.findViewById(R.id.etStreet)).setText("Oudegracht");
        ((TextView) address.findViewById(R.id.etNumber)).setText("12");
        ((CheckBox) address.findViewById(R.id.chkAuthorize)).setChecked(true);
        // The box is ticked with setChecked rather than a click before accepting.
        address.findViewById(R.id.tvUpdateAccept).performClick();
        // Success is the dialog with the success title shown on the received screen.
        dialog(host.getString(R.string.dialogs_title_success));
    }

    /** Pays through the link: the unpaid answer shows the screen's failure dialog, the test-set paid one its success dialog. */
    private static void payUnpaidThenPaid(ActivityController<? extends Activity> checkout, RecyclerView.Adapter types) {
        // Waits for three payment types, so the pay button is used only after the checkout has
        // loaded.
        waitUntil(() -> types.getItemCount() == 3);
        checkout.get().findViewById(R.id.tv_pay_now).performClick();
        String payment = browser(checkout.get()).getData().getQueryParameter("payment_id");
        checkout.pause().resume();
        dialog(checkout.get().getString(R.string.attention));
        Backend.setPaid(payment);
        // Leaves the success dialog open; the caller confirms it, and its button opens the sent
        // list.
        checkout.pause().resume();
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // Takes the next intent the from screen started; a screen that started nothing makes this
        // null and the next line throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so callers can pause and resume it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The user's index-th notification of this type on the stand-in, as the app parses it. */
    private static NotificationInfo notification(String token, int type, int index) {
        // The tests pass tokens, so the user id is looked up first.
        int id = user(token).getId();
        // Matches by receiver and type and keeps the store's order, which the callers' index
        // relies on.
        List<JsonObject> found = Backend.store.find("notifications",
                n -> n.get("receiver_user_id").getAsInt() == id && n.get("notification_type").getAsInt() == type);
        // Parsed with Backend's Gson into the app's NotificationInfo; an index beyond the matches
        // throws.
        return Backend.gson.fromJson(found.get(index), NotificationInfo.class);
    }
}
