package app.camera;

import android.media.ImageReader;

/**
 * A handle on an ImageReader.
 */
public final class ImageReaderHandle {
    public final ImageReader reader;

    public ImageReaderHandle(ImageReader reader) {
        this.reader = reader;
    }
}
