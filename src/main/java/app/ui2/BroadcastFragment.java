package app.ui2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.ixrotor.stringzz.fragment.BaseFragment;
import com.ixrotor.stringzz.model.MessageInfo;
import com.ixrotor.stringzz.util.LocaleManager;
import com.ixrotor.stringzz.util.PreferenceUtils;

import receiver.DispatchReceiver;

public abstract class BroadcastFragment extends BaseFragment {
    public DispatchReceiver chatReceiver;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(LocaleManager.setLocale(context, PreferenceUtils.getLanguage(context)));
    }

    public abstract void onUserReceived(MessageInfo chatMessage);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.chatReceiver = new DispatchReceiver(9, this, false);
    }

    @Override
    public final void onPause() {
        try {
            getActivity().unregisterReceiver(this.chatReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("socket_broadcast_chat");
            intentFilter.addAction("unread_count_broadcast");
            if (Build.VERSION.SDK_INT >= 33) {
                requireContext().registerReceiver(this.chatReceiver, intentFilter, 2);
            } else {
                requireContext().registerReceiver(this.chatReceiver, intentFilter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            getActivity().unregisterReceiver(this.chatReceiver);
        } catch (Exception unused) {
        }
        super.onDestroy();
    }
}
