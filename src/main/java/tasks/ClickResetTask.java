package tasks;

import app.ui.ClickDebounceListener;

/**
 * Posted after a delivered click; lets the next click through again.
 */
public final class ClickResetTask implements Runnable {
    public final int kind;

    public ClickResetTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ClickDebounceListener.clickReady = true;
    }
}
