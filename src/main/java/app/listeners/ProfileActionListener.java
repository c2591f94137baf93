/*
 * Sends a blocked-user action for a row's user through the adapter's listener, cast to
 * ActionDispatcher. Kinds 0 and 1 both request "profile", and any other kind requests "unblock".
 */
package app.listeners;

import android.view.View;

import com.ixrotor.stringzz.activity.ActionDispatcher;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.UserInfo;

public final class ProfileActionListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter adapter;
    public final UserInfo user;

    public ProfileActionListener(MultiTypeAdapter adapter, UserInfo user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // The adapter's listener must be an ActionDispatcher, or the cast throws
            // ClassCastException; every kind uses handleBlockedAction rather than a plain action.
            case 0:
                ((ActionDispatcher) adapter.listener).handleBlockedAction("profile", user);
                break;
            case 1:
                ((ActionDispatcher) adapter.listener).handleBlockedAction("profile", user);
                break;
            default:
                ((ActionDispatcher) adapter.listener).handleBlockedAction("unblock", user);
                break;
        }
    }
}
