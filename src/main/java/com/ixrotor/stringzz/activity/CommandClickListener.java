/*
 * Forwards each debounced click to CommandActivity.submit with the clicked view. The action code
 * picks a branch of the switch, but every branch, the default included, makes the same submit(v)
 * call, so the code does not change what happens.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import app.ui.ClickDebounceListener;

public final class CommandClickListener extends ClickDebounceListener {
    public final CommandActivity activity;
    public final int action;

    public CommandClickListener(CommandActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onDebouncedClick(View v){
        switch(this.action){
            case 0:{
                activity.submit(v);
                break;
            }
            case 1: {
                activity.submit(v);
                break;
            }
            default: {
                activity.submit(v);
                break;
            }
        }
    }
}
