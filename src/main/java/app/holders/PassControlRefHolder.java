package app.holders;

import com.ixrotor.stringzz.activity.lovense.PassControlActivity;
import com.ixrotor.stringzz.adapter.DeviceUserAdapter;

import java.util.ArrayList;

/**
 * The control requests already sent for a device (DeviceUserAdapter mode 1; items are
 * LovenseDeviceDetailsWithUserInfo records).
 */
public final class PassControlRefHolder extends DeviceUserAdapter {

    public PassControlRefHolder(PassControlActivity activity) {
        super(1);
        this.activity = activity;
        this.allUsers = new ArrayList();
        this.filteredUsers = new ArrayList();
    }
}
