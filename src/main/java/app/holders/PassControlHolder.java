package app.holders;

import com.ixrotor.stringzz.activity.lovense.PassControlActivity;
import com.ixrotor.stringzz.adapter.DeviceUserAdapter;

import java.util.ArrayList;

/**
 * The users a device's control can be passed to, not asked yet (DeviceUserAdapter mode 0).
 */
public final class PassControlHolder extends DeviceUserAdapter {

    public PassControlHolder(PassControlActivity activity) {
        super(0);
        this.activity = activity;
        this.allUsers = new ArrayList();
        this.filteredUsers = new ArrayList();
    }
}
