package x;

/**
 * Stand-in for a camera library's runnable (a shrunk library type). Kind 1 is the shutdown's
 * completion: it completes the shutdown's completer.
 */
public final class c implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public c(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((U.i_2) second).set(null);
    }
}
