/*
 * Forwards each debounced click to SettingsFragment.submit with the clicked view. Cases 0, 1 and 2
 * and the default all make the same call, so kind never alters the outcome and only the view
 * differs between buttons.
 */
package app.ui2;

import android.view.View;

import com.ixrotor.stringzz.fragment.SettingsFragment;

import app.ui.ClickDebounceListener;

/** Routes clicks to SettingsFragment.submit(View). */
public final class SettingsClickListener extends ClickDebounceListener {
    public final int kind;
    public final SettingsFragment fragment;
    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public void onDebouncedClick(View v) {
        switch (kind) {
            case 0: fragment.submit(v); break;
            case 1: fragment.submit(v); break;
            case 2: fragment.submit(v); break;
            default: fragment.submit(v); break;
        }
    }
}
