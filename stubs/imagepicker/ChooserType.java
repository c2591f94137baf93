package imagepicker;

/** Stands in for the image picker library's choice of sources (see mediachooser.MediaChooser). */
public enum ChooserType {
    CAMERA_AND_GALLERY
}
