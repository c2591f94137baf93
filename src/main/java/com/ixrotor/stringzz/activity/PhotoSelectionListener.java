package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

/**
 * Closes the photo selection popup of the photo screens (kind 0 UserPhotosActivity, 1
 * UserPhotosForNotesActivity) once a choice is made.
 */
public final class PhotoSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final View layout;
    public final PopupWindow popup;
    public final int kind;

    public PhotoSelectionListener(View layout, PopupWindow popup, int kind) {
        this.layout = layout;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        popup.dismiss();
    }
}
