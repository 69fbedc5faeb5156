package D;

/**
 * Stand-in for a camera library's runnables (a shrunk library type). Kind 28 fetches the camera
 * availability for its completer; the (M_2, F_2) one marks that camera released in the
 * repository, and completes the repository's deinit once none is left.
 */
public final class G_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public G_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public G_2(M_2 repository, F_2 camera) {
        this(0, repository, camera);
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((U.i_2) second).set(((q.L_2) first).availability);
            return;
        }
        M_2 repository = (M_2) first;
        synchronized (repository.a) {
            repository.c.remove(second);
            if (repository.c.isEmpty()) {
                repository.e.set(null);
                repository.e = null;
                repository.d = null;
            }
        }
    }
}
