package x;

/**
 * Stand-in for a camera library's consumer of a surface request's result (a shrunk library type).
 */
public interface F_2 {
    void a(o0_2 result);
}
