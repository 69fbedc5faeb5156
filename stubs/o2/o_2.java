package o2;

/**
 * Stand-in for a camera plugin's error reply (a shrunk library type).
 */
public interface o_2 {
    void h(String message);
}
