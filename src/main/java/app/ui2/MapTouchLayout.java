/*
 * Wraps the map fragment's content so that touches can reset the zone radius.
 */
package app.ui2;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixrotor.stringzz.activity.location.ZoneRadiusResetter;
import com.ixrotor.stringzz.fragment.WorkaroundMapFragment;

/** FrameLayout that notifies the map fragment's listener on touch down and up. */
public final class MapTouchLayout extends FrameLayout {
    public final WorkaroundMapFragment mapFragment;
    public MapTouchLayout(WorkaroundMapFragment fragment, FragmentActivity ctx) {
        super(ctx);
        this.mapFragment = fragment;
    }
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Values 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, so the reset runs at the start
        // and end of a gesture but not on moves. The null check covers a fragment whose resetter
        // is unassigned.
        if (ev.getAction() == 0 || ev.getAction() == 1) {
            ZoneRadiusResetter zoneRadiusResetter = mapFragment.zoneRadiusResetter;
            if (zoneRadiusResetter != null) {
                zoneRadiusResetter.resetRadius();
            }
        }
        // The event is always passed on, so the views underneath still get the gesture.
        return super.dispatchTouchEvent(ev);
    }
}
