/*
 * Forwards each checked-state change of a CompoundButton to NewCommandActivity.onCheckedChanged,
 * passing the button and its new state on unchanged. The caseId given to the constructor picks a
 * switch branch, but all six branches make the same call.
 */
package com.ixrotor.stringzz.activity;

import android.widget.CompoundButton;

public final class NewCommandCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseId;
    public final NewCommandActivity activity;

    public NewCommandCheckedListener(NewCommandActivity newCommandActivity, int caseId) {
        this.caseId = caseId;
        this.activity = newCommandActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int caseId = this.caseId;
        NewCommandActivity newCommandActivity = this.activity;
        // caseId is not passed on, so the activity can tell which button changed only from the
        // compoundButton argument; any value outside 0 to 4 takes the default branch.
        switch (caseId) {
            case 0:
                newCommandActivity.onCheckedChanged(compoundButton, isChecked);
                return;
            case 1:
                newCommandActivity.onCheckedChanged(compoundButton, isChecked);
                return;
            case 2:
                newCommandActivity.onCheckedChanged(compoundButton, isChecked);
                return;
            case 3:
                newCommandActivity.onCheckedChanged(compoundButton, isChecked);
                return;
            case 4:
                newCommandActivity.onCheckedChanged(compoundButton, isChecked);
                return;
            default:
                newCommandActivity.onCheckedChanged(compoundButton, isChecked);
                return;
        }
    }
}
