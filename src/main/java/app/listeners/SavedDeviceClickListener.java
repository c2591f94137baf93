/*
 * Handles taps on a saved toy row of a MultiTypeAdapter, using the adapter's activity to start
 * screens. Kind 0 passes the whole device as an extra to the details screen. Kind 3 passes only
 * its toy id to the control screen. Every other kind, 1 and 2 included, asks the toy SDK to
 * connect the toy by its id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixrotor.stringzz.activity.LovenseHush221DeviceControl;
import com.ixrotor.stringzz.activity.lovense.LovenseDeviceDetailsActivity;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.lovense.sdklibrary.Lovense;

/**
 * A saved toy's row (MultiTypeAdapter type 10): kind 0 opens the toy's details, 1 and 2 connect it,
 * 3 opens its vibration control.
 */
public final class SavedDeviceClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final LovenseToyInfo device;
    public final int kind;

    public SavedDeviceClickListener(MultiTypeAdapter adapter, LovenseToyInfo device, int kind) {
        this.adapter = adapter;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(adapter.activity, LovenseDeviceDetailsActivity.class);
                intent.putExtra("lovense_device_details", device);
                adapter.activity.startActivity(intent);
                return;
            }
            case 3: {
                Intent intent = new Intent(adapter.activity, LovenseHush221DeviceControl.class);
                intent.putExtra("toyId", device.getToyId());
                adapter.activity.startActivity(intent);
                return;
            }
            default:
                // The connect callback ignores the toy id and status it gets and redraws the whole
                // list, so each row is bound again with the current state.
                Lovense.getInstance(adapter.activity).connectToy(device.getToyId(), (toyId, status) -> adapter.notifyDataSetChanged());
        }
    }
}
