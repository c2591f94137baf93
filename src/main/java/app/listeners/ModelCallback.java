package app.listeners;

import com.ixrotor.stringzz.model.UserInfo;

/** Receives the user picked in a list of users. */
public interface ModelCallback {
    void onModelSelected(UserInfo userInfo);
}
