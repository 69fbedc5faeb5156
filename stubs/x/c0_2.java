package x;

/**
 * Stand-in for a camera library's image (a shrunk library type), which its reader hands in.
 */
public interface c0_2 {
    void close();
}
