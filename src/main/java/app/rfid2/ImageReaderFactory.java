/*
 * Creates an Android ImageReader with the given size, pixel format and image limit, and wraps it
 * in an ImageReaderHandle.
 */
package app.rfid2;

import android.media.ImageReader;

import app.camera.ImageReaderHandle;

public abstract class ImageReaderFactory {
    public static ImageReaderHandle createImageReader(int width, int height, int pixelFormat, int maxImages) {
        ImageReader imageReader = ImageReader.newInstance(width, height, pixelFormat, maxImages);
        return new ImageReaderHandle(imageReader);
    }
}
