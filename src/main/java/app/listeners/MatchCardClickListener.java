/*
 * Turns clicks on a proposed-match card into named actions for the matches screen's handler,
 * reached by casting the adapter's filterState to MatchesActionHandler. The kind fixed at
 * construction picks the action. Kind 1 instead opens a popup menu whose radio choices are handled
 * by PopupRadioListener with kind 0, which reads this listener's user and adapter. Several actions
 * depend on the user's isBlocked, isProposed and isFavorite flags, read at click time.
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
import com.ixrotor.stringzz.activity.MatchesActionHandler;
import com.ixrotor.stringzz.activity.MatchesActivity;
import com.ixrotor.stringzz.adapter.ProposedMatchAdapter;
import com.ixrotor.stringzz.model.UserInfo;

public final class MatchCardClickListener implements View.OnClickListener {
    public final ProposedMatchAdapter adapter;
    public final UserInfo user;
    public final int kind;

    public MatchCardClickListener(ProposedMatchAdapter adapter, UserInfo user, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ((MatchesActionHandler) adapter.filterState).handleAction("chat", user);
                break;
            }
            case 1: {
                // The adapter's activity must be a MatchesActivity, which also supplies the
                // popup's labels.
                MatchesActivity activity = (MatchesActivity) adapter.activity;
                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the popup's size comes from the wrap-content values
                // given to the window; the final true makes the popup focusable.
                View popupView = layoutInflater.inflate(R.layout.popup_menu, null);
                PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                RadioGroup group = popupView.findViewById(R.id.radiogroup);
                final RadioButton blockButton = popupView.findViewById(R.id.blockUser);
                final RadioButton notesButton = popupView.findViewById(R.id.notes);
                // A blocked user (flag 1) gets an Unblock label and no Notes option; any other
                // value shows Block and Notes.
                if (user.getIsBlocked() == 1) {
                    blockButton.setText(activity.getString(R.string.unblock));
                    notesButton.setVisibility(View.GONE);
                } else {
                    blockButton.setText(activity.getString(R.string.str_block));
                    notesButton.setVisibility(View.VISIBLE);
                }
                group.setOnCheckedChangeListener(new PopupRadioListener(this, popupWindow, 0));
                // Anchored below the clicked view, moved 153 pixels left and 10 down.
                popupWindow.showAsDropDown(v, -153, 10);
                break;
            }
            case 2: {
                // Only a user not yet proposed to can receive a proposal; otherwise the click does
                // nothing.
                if (user.getIsProposed() == 0) {
                    ((MatchesActionHandler) adapter.filterState).handleAction("propose", user);
                }
                break;
            }
            case 3: {
                int fav = user.getIsFavorite();
                // Toggles the favourite: flag 1 sends "remove_fav", and any other value, such as
                // 0, sends "add_fav".
                if (fav == 1) {
                    ((MatchesActionHandler) adapter.filterState).handleAction("remove_fav", user);
                } else {
                    ((MatchesActionHandler) adapter.filterState).handleAction("add_fav", user);
                }
                break;
            }
            case 4: {
                // Profile opens only for users not yet proposed to.
                if (user.getIsProposed() == 0) {
                    ((MatchesActionHandler) adapter.filterState).handleAction("profile", user);
                }
                break;
            }
            case 5: {
                // Kind 5 behaves exactly like kind 4.
                if (user.getIsProposed() == 0) {
                    ((MatchesActionHandler) adapter.filterState).handleAction("profile", user);
                }
                break;
            }
            // Any kind not handled above, including 6, sends "match" whatever the user's flags.
            default: {
                ((MatchesActionHandler) adapter.filterState).handleAction("match", user);
                break;
            }
        }
    }
}
