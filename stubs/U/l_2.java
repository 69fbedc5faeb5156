package U;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for a futures library's future (a shrunk library type): it completes once, and runs
 * each listener on its executor when it has.
 */
public final class l_2 implements F1.a_2 {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;

    @Override
    public void a(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public void complete(Object value) {
        List<Runnable> waiting;
        synchronized (listeners) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    /** The value it completed with. */
    public Object get() {
        synchronized (listeners) {
            return value;
        }
    }
}
