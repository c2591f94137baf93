package picker;

import media.PickedImage;

/** Stands in for the image picker library's result callback (see mediachooser.MediaChooser). */
public abstract class PickerCallback {
    public abstract void onImagesPicked(PickedImage[] images);

    public abstract void onError(Throwable error);
}
