/*
 * Routes clicks from several adapters' rows by an integer kind fixed at construction, and target
 * holds whatever object that kind casts it to. Kind 0 keeps a single app selection in a static
 * field shared by all rows, then redraws the list. Kind 1 collects the chat's messages of type 1
 * and opens the media screen at the clicked one. Other kinds only read objects from the target.
 * The target's runtime type must match the kind, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.activity.ActionDispatcher;
import com.ixrotor.stringzz.activity.ChatActivity;
import com.ixrotor.stringzz.activity.ChatMediaActivity;
import com.ixrotor.stringzz.activity.lovense.AddLovenseDeviceActivity;
import com.ixrotor.stringzz.adapter.AdapterHolder;
import com.ixrotor.stringzz.adapter.ChatAdapter;
import com.ixrotor.stringzz.adapter.AppsAdapter;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Stores the adapter itself as target, so the kinds that cast target back to an adapter (0 and
     * the default) work with this constructor.
     */
    public AdapterClickListener(RecyclerView.Adapter filter, Object target, int kind) {
        this.target = filter;
        this.kind = kind;
    }

    public AdapterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AppsAdapter adapter = (AppsAdapter) target;
                // The clicked view must be the radio button and carry its PackageInfo as tag;
                // unchecking clears the selection to null.
                if (((AppCompatRadioButton) v).isChecked()) {
                    AppsAdapter.selectedPackageName = ((PackageInfo) v.getTag()).packageName;
                } else {
                    AppsAdapter.selectedPackageName = null;
                }
                // A full refresh makes every row re-read the static selection, so the row chosen
                // before can show as unchecked.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                MessageInfo model = (MessageInfo) target;
                // The chat screen is reached through the adapter's static option listener, so that
                // listener must already be set when a message is clicked.
                ChatActivity activity = ChatAdapter.optionListener.activity;
                ArrayList<String> strMediaList = new ArrayList<>();
                for (int i = 0; i < activity.chatAdapter.items.size(); i++) {
                    if (((MessageInfo) activity.chatAdapter.items.get(i)).getMessageType() == 1) {
                        strMediaList.add(((MessageInfo) activity.chatAdapter.items.get(i)).getMessage());
                    }
                }
                // The list ends up in the opposite order to the adapter's items; e.g. type-1
                // messages a, b, c become c, b, a, and clicking b sends position 1.
                Collections.reverse(strMediaList);
                int loc = 0;
                // Matching ignores case and the last match wins, so with duplicate messages the
                // later index is sent; if nothing matches, position stays 0.
                for (int i = 0; i < strMediaList.size(); i++) {
                    if (model.getMessage().equalsIgnoreCase(strMediaList.get(i))) {
                        loc = i;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("media_list", strMediaList);
                bundle.putSerializable("userinfo", activity.otherUser);
                bundle.putInt("position", loc);
                Intent intent = new Intent(activity, ChatMediaActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                ((AddLovenseDeviceActivity) ((MultiTypeAdapter) target).listener).getClass();
                return;
            }
            case 3: {
                ((AdapterHolder) target).getClass();
                return;
            }
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                Object host = ((ActionDispatcher) adapter.listener).host;
                return;
            }
        }
    }
}
