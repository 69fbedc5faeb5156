package E;

/**
 * Stand-in for a futures library's function (a shrunk library type).
 */
public interface f {
    Object h(Object value);
}
