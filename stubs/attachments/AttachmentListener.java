package attachments;

import java.util.ArrayList;

import media.MediaAttachment;

/** Stands in for the file picker library's listener (see documentpicker.DocumentPicker). */
public interface AttachmentListener {
    void onFilesSelected(ArrayList<MediaAttachment> files);

    void onError(String error);
}
