package mediachooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import imagepicker.ChooserType;
import media.PickedImage;
import picker.PickerCallback;

/**
 * Stands in for the camera/gallery image picker library the screens were written against: it opens
 * the platform's content picker for an image and hands the picked image to the callback as a file
 * copied into the app's cache (under the folder name).
 */
public class MediaChooser {
    public static final int REQUEST_PICK_IMAGE = 34961;

    private final Context context;
    private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
    private String folderName = "images";

    public MediaChooser(Context context) {
        this.context = context;
    }

    public ChooserType getChooserType() {
        return chooserType;
    }

    public void setChooserType(ChooserType chooserType) {
        this.chooserType = chooserType;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public MediaChooser build() {
        return this;
    }

    public void openChooser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /** Results of other requests, cancelled picks and picks without data are left alone. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, PickerCallback callback) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        File folder = new File(context.getCacheDir(), folderName);
        String name = uri.getLastPathSegment();
        File file = new File(folder, System.currentTimeMillis() + "_" + (name == null ? "image.jpg" : new File(name).getName()));
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            folder.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
            return;
        }
        callback.onImagesPicked(new PickedImage[]{new PickedImage(file)});
    }
}
