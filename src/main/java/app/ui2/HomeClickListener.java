/*
 * Sends each debounced click to HomeFragment.submit with the clicked view. Case 0 and every other
 * kind make the same call, so the stored kind never changes the target.
 */
package app.ui2;

import android.view.View;

import com.ixrotor.stringzz.fragment.HomeFragment;

import app.ui.ClickDebounceListener;

/** Routes clicks to HomeFragment.submit(View). */
public final class HomeClickListener extends ClickDebounceListener {
    public final int kind;
    public final HomeFragment fragment;
    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public void onDebouncedClick(View v) {
        switch (kind) {
            case 0: fragment.submit(v); break;
            default: fragment.submit(v); break;
        }
    }
}
