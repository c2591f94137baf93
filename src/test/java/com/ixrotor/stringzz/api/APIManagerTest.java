/*
 * Runs APIManager calls against a local HttpServer whose handler records each request's query and
 * answers a fixed JSON body with the status the test picks. Each test then idles the main looper
 * until a callback fills the result. The offline tests cut the network through the
 * ConnectivityManager shadow, make the call, restore the network and press Retry in the dialog.
 */
package com.ixrotor.stringzz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.TestSupport;
import com.ixrotor.stringzz.model.PayForGiftVoucherTransactionResponseInfo;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * APIManager against a server of this test's own on the port of the base_url setting: a parsed
 * answer reaching onSuccess, a 500 ending the session, and the offline retry repeating the call.
 */
@RunWith(RobolectricTestRunner.class)
public class APIManagerTest {

    private static final String PATH = "/api/get-gift-card-purchase-status";

    private HttpServer server;
    /**
     * The server's handler thread fills this list and the test thread reads it, so it needs to be
     * a thread-safe list.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    /**
     * A test sets this before its call and the handler thread reads it, hence volatile; it stays
     * 200 unless a test changes it.
     */
    private volatile int status = 200;
    /**
     * Slot 0 holds the status code from onSuccess and slot 1 the parsed body or the failure;
     * onFailure leaves slot 0 null.
     */
    private final Object[] result = new Object[2];
    private APIManager api;

    private final APIResponseCallBack callBack = new APIResponseCallBack() {
        @Override
        public void onSuccess(int statusCode, Object response) {
            result[0] = statusCode;
            result[1] = response;
        }

        @Override
        public void onFailure(Throwable throwable) {
            result[1] = throwable;
        }
    };

    @Before
    public void setUp() throws IOException {
        // One server per JVM on that port: the backend stand-in's tests use the same one.
        server = (HttpServer) System.getProperties().get(HttpServer.class.getName());
        // System properties are shared by the whole JVM, so the first setUp binds port 8089 and
        // later test classes reuse that server instead of binding the port a second time.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
            server.start();
            System.getProperties().put(HttpServer.class.getName(), server);
        }
        // createContext refuses a path that already has a handler, which is why tearDown removes
        // it after every test.
        server.createContext(PATH, exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = "{\"status\":1,\"msg\":\"Paid\",\"data\":{\"id\":7,\"payment_status\":\"paid\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = new APIManager(activity);
        PreferenceUtils.saveTokenToPreferences(activity, "Bearer t");
    }

    @After
    public void tearDown() {
        server.removeContext(PATH);
    }

    @Test
    public void answerReachesOnSuccessParsed() {
        api.checkStatusOfPayment(7, callBack);
        TestSupport.waitUntil(() -> result[1] != null);

        assertEquals(200, result[0]);
        assertEquals("paid", ((PayForGiftVoucherTransactionResponseInfo) result[1]).getData().getPayment_status());
        // The handler stored the raw query string, so this checks both the exact parameter name
        // and its value.
        assertEquals("gift_card_transaction_id=7", queries.get(0));
    }

    @Test
    public void serverErrorLogsOut() {
        status = 500;
        Application app = RuntimeEnvironment.getApplication();
        api.checkStatusOfPayment(7, callBack);
        // The cleared token shows that the 500 answer ended the session; waitUntil keeps idling
        // the main looper until that happens.
        TestSupport.waitUntil(() -> PreferenceUtils.getTokenFromPreferences(app) == null);

        assertNull(result[1]);
        // After logging out, the app started its own launch screen again.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void offlineRetryRepeatsTheCallWithItsIntArgument() {
        retryOffline(() -> api.checkStatusOfPayment(7, callBack));

        assertEquals("gift_card_transaction_id=7", queries.get(0));
    }

    @Test
    public void offlineRetrySendsThePinThatWasEntered() {
        server.createContext("/api/user_pin_save", exchange -> {
            queries.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        // The finally removes the extra handler even when the retry fails, so a later test can
        // register the same path again.
        try {
            retryOffline(() -> api.storeUserPIN("13579", callBack));
        } finally {
            server.removeContext("/api/user_pin_save");
        }

        // Here the handler recorded the request body, so this checks that the PIN entered before
        // going offline was kept for the retry.
        assertEquals("pin=13579", queries.get(0));
    }

    /** Makes the call without a network, then answers the connection dialog's Retry once online. */
    private void retryOffline(Runnable call) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Both the active network info and the default-network flag are cleared, so the call sees
        // no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
        call.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing reached the server while the network was off.
        assertTrue(queries.isEmpty());

        // The saved network info is put back before Retry is pressed; otherwise the retry could
        // find no connection again.
        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(cm).setDefaultNetworkActive(true);
        TextView retry = dialog.findViewById(R.id.tv_positive);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry), retry.getText().toString());
        retry.performClick();
        TestSupport.waitUntil(() -> result[1] != null);
    }
}
