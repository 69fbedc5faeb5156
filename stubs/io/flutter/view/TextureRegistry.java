package io.flutter.view;

import android.view.Surface;

/**
 * Stand-in for Flutter's texture registry (the host hands in its surface producers).
 */
public interface TextureRegistry {
    /** A Flutter surface that the app draws into. */
    interface SurfaceProducer {
        /** Told about the surface's life. */
        interface Callback {
            void onSurfaceDestroyed();
        }

        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();
    }
}
