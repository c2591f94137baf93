package com.ixrotor.stringzz.activity;

/**
 * The command list a confirmation dialog acts on (StringActionHandler kinds 2 and 3).
 */
public final class CommandHolder {
    public final CommandActivity activity;

    public CommandHolder(CommandActivity activity) {
        this.activity = activity;
    }
}
