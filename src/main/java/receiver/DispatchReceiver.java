package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui2.BroadcastFragment;

import com.ixrotor.stringzz.activity.BaseBroadcastActivity;
import com.ixrotor.stringzz.model.MessageInfo;

/**
 * Turns the chat broadcasts ("socket_broadcast_chat", "unread_count_broadcast") into a call on the
 * fragment (kind 9) or the chat screen (kind 3) that registered it. The message, when the broadcast
 * carries one, is the Serializable extra "chat_message".
 */
public final class DispatchReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchReceiver(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 3) {
            ((BaseBroadcastActivity) target).onChatBroadcast((MessageInfo) intent.getSerializableExtra("chat_message"));
            return;
        }
        ((BroadcastFragment) target).onUserReceived((MessageInfo) intent.getSerializableExtra("chat_message"));
    }
}
