package com.ixrotor.stringzz.bottomsheetfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * The options of a command row: "edit" (for its sender, while it is not completed) and "delete".
 * The row sets the command and the callback that gets the chosen option before showing it.
 */
public class CommandOptionsDialogFragment extends BottomSheetDialogFragment {
    public static CommandInfo selectedCommand;
    public static AlertMessages.AlertDialogCallback optionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored after the app's process ended, the sheet has no command or callback: it closes.
        if (selectedCommand == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_command_options, container, false);
        TextView tvEdit = view.findViewById(R.id.tv_edit);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        if (selectedCommand.getUserId() != AppUtils.getUserInfo(requireContext()).getId() || selectedCommand.getIsComplete() == 1) {
            tvEdit.setVisibility(View.GONE);
        }
        tvEdit.setOnClickListener(v -> choose("edit"));
        tvDelete.setOnClickListener(v -> choose("delete"));
        return view;
    }

    private void choose(String option) {
        dismiss();
        optionCallback.clickedButtonText(option);
    }
}
