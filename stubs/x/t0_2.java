package x;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Stand-in for a camera library's surface request (a shrunk library type): the size it asks for
 * (b); once a surface is provided and the camera is done with it, the result goes to the
 * listener on its executor.
 */
public final class t0_2 {
    public final Size b;
    public boolean invalidated;
    private Surface surface;
    private Executor executor;
    private F_2 listener;

    public t0_2(Size size) {
        this.b = size;
    }

    public void a(Surface surface, Executor executor, F_2 listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }

    /** The camera is done with the provided surface. */
    public void close() {
        if (listener != null) {
            executor.execute(() -> listener.a(new o0_2(surface)));
        }
    }

    /** The provided surface went away. */
    public void invalidate() {
        invalidated = true;
    }
}
