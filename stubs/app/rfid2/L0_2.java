package app.rfid2;

import java.util.concurrent.Executor;

/**
 * Stand-in for a camera library's direct executor (a shrunk library type).
 */
public final class L0_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
