/*
 * Reacts to a radio choice in a popup menu by sending an action for the user held by the click
 * listener that opened it, then closing the popup. The kind fixed at construction gives that
 * listener's type, and so where its adapter keeps the handler. Kind 0 is a MatchCardClickListener,
 * 1 a NewProposalClickListener, 2 a ProposalClickListener and any other kind a MatchClickListener.
 * Each kind offers a different set of options.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.MatchesActionHandler;

import listeners.MatchClickListener;
import listeners.ProposalClickListener;

public final class PopupRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final PopupWindow window;
    /**
     * Listener that created the popup; its runtime type must match kind, or the cast throws
     * ClassCastException.
     */
    public final View.OnClickListener listener;

    public PopupRadioListener(View.OnClickListener listener, PopupWindow window, int kind) {
        this.listener = listener;
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                MatchCardClickListener clickListener = (MatchCardClickListener) listener;
                if (checkedId == R.id.blockUser) {
                    // The block option toggles: a user flagged 1 is unblocked and any other value
                    // is blocked, matching the label MatchCardClickListener gave the button.
                    if (clickListener.user.getIsBlocked() == 1) {
                        ((MatchesActionHandler) clickListener.adapter.filterState).handleAction("unblock", clickListener.user);
                    } else {
                        ((MatchesActionHandler) clickListener.adapter.filterState).handleAction("block", clickListener.user);
                    }
                } else if (checkedId == R.id.notes) {
                    ((MatchesActionHandler) clickListener.adapter.filterState).handleAction("notes", clickListener.user);
                }
                // Dismissed after any checked change, including ids this kind does not handle, so
                // the popup always closes once a choice is made.
                window.dismiss();
                return;
            }
            case 1: {
                // Kind 1 is the only kind that handles block, chat and notes.
                NewProposalClickListener clickListener = (NewProposalClickListener) listener;
                if (checkedId == R.id.blockUser) {
                    if (clickListener.user.getIsBlocked() == 1) {
                        clickListener.adapter.listener.handleAction("unblock", clickListener.user);
                    } else {
                        clickListener.adapter.listener.handleAction("block", clickListener.user);
                    }
                } else if (checkedId == R.id.chat) {
                    clickListener.adapter.listener.handleAction("chat", clickListener.user);
                } else if (checkedId == R.id.notes) {
                    clickListener.adapter.listener.handleAction("notes", clickListener.user);
                }
                window.dismiss();
                return;
            }
            case 2: {
                // Kind 2 offers block and chat but no notes, and sends through the adapter's
                // actionListener rather than listener.
                ProposalClickListener clickListener = (ProposalClickListener) listener;
                if (checkedId == R.id.blockUser) {
                    if (clickListener.user.getIsBlocked() == 1) {
                        clickListener.adapter.actionListener.handleAction("unblock", clickListener.user);
                    } else {
                        clickListener.adapter.actionListener.handleAction("block", clickListener.user);
                    }
                } else if (checkedId == R.id.chat) {
                    clickListener.adapter.actionListener.handleAction("chat", clickListener.user);
                }
                window.dismiss();
                return;
            }
            default: {
                // The default kind handles only the block option; any other id just closes the
                // popup.
                MatchClickListener clickListener = (MatchClickListener) listener;
                if (checkedId == R.id.blockUser) {
                    if (clickListener.user.getIsBlocked() == 1) {
                        clickListener.adapter.listener.handleAction("unblock", clickListener.user);
                    } else {
                        clickListener.adapter.listener.handleAction("block", clickListener.user);
                    }
                }
                window.dismiss();
            }
        }
    }
}
