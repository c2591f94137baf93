/*
 * Base for screens that react to broadcasts. The mode fixed by the subclass constructor picks the
 * locale setup, the receiver kind and the actions listened to. The receiver is created once in
 * onCreate, registered in every onResume and unregistered in onPause, so broadcasts arrive only
 * while the screen is in front. Subclasses supply the chat and Lovense hooks.
 */
package com.ixrotor.stringzz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.ixrotor.stringzz.model.MessageInfo;
import com.ixrotor.stringzz.model.LovenseMessage;
import com.ixrotor.stringzz.util.LocaleManager;
import com.ixrotor.stringzz.util.PreferenceUtils;

import receiver.DispatchReceiver;

public abstract class BaseBroadcastActivity extends BaseActivity {
    public BroadcastReceiver receiver;
    // 0 listens for chat broadcasts; any other mode for Lovense broadcasts with the saved language applied
    public final int mode;

    public BaseBroadcastActivity(int mode) {
        this.mode = mode;
    }

    @Override
    public void attachBaseContext(Context context) {
        // attachBaseContext runs before onCreate, but mode is already set by the constructor. Only
        // mode 1 wraps the context with the saved language; every other value, 0 included, keeps
        // the plain context.
        switch (mode) {
            case 1:
                super.attachBaseContext(LocaleManager.setLocale(context, PreferenceUtils.getLanguage(context)));
                return;
            default:
                super.attachBaseContext(context);
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new DispatchReceiver(mode == 0 ? 3 : 4,this,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            IntentFilter intentFilter=new IntentFilter();
            if (mode == 0) {
                intentFilter.addAction("socket_broadcast_chat");
                intentFilter.addAction("unread_count_broadcast");
            } else {
                intentFilter.addAction("socket_broadcast_lovense");
            }
            // On Android 13 and later the export flag is passed, and RECEIVER_NOT_EXPORTED stops
            // other apps from sending to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);
            }else {
                registerReceiver(receiver,intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public abstract void onChatBroadcast(MessageInfo chatMessage);

    public abstract void onLovenseBroadcast(LovenseMessage lovenseMessage);

    @Override
    public final void onDestroy() {
        // onPause has normally unregistered the receiver already, so the exception from a second
        // unregister is expected and ignored.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
}
