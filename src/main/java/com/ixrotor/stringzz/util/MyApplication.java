package com.ixrotor.stringzz.util;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIInterface;
import com.ixrotor.stringzz.api.WooCommerceProductsAPIInterface;
import com.ixrotor.stringzz.service.LocationUpdatesService;
import com.google.gson.Gson;
import com.ixrotor.stringzz.model.MessageInfo;
import com.lovense.sdklibrary.Lovense;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's Application: holds the Retrofit API on the base URL of the base_url setting, the name
 * of the screen in front and the unread notification count.
 */
public class MyApplication extends Application {
    private static MyApplication appInstance;
    private APIInterface api;
    private WooCommerceProductsAPIInterface shopAPI;
    private String currentScreenName;
    private int unreadNotificationCount;
    private int storedCount;
    private DatabaseHandler databaseHandler;
    public Socket socket;

    public static MyApplication getAppInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    public APIInterface getAPI() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .build()
                    .create(APIInterface.class);
        }
        return api;
    }

    /**
     * The app's one database, opened on first use.
     */
    public DatabaseHandler getDatabaseHelper() {
        if (databaseHandler == null) {
            databaseHandler = new DatabaseHandler(this);
            databaseHandler.openDatabase();
        }
        return databaseHandler;
    }

    public WooCommerceProductsAPIInterface getShopAPI() {
        if (shopAPI == null) {
            shopAPI = new Retrofit.Builder()
                    .baseUrl(getString(R.string.shop_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .build()
                    .create(WooCommerceProductsAPIInterface.class);
        }
        return shopAPI;
    }

    /**
     * The user allowed location: the updates go on, sent by LocationUpdatesService.
     */
    public void onLocationEnabled() {
        Utils.setRequestingLocationUpdates(this, true);
        startService(new Intent(this, LocationUpdatesService.class));
    }

    /**
     * Hands data meant for the connected toy with this id to the Lovense SDK.
     */
    public static void sendToDevice(String toyId, String data) {
        Lovense.getInstance(appInstance).sendCommand(toyId, data);
    }

    // Ids of other users' devices that this user controls, kept for this run; saveDeviceId keeps them
    // in the preferences too.
    public final Set<String> deviceIds = new HashSet<>();
    public final Lovense.OnConnectListener connectionListener = (toyId, status) -> Log.d("MyApplication", "device " + toyId + " " + status);

    public void addDeviceId(String deviceId) {
        deviceIds.add(deviceId);
    }

    public static void saveDeviceId(String deviceId) {
        Set<String> saved = new HashSet<>(PreferenceUtils.getPreferences(appInstance).getStringSet("controlled_device_ids", new HashSet<>()));
        saved.add(deviceId);
        PreferenceUtils.getPreferences(appInstance).edit().putStringSet("controlled_device_ids", saved).apply();
    }

    /**
     * Connects the chat socket on the socket_url setting with the saved token; each message that it
     * sends (send_message, get_history, read_receipt) goes to the chat screen as the broadcast
     * "socket_broadcast_chat".
     */
    public void connectSocket() {
        try {
            IO.Options options = new IO.Options();
            options.query = "token=" + PreferenceUtils.getTokenFromPreferences(this);
            options.forceNew = true;
            // Straight on a WebSocket: over long-polling the first events can reach the server on another
            // connection before it has registered this one, and are dropped.
            options.transports = new String[]{WebSocket.NAME};
            socket = IO.socket(getString(R.string.socket_url), options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        for (String event : new String[]{"send_message", "get_history", "read_receipt"}) {
            socket.on(event, args -> sendBroadcast(new Intent("socket_broadcast_chat").setPackage(getPackageName())
                    .putExtra("chat_message", new Gson().fromJson(args[0].toString(), MessageInfo.class))));
        }
        socket.connect();
    }

    public void setCurrentScreenName(String name) {
        currentScreenName = name;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setUnreadNotificationCount(int count) {
        unreadNotificationCount = count;
    }

    public void setStoredCount(int count) {
        storedCount = count;
    }

    /**
     * Drops the saved session and its chat socket and starts the app anew as a new task; with no
     * token it opens the walkthrough.
     */
    public void logout() {
        if (socket != null) {
            socket.disconnect();
        }
        stopService(new Intent(this, LocationUpdatesService.class));
        PreferenceUtils.clearPreferences(this);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
