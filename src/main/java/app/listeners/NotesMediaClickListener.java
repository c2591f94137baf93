package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrotor.stringzz.activity.ChatMediaActivity;
import com.ixrotor.stringzz.activity.UserPhotosForNotesActivity;
import com.ixrotor.stringzz.adapter.AdapterHolder;

import java.util.ArrayList;

/**
 * A tap on a note's photo: kind 0 (the options icon) opens the screen's photo popup, any other
 * kind (the photo itself) shows the note's photos from this one on.
 */
public final class NotesMediaClickListener implements View.OnClickListener {
    public final AdapterHolder adapter;
    public final String imageUrl;
    public final int kind;

    public NotesMediaClickListener(AdapterHolder adapter, String imageUrl, int kind) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UserPhotosForNotesActivity activity = (UserPhotosForNotesActivity) adapter.host;
        switch (kind) {
            case 0:
                activity.showPhotoSelection(view);
                return;
            default:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("media_list", new ArrayList<String>(adapter.items));
                bundle.putSerializable("userinfo", activity.profileUser);
                bundle.putInt("position", adapter.items.indexOf(imageUrl));
                Intent intent = new Intent(activity, ChatMediaActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
        }
    }
}
