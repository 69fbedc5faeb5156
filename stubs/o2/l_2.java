package o2;

/**
 * Stand-in for a camera plugin's preview owner (a shrunk library type).
 */
public interface l_2 {
}
