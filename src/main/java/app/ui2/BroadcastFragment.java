package app.ui2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.ixrotor.stringzz.model.ChatMessage;
import com.ixrotor.stringzz.util.AppPrefs;

import receiver.DispatchReceiver;

public abstract class BroadcastFragment extends BaseFragment {
    public DispatchReceiver chatReceiver;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(AppPrefs.withLocale(context, AppPrefs.getAppLanguage(context)));
    }

    public abstract void onUserReceived(ChatMessage chatMessage);

    @Override
    public void w(Bundle bundle) {
        super.w(bundle);
        this.chatReceiver = new DispatchReceiver(9, this, false);
    }

    @Override
    public final void E() {
        try {
            h().unregisterReceiver(this.chatReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.C = true;
    }

    @Override
    public final void F() {
        super.F();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("socket_broadcast_chat");
            intentFilter.addAction("unread_count_broadcast");
            if (Build.VERSION.SDK_INT >= 33) {
                L().registerReceiver(this.chatReceiver, intentFilter, 2);
            } else {
                L().registerReceiver(this.chatReceiver, intentFilter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void y() {
        try {
            h().unregisterReceiver(this.chatReceiver);
        } catch (Exception unused) {
        }
        this.C = true;
    }
}
