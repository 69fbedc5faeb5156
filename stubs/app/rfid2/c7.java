package app.rfid2;

import android.util.Log;

/**
 * Stand-in for a camera library's logger (a shrunk library type).
 */
public final class c7 {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
