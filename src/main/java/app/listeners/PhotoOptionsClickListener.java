/*
 * Handles taps on one photo of a GiftsPhotosAdapter grid and on the popup that the tap opens. Each
 * choice goes to the adapter's activity, cast to OnPhotoOptionListener. The same object is both
 * the click listener and the popup's radio listener. A kind 0 click must come first, because it
 * creates the popup that onCheckedChanged dismisses.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.adapter.GiftsPhotosAdapter;
import com.ixrotor.stringzz.listener.OnPhotoOptionListener;
import com.ixrotor.stringzz.model.UserPhoto;

/**
 * A tap on a photo of the grid: kind 0 (the options icon) offers making it the profile picture or
 * deleting it, any other kind (the photo itself) shows it. The screen, an OnPhotoOptionListener,
 * carries out the choice.
 */
public final class PhotoOptionsClickListener implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public final GiftsPhotosAdapter adapter;
    public final UserPhoto photo;
    public final int kind;
    /**
     * Set only by a kind 0 click and kept for onCheckedChanged; it is null until that click.
     */
    public PopupWindow popup;

    public PhotoOptionsClickListener(GiftsPhotosAdapter adapter, UserPhoto photo, int kind) {
        this.adapter = adapter;
        this.photo = photo;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast runs for every kind, so the adapter's activity must implement
        // OnPhotoOptionListener even when the tap only opens the popup.
        OnPhotoOptionListener listener = (OnPhotoOptionListener) adapter.activity;
        switch (kind) {
            case 0:
                View layout = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_photo_selection, null);
                ((RadioGroup) layout.findViewById(R.id.radio_group_photo_selection)).setOnCheckedChangeListener(this);
                popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Shown 153 pixels left of and 10 pixels below the tapped view, like the other row
                // popups.
                popup.showAsDropDown(view, -153, 10);
                return;
            default:
                listener.onSeePhoto(photo);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        OnPhotoOptionListener listener = (OnPhotoOptionListener) adapter.activity;
        // Dismissed before the choice is read, so a checked id matching neither option only closes
        // the popup.
        popup.dismiss();
        if (checkedId == R.id.rbMakeProfilePicture) {
            listener.onMakeProfilePicture(photo);
        } else if (checkedId == R.id.rbDeletePhoto) {
            listener.onDeletePhoto(photo);
        }
    }
}
