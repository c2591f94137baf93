/*
 * Shows or hides SetNewZoneActivity's frequency input row whenever the radio group's selection
 * changes.
 */
package com.ixrotor.stringzz.activity.location;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class FrequencyVisibilityListener implements RadioGroup.OnCheckedChangeListener {

    public final SetNewZoneActivity activity;

    public FrequencyVisibilityListener(SetNewZoneActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) this.activity.findViewById(checkedRadioButtonId);
        // Only option 2131362612, when it is both the group's checked id and reports itself
        // checked, hides the row; any other selection shows it.
        if (checkedRadioButtonId == 2131362612 && radioButton.isChecked()) {
            this.activity.llFrequencyInputs.setVisibility(View.GONE);
            return;
        }
        this.activity.llFrequencyInputs.setVisibility(View.VISIBLE);
    }
}
