package app.listeners;

import android.view.View;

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
            case 2:
                ((ModelCallback) ((MultiTypeAdapter) adapter).listener).onModelSelected(user);
                return;
            default:
                return;
        }
    }
}
