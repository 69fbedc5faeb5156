package x;

import java.util.concurrent.Executor;

/**
 * Stand-in for a camera library's shutdown state (a shrunk library type): the part that shuts
 * down first (n), the camera repository (a) and the executor of the shutdown's completion (d).
 */
public final class w_2 {
    /** A part that shuts down. */
    public interface Part {
        void e();
    }

    public final Part n;
    public final D.M_2 a;
    public final Executor d;

    public w_2(Part n, D.M_2 a, Executor d) {
        this.n = n;
        this.a = a;
        this.d = d;
    }
}
