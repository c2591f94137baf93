/*
 * Maps a tap on one part of a received proposal row to an action name for the adapter's listener's
 * handleAction, along with the row's user. Kind 0 shows a popup instead. A PopupRadioListener,
 * built with this listener, the popup window and mode 1, watches the popup's radio group, so the
 * option picked there is handled by that class and not here.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.NewProposalRequestsAdapter;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Click handler for the rows of the proposals sent to the user. kind is the tapped view: 0
 * options (block or unblock, chat, notes), 1 and 2 profile, 3 the match details, anything else
 * the proposal itself.
 */
public final class NewProposalClickListener implements View.OnClickListener {
    public final NewProposalRequestsAdapter adapter;
    public final UserInfo user;
    public final int kind;

    public NewProposalClickListener(NewProposalRequestsAdapter adapter, UserInfo user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                View popupView = ((LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
                PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                RadioButton blockButton = popupView.findViewById(R.id.blockUser);
                // The button label follows the current state: isBlocked 1 labels it unblock, and
                // any other value labels it block. Notes is hidden for a blocked user.
                blockButton.setText(adapter.activity.getString(user.getIsBlocked() == 1 ? R.string.unblock : R.string.str_block));
                popupView.findViewById(R.id.notes).setVisibility(user.getIsBlocked() == 1 ? View.GONE : View.VISIBLE);
                ((RadioGroup) popupView.findViewById(R.id.radiogroup)).setOnCheckedChangeListener(new PopupRadioListener(this, popupWindow, 1));
                // Opens the popup 153 pixels left of and 10 pixels below the tapped view's lower
                // left corner, after its radio listener is attached.
                popupWindow.showAsDropDown(v, -153, 10);
                break;
            }
            case 1:
            case 2:
                // Kinds 1 and 2 are two views of the same row, and both lead to the profile.
                adapter.listener.handleAction("profile", user);
                break;
            case 3:
                adapter.listener.handleAction("match", user);
                break;
            // Any other kind, such as 4, sends detail for the proposal itself.
            default:
                adapter.listener.handleAction("detail", user);
                break;
        }
    }
}
