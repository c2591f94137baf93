/*
 * Handles a choice in a privacy popup for either PrivacySettingsActivity (mode 0) or
 * UpdateProfileActivity (any other mode). It finds which of the activity's three privacy rows
 * opened the popup by comparing the anchor view by reference. It then stores the chosen radio
 * button's tag as that row's integer value, copies the button's trimmed text onto the row's
 * tvPrivacy label and dismisses the activity's popup.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrotor.stringzz.R;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener
{
    public final View anchorView;
    public final View popupView;
    public final BaseActivity activity;
    /**
     * Must match the activity's class: 0 casts to PrivacySettingsActivity and any other value
     * casts to UpdateProfileActivity, so a mismatch throws ClassCastException.
     */
    public final int mode;

    public RadioSelectionListener(BaseActivity activity, View popupView, View anchorView, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.popupView = popupView;
        this.anchorView = anchorView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {

        switch (mode)
        {
            case 0:
                // The checked id is looked up in the popup view, which holds the radio group.
                RadioButton rbtn = popupView.findViewById(checkedId);
                String priviledge = rbtn.getText().toString().trim();
                PrivacySettingsActivity privacySettingsActivity = (PrivacySettingsActivity) activity;
                if (anchorView == privacySettingsActivity.viewPrivacyDob)
                {
                    // The tag must hold an integer string or parseInt throws
                    // NumberFormatException; a tag of "2", for example, stores 2.
                    privacySettingsActivity.dobPrivacy = Integer.parseInt(rbtn.getTag().toString());
                }
                else if (anchorView == privacySettingsActivity.viewPrivacyCity)
                {
                    privacySettingsActivity.cityPrivacy = Integer.parseInt(rbtn.getTag().toString());
                }
                else if (anchorView == privacySettingsActivity.viewPrivacyStreet)
                {
                    privacySettingsActivity.streetPrivacy = Integer.parseInt(rbtn.getTag().toString());
                }
                ((TextView) anchorView.findViewById(R.id.tvPrivacy)).setText("" + priviledge);
                privacySettingsActivity.optionsPopup.dismiss();
                break;

            default:
                RadioButton rbtn1 = popupView.findViewById(checkedId);
                String priviledge1 = rbtn1.getText().toString().trim();
                UpdateProfileActivity updateProfileActivity = (UpdateProfileActivity) activity;
                if (anchorView == updateProfileActivity.viewPrivacyDob)
                {
                    // Same lookup as mode 0, but the fields and the popup belong to
                    // UpdateProfileActivity, whose popup field is privacyPopup.
                    updateProfileActivity.dobPrivacy = Integer.parseInt(rbtn1.getTag().toString());
                }
                else if (anchorView == updateProfileActivity.viewPrivacyCity)
                {
                    updateProfileActivity.cityPrivacy = Integer.parseInt(rbtn1.getTag().toString());
                }
                else if (anchorView == updateProfileActivity.viewPrivacyStreet)
                {
                    updateProfileActivity.streetPrivacy = Integer.parseInt(rbtn1.getTag().toString());
                }
                ((TextView) anchorView.findViewById(R.id.tvPrivacy)).setText("" + priviledge1);
                updateProfileActivity.privacyPopup.dismiss();
                break;
        }
    }
}
