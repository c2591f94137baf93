package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import tasks.ClickResetTask;

/**
 * Click listener shared by all subclasses: a click is delivered only while {@code clickReady}
 * is set, and each delivered click clears it and posts {@code resetTask} to the main thread.
 */
public abstract class ClickDebounceListener implements View.OnClickListener {
    public static final ClickResetTask resetTask = new ClickResetTask(1);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Whether the next click may be delivered; cleared when a click is delivered. */
    public static boolean clickReady = true;

    @Override
    public final void onClick(View v) {
        // clickReady is static, so a click delivered on any listener instance blocks clicks on
        // every instance until the flag is set again.
        if (clickReady) {
            clickReady = false;
            // Posted before onDebouncedClick so the reset is queued even if the subclass handler
            // throws.
            mainHandler.post(resetTask);
            onDebouncedClick(v);
        }
        // Otherwise debounced: drop the click.
    }

    /** Called for a click that passes the check in {@link #onClick(View)}. */
    public abstract void onDebouncedClick(View v);
}
