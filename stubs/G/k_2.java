package G;

import java.util.concurrent.Executor;

/**
 * Stand-in for a futures library's already completed future (a shrunk library type).
 */
public final class k_2 implements F1.a_2 {
    public static final k_2 S = new k_2();

    @Override
    public void a(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
