package app.holders;

import com.ixrotor.stringzz.activity.lovense.LovenseDeviceDetailsActivity;
import com.ixrotor.stringzz.adapter.AdapterHolder;

import java.util.ArrayList;

/**
 * The list of users who control a device, on that device's details screen (AdapterHolder type 1;
 * items are LovenseDeviceDetailsWithUserInfo records).
 */
public final class DetailsHolder extends AdapterHolder {
    public final LovenseDeviceDetailsActivity activity;

    public DetailsHolder(LovenseDeviceDetailsActivity activity) {
        super(1);
        this.activity = activity;
        this.host = activity;
        this.items = new ArrayList();
    }
}
