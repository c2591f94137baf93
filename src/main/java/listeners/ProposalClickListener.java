/*
 * Each tapped view of a row gets its own instance holding a kind. onClick maps that kind to a
 * profile or match action on the adapter's actionListener. For kind 0 it instead opens an options
 * popup, whose radio choice goes to PopupRadioListener.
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
import com.ixrotor.stringzz.adapter.RejectedProposalsByMeAdapter;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Click handler for the rows of the proposals the user rejected. kind is the tapped view: 0
 * options (block or unblock, chat), 1 and 2 profile, anything else the match details.
 */
public final class ProposalClickListener implements View.OnClickListener {
    public final RejectedProposalsByMeAdapter adapter;
    public final UserInfo user;
    public final int kind;

    public ProposalClickListener(RejectedProposalsByMeAdapter adapter, UserInfo user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Built from the same popup_menu layout as MatchClickListener, but only the notes
                // entry is hidden here, so the chat choice stays.
                View popupView = ((LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
                PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                RadioButton blockButton = popupView.findViewById(R.id.blockUser);
                // getIsBlocked 1 shows unblock; any other value shows block.
                blockButton.setText(adapter.activity.getString(user.getIsBlocked() == 1 ? R.string.unblock : R.string.str_block));
                popupView.findViewById(R.id.notes).setVisibility(View.GONE);
                ((RadioGroup) popupView.findViewById(R.id.radiogroup)).setOnCheckedChangeListener(new PopupRadioListener(this, popupWindow, 2));
                // The popup is placed 153 pixels left of the tapped view and 10 below it.
                popupWindow.showAsDropDown(v, -153, 10);
                break;
            }
            case 1:
            case 2:
                adapter.actionListener.handleAction("profile", user);
                break;
            // Any kind other than 0, 1 or 2 opens the match details.
            default:
                adapter.actionListener.handleAction("match", user);
                break;
        }
    }
}
