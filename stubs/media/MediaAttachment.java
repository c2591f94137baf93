package media;

import java.io.Serializable;

/** Stands in for the file picker library's picked file (see documentpicker.DocumentPicker). */
public class MediaAttachment implements Serializable {
    public final String name;
    public final String path;

    public MediaAttachment(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
