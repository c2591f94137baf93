package documentpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import attachments.AttachmentListener;
import media.MediaAttachment;

/**
 * Stands in for the file picker library the screens were written against: pick() opens the
 * platform's content picker for mimeType with request code 7555; the screen hands that result to
 * handleResult, which copies the file into the app's cache and reports it to the listener, or
 * reports an error when it is larger than maxSize megabytes.
 */
public class DocumentPicker {
    public static final int REQUEST_CODE = 7555;

    public final Activity activity;
    public AttachmentListener listener;
    public int maxSize;
    public String mimeType = "*/*";

    public DocumentPicker(Activity activity) {
        this.activity = activity;
    }

    public void pick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void handleResult(Intent data) {
        if (data == null || data.getData() == null) {
            listener.onError("No file selected");
            return;
        }
        Uri uri = data.getData();
        String name = displayName(uri);
        File file = new File(activity.getCacheDir(), "attachments/" + name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.onError("" + e.getMessage());
            return;
        }
        if (maxSize > 0 && file.length() > maxSize * 1024L * 1024L) {
            file.delete();
            listener.onError("The file is larger than " + maxSize + " MB");
            return;
        }
        ArrayList<MediaAttachment> files = new ArrayList<>();
        files.add(new MediaAttachment(name, file.getAbsolutePath()));
        listener.onFilesSelected(files);
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        String segment = uri.getLastPathSegment();
        return segment == null ? "attachment" : new File(segment).getName();
    }
}
