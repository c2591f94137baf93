/*
 * Turns clicks on a match row into named actions for the matches adapter's action listener, with
 * the kind fixed at construction picking the action. Kind 2 opens a popup of block, unblock and
 * notes entries. Each entry is wired to a PopupOptionClickListener that reads this listener's
 * adapter and user. Most other kinds send a single action, some depending on the user's flags.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.MatchesAdapter;
import com.ixrotor.stringzz.model.UserInfo;

public final class UserActionClickListener implements View.OnClickListener {
    public final MatchesAdapter adapter;
    public final UserInfo user;
    public final int kind;

    public UserActionClickListener(MatchesAdapter adapter, UserInfo user, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                this.adapter.actionListener.handleAction("match", user);
                break;
            case 1:
                this.adapter.actionListener.handleAction("chat", user);
                break;
            case 2:
                LayoutInflater layoutInflater = (LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the popup's size comes from the wrap-content values
                // given to the window.
                View popupView = layoutInflater.inflate(R.layout.popup_menu_matches, null);
                PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                LinearLayout block = popupView.findViewById(R.id.blockUserContainer);
                LinearLayout unblock = popupView.findViewById(R.id.unblockUserContainer);
                LinearLayout notes = popupView.findViewById(R.id.notesContainer);
                // A blocked user (flag 1) sees only Unblock; any other value shows Block and
                // Notes, so exactly one of Block and Unblock is visible.
                if (user.getIsBlocked() == 1) {
                    block.setVisibility(View.GONE);
                    unblock.setVisibility(View.VISIBLE);
                    notes.setVisibility(View.GONE);
                } else {
                    block.setVisibility(View.VISIBLE);
                    unblock.setVisibility(View.GONE);
                    notes.setVisibility(View.VISIBLE);
                }
                // Option kinds 0, 1 and 2 map to notes, block and unblock in
                // PopupOptionClickListener; hidden entries keep their listeners but, being gone,
                // receive no taps.
                notes.setOnClickListener(new PopupOptionClickListener(this, popupWindow, 0));
                block.setOnClickListener(new PopupOptionClickListener(this, popupWindow, 1));
                unblock.setOnClickListener(new PopupOptionClickListener(this, popupWindow, 2));
                // Shown below the clicked view, offset 153 pixels left and 10 down.
                popupWindow.showAsDropDown(view, -153, 10);
                break;
            case 3:
                // Only a user not yet proposed to can receive a proposal.
                if (user.getIsProposed() == 0) {
                    this.adapter.actionListener.handleAction("propose", user);
                }
                break;
            case 4:
                // Unlike the proposed-match card, this opens the profile whatever the user's
                // proposal flag.
                this.adapter.actionListener.handleAction("profile", user);
                break;
            case 5:
                this.adapter.actionListener.handleAction("profile", user);
                break;
            // Any kind above 5, or below 0, toggles the favourite: flag 1 sends "remove_fav", and
            // any other value sends "add_fav".
            default:
                int fav = user.getIsFavorite();
                if (fav == 1) {
                    this.adapter.actionListener.handleAction("remove_fav", user);
                } else {
                    this.adapter.actionListener.handleAction("add_fav", user);
                }
                break;
        }
    }
}
