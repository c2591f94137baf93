/*
 * Drives the chat screen end to end against the in-process Backend. setUp starts the Backend and
 * signs up two fresh users, Ann and Bob. Each test calls open(), which stores the signing-in
 * user's token and profile, loads the plan limits and waits until ChatActivity has a chat id. The
 * test then acts through the screen's views, or through a second socket.io client for Bob, and
 * checks both the adapter items and the rows Backend.store keeps. The screen does its work off the
 * test thread, so every check polls through waitUntil. tearDown closes the application's shared
 * socket so its events end before the next test.
 */
package com.ixrotor.stringzz.chat;

import app.ui.ClickDebounceListener;
import static com.ixrotor.stringzz.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.ChatActivity;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.ChatInfo;
import com.ixrotor.stringzz.model.ChatListResponseInfo;
import com.ixrotor.stringzz.model.MessageInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import backend.AccountRoutes;
import backend.Backend;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;
import io.socket.thread.EventThread;

/**
 * Chat between two users on the backend stand-in: the app's chat screen, its socket and the
 * stand-in's chat socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Tokens returned by AccountRoutes.signUp for this test's two users; open() stores one as the
     * signed-in token and looks the users up in the Backend by them.
     */
    private String annToken;
    private String bobToken;

    /**
     * The app's socket outlives the test's app otherwise, and its late events reach a torn-down one. It closes on
     * its own event thread: the test waits until that thread has closed it and hands the events before on.
     */
    @After
    public void tearDown() throws InterruptedException {
        // When the application holds no socket there is nothing to disconnect or wait for.
        if (MyApplication.getAppInstance().socket != null) {
            MyApplication.getAppInstance().socket.disconnect();
            CountDownLatch closed = new CountDownLatch(1);
            // Queued behind the disconnect on the same socket.io event thread, so once this
            // countdown runs, the close and every event queued before it have been handled.
            EventThread.exec(closed::countDown);
            closed.await();
            // Runs what the socket's handlers posted to the UI thread while this test's app still
            // exists.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() {
        // A click left undelivered by an earlier test keeps the shared debounce closed.
        ClickDebounceListener.clickReady = true;
        Backend.start();
        // nanoTime modulo 100000000 keeps at most eight digits (e.g. 1234567890123 gives
        // 67890123), so each test's names and phone numbers are unlikely to repeat another test's.
        String n = String.valueOf(System.nanoTime() % 100000000L);
        annToken = AccountRoutes.signUp(1, 0, "Ann" + n, "+3181" + n);
        bobToken = AccountRoutes.signUp(2, 1, "Bob" + n, "+3182" + n);
    }

    @Test
    public void textAndPictureAreSentAndTheOtherSeesThemInTheHistory() throws Exception {
        // Writes a subscription row for Ann straight into the Backend store and marks its payment
        // paid, so the plan details that open() fetches already include plan 2.
        JsonObject plan = new JsonObject();
        plan.addProperty("user_id", id(annToken));
        plan.addProperty("plan_id", 2);
        plan.addProperty("plan_days", "30");
        plan.addProperty("created_at", "2024-01-01 00:00:00");
        plan.addProperty("_created_millis", System.currentTimeMillis());
        plan.addProperty("_payment", Backend.newPayment("plan 2 for the chat test"));
        Backend.store.insert("subscriptions", plan);
        Backend.setPaid(plan.get("_payment").getAsString());
        // Ann opens the chat with Bob; the sent text reaches the adapter asynchronously, hence the
        // poll for one item.
        ChatActivity chat = open(annToken, bobToken);
        send(chat, "Kneel");
        waitUntil(() -> chat.chatAdapter.items.size() == 1);

        // Grants the camera permission and adds an external storage dir so the picker click starts
        // an activity for result; the next lines answer it by hand with a file URI from the chat's
        // cache.
        shadowOf(MyApplication.getAppInstance()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("storage");
        chat.ivPicker.performClick();
        File picture = new File(chat.getCacheDir(), "picture.png");
        // Gives the file a few bytes so the upload has content to read.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> chat.chatAdapter.items.size() == 2);

        // Signs Ann out so the next open() signs in as Bob; Bob's loaded history lists newest
        // first, with the picture at index 0 and the text at index 1.
        MyApplication.getAppInstance().logout();
        ChatActivity other = open(bobToken, annToken);
        waitUntil(() -> other.chatAdapter.items.size() == 2);
        MessageInfo newest = (MessageInfo) other.chatAdapter.items.get(0);
        assertEquals(1, (int) newest.getMessageType());
        // A picture arrives as type 1 with a URL on the local Backend's host, not the file path
        // that was picked.
        assertTrue(newest.getMessage().startsWith("http://127.0.0.1:"));
        assertEquals("Kneel", ((MessageInfo) other.chatAdapter.items.get(1)).getMessage());
    }

    @Test
    public void messagesArriveAsTheyAreSentAndReadReceiptsUpdate() throws Exception {
        // Bob's phone is a raw socket.io client on the WebSocket transport, identified by his
        // token in the query; spaces in the token become %20 to keep the query string valid.
        ChatActivity chat = open(annToken, bobToken);
        IO.Options options = new IO.Options();
        options.query = "token=" + bobToken.replace(" ", "%20");
        options.transports = new String[]{WebSocket.NAME};
        Socket bobsPhone = IO.socket(chat.getString(R.string.socket_url), options).connect();
        bobsPhone.emit("send_message", new JSONObject().put("chat_id", chat.chatId).put("message_type", 0).put("message", "Hello"));
        waitUntil(() -> chat.chatAdapter.items.size() == 1);
        assertEquals("Hello", ((MessageInfo) chat.chatAdapter.items.get(0)).getMessage());
        // After Ann's open screen receives Bob's message, the Backend's stored row for that chat
        // must end with is_read 1.
        waitUntil(() -> Backend.store.find("chat_messages", m -> m.get("chat_id").getAsInt() == chat.chatId && m.get("is_read").getAsInt() == 1).size() == 1);

        // Ann's own message starts unread; Bob's read_receipt for its id must change this same
        // MessageInfo object in the adapter, so the test polls mine itself.
        send(chat, "Yes");
        waitUntil(() -> chat.chatAdapter.items.size() == 2);
        MessageInfo mine = (MessageInfo) chat.chatAdapter.items.get(0);
        assertEquals(0, mine.getIsRead());
        bobsPhone.emit("read_receipt", new JSONObject().put("chat_id", chat.chatId).put("message_id", mine.getMessageId()));
        waitUntil(() -> mine.getIsRead() == 1);
        // Closes Bob's client so it does not stay connected into the next test.
        bobsPhone.close();
    }

    @Test
    public void emptyMessageIsNotSent() {
        // send() does not wait for the blank text's result, so the count of one is checked only
        // after "Hi" arrived: a text of only spaces must leave no row in the Backend.
        ChatActivity chat = open(annToken, bobToken);
        send(chat, "   ");
        send(chat, "Hi");
        waitUntil(() -> chat.chatAdapter.items.size() == 1);
        List<JsonObject> sent = Backend.store.find("chat_messages", m -> m.get("chat_id").getAsInt() == chat.chatId);
        assertEquals(1, sent.size());
        assertEquals("Hi", sent.get(0).get("message").getAsString());
    }

    @Test
    public void deletedChatIsGone() {
        ChatActivity chat = open(annToken, bobToken);
        send(chat, "Bye");
        // Makes sure the chat is listed before deleting, so the empty list afterwards comes from
        // the delete.
        waitUntil(() -> chatList().size() == 1);
        shadowOf(chat).clickMenuItem(R.id.menu_delete);
        waitUntil(chat::isFinishing);
        assertTrue(chatList().isEmpty());
    }

    @Test
    public void blockInTheChatBlocksTheUser() {
        ChatActivity chat = open(annToken, bobToken);
        // The block item opens a dialog; the test presses its mBtnNegative, after which the screen
        // finishes and a blocks row from Ann to Bob must exist.
        shadowOf(chat).clickMenuItem(R.id.menu_block);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnNegative).performClick();
        waitUntil(chat::isFinishing);
        assertFalse(Backend.store.find("blocks", b -> b.get("user_id").getAsInt() == id(annToken)
                && b.get("blocked_user_id").getAsInt() == id(bobToken)).isEmpty());
    }

    /** Signs in as the user of token and opens the chat with the other user, as a connection does. */
    private static ChatActivity open(String token, String otherToken) {
        PreferenceUtils.saveTokenToPreferences(MyApplication.getAppInstance(), token);
        // The signed-in user's own profile is built with that user as viewer too.
        PreferenceUtils.saveUserInfoToPreferences(MyApplication.getAppInstance(), user(token, token));
        // Cleared first so the wait tells when myPlanDetails has answered; the callback ignores
        // the body, and the test expects the call to fill Constants.myPlanLimitResponse.
        // APIManager takes an Activity, so a throwaway one is built.
        Constants.myPlanLimitResponse = null;
        new APIManager(Robolectric.buildActivity(Activity.class).setup().get()).myPlanDetails(0, System.currentTimeMillis(), callback(null));
        waitUntil(() -> Constants.myPlanLimitResponse != null);
        // The other user's profile as the signed-in user sees it goes in as the 'userinfo' extra;
        // chatId stays 0 until the screen has its chat, so the wait means the screen is ready.
        Intent intent = new Intent(MyApplication.getAppInstance(), ChatActivity.class).putExtra("userinfo", user(otherToken, token));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitUntil(() -> chat.chatId != 0);
        return chat;
    }

    private static void send(ChatActivity chat, String text) {
        chat.etMessage.setText(text);
        chat.ivSend.performClick();
        waitUntil(() -> true);
    }

    /** The chats of the signed-in user, as the chat list loads them. */
    private static List<ChatInfo> chatList() {
        // A one-element array lets the anonymous callback hand the body back; the wait ends once
        // onSuccess stored it.
        ChatListResponseInfo[] list = new ChatListResponseInfo[1];
        new APIManager(Robolectric.buildActivity(Activity.class).setup().get()).getChatList(1, callback(list));
        waitUntil(() -> list[0] != null);
        return list[0].getChatDataInfo().getListChats();
    }

    /**
     * onSuccess stores the body in answer[0] when an array is given and drops it for null;
     * onFailure turns any API failure into an AssertionError, thrown on whichever thread runs the
     * callback.
     */
    private static APIResponseCallBack callback(Object[] answer) {
        return new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                if (answer != null) answer[0] = body;
            }

            @Override
            public void onFailure(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        };
    }

    private static UserInfo user(String token, String viewerToken) {
        // Parses into a UserInfo the profile JSON that AccountRoutes builds for the user of token
        // as seen by the user of viewerToken.
        return new Gson().fromJson(AccountRoutes.profile(Backend.store.userByToken(token), Backend.store.userByToken(viewerToken)), UserInfo.class);
    }

    private static int id(String token) {
        return Backend.store.userByToken(token).get("id").getAsInt();
    }
}
