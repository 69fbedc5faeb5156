package D1;

/**
 * Stand-in for a tasks library's failure listener (a shrunk library type).
 */
public interface d_2 {
    void y(Exception exception);
}
