package X1;

/**
 * Stand-in for a closeable resource of a shrunk library.
 */
public interface c {
    void close();
}
