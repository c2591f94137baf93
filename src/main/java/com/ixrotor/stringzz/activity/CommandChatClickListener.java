/*
 * Handles clicks on the command deadline screen. Mode 0 opens the command's proof picture in
 * ChatMediaActivity, and any other mode acts as the back button. The activity's commandInfo is
 * read when the click arrives, so it must already be set by then.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import com.ixrotor.stringzz.model.CommandInfo;

public final class CommandChatClickListener implements View.OnClickListener {
    public final int mode;

    public final CommandDeadlineActivity activity;

    public CommandChatClickListener(CommandDeadlineActivity activity2, int mode) {
        this.mode = mode;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CommandInfo item = this.activity.commandInfo;
                ArrayList<String> prevmediasList = new ArrayList<>();
                // The list always holds exactly one entry, the proof picture, so the position 0
                // put below selects it.
                prevmediasList.add(item.getProofPic());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("media_list", prevmediasList);
                // Prefer the recipient, and fall back to the sender only when no recipient is set.
                if (item.getToUser() != null) {
                    bundle.putSerializable("userinfo", item.getToUser());
                } else {
                    bundle.putSerializable("userinfo", item.getFromuser());
                }
                bundle.putInt("position", 0);
                Intent intent = new Intent(this.activity, ChatMediaActivity.class);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
