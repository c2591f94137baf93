/*
 * Immutable pair of an activity and an integer position, both set once in the constructor.
 */
package com.ixrotor.stringzz.activity;

public final class PositionedItem {
    public final int position;
    public final BaseActivity contextRef;

    public PositionedItem(BaseActivity baseActivity, int i) {
        this.position = i;
        this.contextRef = baseActivity;
    }
}
