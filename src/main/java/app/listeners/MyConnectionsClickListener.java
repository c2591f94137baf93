/*
 * Turns a tap on one part of a connection row into an action name, which goes with the row's user
 * to the adapter's listener's handleConnectionAction. The options kind first builds a popup. The
 * user's block and exclusive flags decide which popup rows show, and each row dismisses the popup
 * before passing on its own action. adapter, user and kind are fixed when the listener is made, so
 * the flags are read when the tap happens, not when the row was bound.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MyConnectionsAdapter;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Click handler for the rows of the user's connections; actions go to the adapter's
 * ActionDispatcher. kind is the tapped view: 0 chat, 1 options, 2 and 5 favourite, 3 and 4
 * profile, anything else the match details. The options rows pass their own action.
 */
public final class MyConnectionsClickListener implements View.OnClickListener {
    public final MyConnectionsAdapter adapter;
    public final UserInfo user;
    public final int kind;

    public MyConnectionsClickListener(MyConnectionsAdapter adapter, UserInfo user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                adapter.listener.handleConnectionAction("chat", user);
                break;
            case 1: {
                // The layout is inflated without a parent, so the PopupWindow's WRAP_CONTENT sizes
                // set its size; the true flag makes the popup focusable.
                View popupView = ((LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu_connections, null);
                PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                // A user with isBlocked 1 sees only unblock, and block and notes are hidden; any
                // other value shows block and notes and hides unblock. Exclusive is hidden once
                // isExclusive is 1.
                boolean blocked = user.getIsBlocked() == 1;
                popupView.findViewById(R.id.blockUserContainer).setVisibility(blocked ? View.GONE : View.VISIBLE);
                popupView.findViewById(R.id.unblockUserContainer).setVisibility(blocked ? View.VISIBLE : View.GONE);
                popupView.findViewById(R.id.notesContainer).setVisibility(blocked ? View.GONE : View.VISIBLE);
                popupView.findViewById(R.id.exclusiveContainer).setVisibility(user.getIsExclusive() == 1 ? View.GONE : View.VISIBLE);
                // rows and actions are parallel arrays, so entry i of one pairs with entry i of
                // the other and both must change together; for example index 3 binds
                // blockUserContainer to block.
                int[] rows = {R.id.commandContainer, R.id.myCommandsContainer, R.id.notesContainer, R.id.blockUserContainer,
                        R.id.unblockUserContainer, R.id.endContainer, R.id.exclusiveContainer};
                String[] actions = {"command", "my_commands", "notes", "block", "unblock", "end", "make_exclusive"};
                for (int i = 0; i < rows.length; i++) {
                    // The lambda can't capture the changing loop index, so each pass copies its
                    // action into a local that the row's listener keeps.
                    String action = actions[i];
                    popupView.findViewById(rows[i]).setOnClickListener(row -> {
                        popupWindow.dismiss();
                        adapter.listener.handleConnectionAction(action, user);
                    });
                }
                // Places the popup 153 pixels left of and 10 pixels below the lower left corner of
                // the tapped view.
                popupWindow.showAsDropDown(v, -153, 10);
                break;
            }
            case 2:
            case 5:
                // The favourite toggle follows the current flag: isFavorite 1 sends remove_fav,
                // and any other value sends add_fav.
                adapter.listener.handleConnectionAction(user.getIsFavorite() == 1 ? "remove_fav" : "add_fav", user);
                break;
            case 3:
            case 4:
                adapter.listener.handleConnectionAction("profile", user);
                break;
            // Any kind not listed above, such as 6, opens the match details.
            default:
                adapter.listener.handleConnectionAction("match", user);
                break;
        }
    }
}
