package app.rfid2;

import android.os.Looper;

/**
 * Stand-in for a camera library's thread check (a shrunk library type): the caller must be on
 * the main thread.
 */
public final class J0_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
