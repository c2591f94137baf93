/*
 * Debounced click handler for LocationAndZoningActivity. Kind 0, kind 1 and any other value all
 * call the same submit(view), so the kind value does not change what a click does.
 */
package location;

import android.view.View;

import app.ui.ClickDebounceListener;

import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;

public final class LocationZoningClickListener extends ClickDebounceListener {
    public final int kind;
    public final LocationAndZoningActivity activity;

    public LocationZoningClickListener(LocationAndZoningActivity locationAndZoningActivity, int i) {
        this.kind = i;
        this.activity = locationAndZoningActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.submit(view);
                return;
            case 1:
                this.activity.submit(view);
                return;
            default:
                this.activity.submit(view);
                return;
        }
    }
}
