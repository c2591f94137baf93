/*
 * Routes a tap on a user row by kind. Kinds 0 and 1 start a screen with the user as the userinfo
 * extra, kind 2 reports the user to a callback, and any other kind does nothing. adapter is
 * untyped, so each kind casts it to the adapter class that kind expects. A listener built with the
 * wrong adapter for its kind throws ClassCastException only when it is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixrotor.stringzz.activity.ControlPhoneDetailsActivity;
import com.ixrotor.stringzz.activity.SubmissiveWithDevicesToControlActivity;
import com.ixrotor.stringzz.adapter.ConnectionAdapter;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.UserInfo;

/** Click on a user row; kind 2 hands the user to the ModelCallback of the MultiTypeAdapter. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object adapter;
    public final UserInfo user;
    public final int kind;

    public NavigationClickListener(Object adapter, UserInfo user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // A submissive of the phone control list opens that phone's control.
                MultiTypeAdapter controlPhoneAdapter = (MultiTypeAdapter) adapter;
                Intent intent = new Intent(controlPhoneAdapter.activity, ControlPhoneDetailsActivity.class);
                intent.putExtra("userinfo", user);
                controlPhoneAdapter.activity.startActivity(intent);
                return;
            }
            case 1: {
                // A user whose devices this user controls opens those devices.
                ConnectionAdapter connectionAdapter = (ConnectionAdapter) adapter;
                Intent intent = new Intent(connectionAdapter.activity, SubmissiveWithDevicesToControlActivity.class);
                intent.putExtra("userinfo", user);
                connectionAdapter.activity.startActivity(intent);
                return;
            }
            // The MultiTypeAdapter's listener must implement ModelCallback, or this cast fails at
            // click time.
            case 2:
                ((ModelCallback) ((MultiTypeAdapter) adapter).listener).onModelSelected(user);
                return;
            // Unknown kinds are ignored, not treated as errors.
            default:
                return;
        }
    }
}
