package U;

/**
 * Stand-in for a futures library's resolver (a shrunk library type): it attaches the completer of
 * a new future and returns a label for it.
 */
public interface j_2 {
    Object w(i_2 completer);
}
