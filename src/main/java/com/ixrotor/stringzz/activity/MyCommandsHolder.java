package com.ixrotor.stringzz.activity;

/**
 * The received-command list a confirmation dialog acts on (StringActionHandler kinds 4 and 5).
 */
public final class MyCommandsHolder {
    public final MyCommandsActivity activity;

    public MyCommandsHolder(MyCommandsActivity activity) {
        this.activity = activity;
    }
}
