package o2;

/**
 * Stand-in for a camera plugin's value reply (a shrunk library type).
 */
public interface f {
    void h(Object value);
}
