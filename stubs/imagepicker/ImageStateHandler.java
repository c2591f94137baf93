package imagepicker;

import android.os.Bundle;

/** Stands in for the image picker library's state holder: the screen keeps the picker's state bundle. */
public interface ImageStateHandler {
    Bundle getImageState();

    void setImageState(Bundle imageState);
}
