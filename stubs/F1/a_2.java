package F1;

import java.util.concurrent.Executor;

/**
 * Stand-in for a futures library's listenable future (a shrunk library type).
 */
public interface a_2 {
    /** Runs listener on executor once the future completes. */
    void a(Runnable listener, Executor executor);
}
