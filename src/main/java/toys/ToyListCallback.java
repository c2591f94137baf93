package toys;

import android.util.Log;

import com.lovense.sdklibrary.Lovense;
import com.lovense.sdklibrary.LovenseToy;

/**
 * Hears the toys already connected when the scan screen opens (kind 1); they are only logged, the
 * scan list shows them as connected.
 */
public final class ToyListCallback implements Lovense.OnSearchToyListener {
    public final int kind;

    public ToyListCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSearchToy(LovenseToy toy) {
        Log.d("ToyListCallback", "connected toy " + toy.getToyId());
    }

    @Override
    public void finishSearch() {
    }
}
