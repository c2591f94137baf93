/*
 * Forwards every debounced click to MoreFragment.submit with the clicked view. The switch lists
 * cases 0 through 8 plus a default, and all ten branches make the identical call. Any kind value,
 * including one outside 0 to 8, gives the same result, so a difference between buttons can come
 * only from the view passed in.
 */
package app.ui2;

import android.view.View;

import com.ixrotor.stringzz.fragment.MoreFragment;

import app.ui.ClickDebounceListener;

/** Routes clicks to MoreFragment.submit(View). */
public final class MoreClickListener extends ClickDebounceListener {
    public final int kind;
    public final MoreFragment fragment;
    public MoreClickListener(MoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public void onDebouncedClick(View v) {
        switch (kind) {
            case 0: fragment.submit(v); break;
            case 1: fragment.submit(v); break;
            case 2: fragment.submit(v); break;
            case 3: fragment.submit(v); break;
            case 4: fragment.submit(v); break;
            case 5: fragment.submit(v); break;
            case 6: fragment.submit(v); break;
            case 7: fragment.submit(v); break;
            case 8: fragment.submit(v); break;
            default: fragment.submit(v); break;
        }
    }
}
