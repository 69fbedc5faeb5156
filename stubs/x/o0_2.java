package x;

import android.view.Surface;

/**
 * Stand-in for a camera library's surface request result (a shrunk library type): the surface
 * that the request is done with.
 */
public final class o0_2 {
    public final Surface surface;

    public o0_2(Surface surface) {
        this.surface = surface;
    }
}
