/*
 * Each tapped view of a row gets its own instance holding a kind. onClick turns that kind into an
 * action name and passes it to the adapter's listener together with the row's user. For the
 * options view it instead opens a popup, whose radio choice is handled by PopupRadioListener.
 */
package listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.listeners.PopupRadioListener;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.RejectedProposalsOfMeAdapter;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Click handler for the rows of the proposals the other users rejected. kind is the tapped view:
 * 0 chat, 1 options, 2 and 5 propose (or chat once connected), 3 and 4 profile, 6 favourite,
 * anything else the match details.
 */
public final class MatchClickListener implements View.OnClickListener {
    public final RejectedProposalsOfMeAdapter adapter;
    public final UserInfo user;
    public final int kind;

    public MatchClickListener(RejectedProposalsOfMeAdapter adapter, UserInfo user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                adapter.listener.handleAction("chat", user);
                break;
            case 1: {
                // The popup layout is inflated without a parent; the last PopupWindow argument
                // makes the window focusable.
                View popupView = ((LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
                PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                RadioButton blockButton = popupView.findViewById(R.id.blockUser);
                // The label follows getIsBlocked: a value of 1 offers unblock, any other value
                // offers block.
                blockButton.setText(adapter.activity.getString(user.getIsBlocked() == 1 ? R.string.unblock : R.string.str_block));
                // Notes and chat are hidden, so on this screen the popup offers fewer choices than
                // ProposalClickListener's, which keeps chat.
                popupView.findViewById(R.id.notes).setVisibility(View.GONE);
                popupView.findViewById(R.id.chat).setVisibility(View.GONE);
                ((RadioGroup) popupView.findViewById(R.id.radiogroup)).setOnCheckedChangeListener(new PopupRadioListener(this, popupWindow, 3));
                // The offsets are in pixels: 153 to the left of the tapped view's edge and 10
                // below it.
                popupWindow.showAsDropDown(v, -153, 10);
                break;
            }
            case 2:
            case 5:
                // A connected user (1) goes to chat; an unconnected user is proposed to only when
                // getIsProposed is 0, so tapping an already proposed user does nothing.
                if (user.getIsConnected() == 1) {
                    adapter.listener.handleAction("chat", user);
                } else if (user.getIsProposed() == 0) {
                    adapter.listener.handleAction("propose", user);
                }
                break;
            case 3:
            case 4:
                adapter.listener.handleAction("profile", user);
                break;
            case 6:
                // Toggles the favourite: getIsFavorite 1 sends remove_fav, any other value sends
                // add_fav.
                adapter.listener.handleAction(user.getIsFavorite() == 1 ? "remove_fav" : "add_fav", user);
                break;
            default:
                adapter.listener.handleAction("match", user);
                break;
        }
    }
}
