package handler;

import android.os.Handler;
import android.os.Looper;

import app.uhf.UhfBase;

/**
 * The handler that each UhfBase makes on its own handler thread; nothing posts to it.
 */
public final class UhfHandler extends Handler {
    public UhfHandler(UhfBase owner, Looper looper, int kind) {
        super(looper);
    }
}
