/*
 * Feeds a spinner of saved commands held in a list that the caller supplies. The closed spinner
 * shows only the selected title. The drop-down shows each title with a delete icon, except the
 * first entry. Tapping the icon asks for confirmation and then asks the server to delete that
 * command. On success the command is removed from the shared list and the spinner refreshes. The
 * list is the caller's own ArrayList, so removals here also change it for the caller.
 */
package com.ixrotor.stringzz.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommandInfo;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.util.AlertMessages;

import java.util.ArrayList;

public class SavedCommandsAdapter extends BaseAdapter {

    public Activity context;
    public LayoutInflater inflater;
    public APIManager apiManager;
    /**
     * The same list object passed to the constructor, so the caller and this adapter see the same
     * entries.
     */
    public ArrayList<CommandInfo> listSavedCommands;

    public SavedCommandsAdapter(Activity applicationContext, APIManager apiManager, ArrayList<CommandInfo> listSavedCommands) {
        this.context = applicationContext;
        this.listSavedCommands = listSavedCommands;
        this.apiManager = apiManager;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return listSavedCommands.size();
    }

    @Override
    public Object getItem(int position) {
        return listSavedCommands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every entry reports id 0, so entries are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View view = inflater.inflate(R.layout.spinner_item_command_saved, null);
        TextView tv_command_saved = view.findViewById(R.id.tv_command_saved);
        tv_command_saved.setTextColor(Color.WHITE);

        tv_command_saved.setText(listSavedCommands.get(position).getTitle());

        ImageView iv_command_saved_delete = view.findViewById(R.id.iv_command_saved_delete);
        // The closed spinner shows only the title, so the delete icon is hidden here.
        iv_command_saved_delete.setVisibility(View.GONE);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.spinner_item_command_saved, null);
        TextView tv_command_saved = (TextView) view.findViewById(R.id.tv_command_saved);
        tv_command_saved.setTextColor(Color.WHITE);

        tv_command_saved.setText(listSavedCommands.get(position).getTitle());

        ImageView iv_command_saved_delete = view.findViewById(R.id.iv_command_saved_delete);
        // The first entry has no visible delete icon, so the UI cannot delete it. Other rows keep
        // the icon visible, and each row gets the click handler below.
        if (position == 0) iv_command_saved_delete.setVisibility(View.GONE);
        iv_command_saved_delete.setOnClickListener(v -> {

            String strMessage = context.getString(R.string.are_you_sure_you_want_delete_saved_command);
            AlertMessages.showMessage(context, 0, context.getString(R.string.confirmation), strMessage, context.getString(R.string.yes), context.getString(R.string.cancel), new AlertMessages.AlertDialogCallback() {
                @Override
                public void clickedButtonText(String text) {
                    // Compares against the localized yes text, ignoring case; cancel or any other
                    // button does nothing.
                    if (text.equalsIgnoreCase(context.getString(R.string.yes))) {
                        // Looks up the command by the position captured when this drop-down row
                        // was built.
                        final CommandInfo command = listSavedCommands.get(position);
                        apiManager.deleteSavedCommand(command.getId(), new APIResponseCallBack() {
                            @Override
                            public void onSuccess(int responseCode, Object response) {
                                if (response instanceof CommonResponseInfo) {
                                    CommonResponseInfo listQueenSettings = (CommonResponseInfo) response;
                                    // The command is removed only when the HTTP code is 200 and
                                    // the status is 1. Another status shows the server message, if
                                    // there is one, as a toast. Other codes and other response
                                    // types change nothing.
                                    if (responseCode == 200) {
                                        if (listQueenSettings.getStatus() == 1) {
                                            //Data Success
                                            listSavedCommands.remove(command);
                                            notifyDataSetChanged();
                                        } else {
                                            if (listQueenSettings.getMsg() != null)
                                                Toast.makeText(context, "" + listQueenSettings.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                // A failed request is only logged; the list and the spinner stay
                                // unchanged.
                                error.printStackTrace();
                            }
                        });
                    }
                }
            });
        });

        return view;
    }
}
