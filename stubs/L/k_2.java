package L;

/**
 * Stand-in for a futures library's settable future state (a shrunk library type).
 */
public final class k_2 {
    public U.i_2 p;
}
