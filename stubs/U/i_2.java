package U;

/**
 * Stand-in for a futures library's completer (a shrunk library type).
 */
public final class i_2 {
    public final l_2 future;

    public i_2(l_2 future) {
        this.future = future;
    }

    public void set(Object value) {
        future.complete(value);
    }
}
