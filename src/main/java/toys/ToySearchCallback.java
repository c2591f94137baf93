/*
 * Each toy reported during a scan is checked against the adapter's items by toy id. A new toy is
 * appended and the list redrawn; a repeat is ignored. Every item must be a LovenseToy, or the cast
 * throws.
 */
package toys;

import com.ixrotor.stringzz.activity.lovense.AddLovenseDeviceActivity;
import com.lovense.sdklibrary.Lovense;
import com.lovense.sdklibrary.LovenseToy;

/**
 * Adds each toy a scan finds to the scan list once (by toy id).
 */
public final class ToySearchCallback implements Lovense.OnSearchToyListener {
    public final AddLovenseDeviceActivity activity;

    public ToySearchCallback(AddLovenseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchToy(LovenseToy toy) {
        for (Object item : activity.adapter.items) {
            if (((LovenseToy) item).getToyId().equals(toy.getToyId())) {
                return;
            }
        }
        activity.adapter.items.add(toy);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void finishSearch() {
    }
}
