/*
 * Runs one option chosen from the matches popup built by UserActionClickListener, for that
 * listener's user and through its adapter's action listener. Kind 0 sends "notes", kind 1 sends
 * "block" and any other kind sends "unblock".
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final UserActionClickListener owner;
    public final PopupWindow window;

    public PopupOptionClickListener(UserActionClickListener owner, PopupWindow window, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Each option closes the popup before sending its action, so the popup never stays
                // open after a choice.
                window.dismiss();
                owner.adapter.actionListener.handleAction("notes", owner.user);
                return;
            }
            case 1: {
                window.dismiss();
                owner.adapter.actionListener.handleAction("block", owner.user);
                return;
            }
            default: {
                window.dismiss();
                owner.adapter.actionListener.handleAction("unblock", owner.user);
                return;
            }
        }
    }
}
