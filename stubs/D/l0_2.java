package D;

/**
 * Stand-in for a camera library's preview surface provider (a shrunk library type).
 */
public interface l0_2 {
    void c(x.t0_2 request);
}
