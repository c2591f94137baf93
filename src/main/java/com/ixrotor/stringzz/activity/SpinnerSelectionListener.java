/*
 * Handles spinner selections for two screens, chosen by the kind code. Kind 0 updates the
 * saved-command choice and the form fields of a NewCommandActivity, and any other kind records the
 * chosen feel in an UpdateProfileActivity. The host is cast without a check, so the kind must
 * match the activity passed in.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.FeelInfo;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final BaseActivity host;

    public SpinnerSelectionListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                NewCommandActivity newCommandActivity = (NewCommandActivity) this.host;
                // Row 0 means no saved command; row i otherwise reads listSavedCommands entry i,
                // so that list must line up with the spinner rows.
                if (i == 0) {
                    newCommandActivity.selectedCommand = null;
                } else {
                    newCommandActivity.selectedCommand = newCommandActivity.commandAdapter.listSavedCommands.get(i);
                }
                CommandInfo command = newCommandActivity.selectedCommand;
                if (command != null) {
                    // Concatenating with an empty string turns a null title or description into
                    // the text null instead of throwing.
                    newCommandActivity.etTitle.setText("" + command.getTitle());
                    newCommandActivity.etDescription.setText("" + command.getDescription());
                    return;
                } else if (newCommandActivity.existingCommand == null) {
                    newCommandActivity.etTitle.setText("");
                    newCommandActivity.etDescription.setText("");
                    newCommandActivity.rbProofNone.setChecked(true);
                    return;
                } else {
                    return;
                }
            default:
                UpdateProfileActivity updateProfileActivity = (UpdateProfileActivity) this.host;
                // feelsList is indexed by row, so it must hold the same entries in the same order
                // as the spinner.
                updateProfileActivity.selectedFeel = (FeelInfo) updateProfileActivity.feelsList.get(i);
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.kind) {
        }
    }
}
