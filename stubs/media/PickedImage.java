package media;

import java.io.File;
import java.io.Serializable;

/** Stands in for the image picker library's picked file (see mediachooser.MediaChooser). */
public class PickedImage implements Serializable {
    public final File file;

    public PickedImage(File file) {
        this.file = file;
    }
}
