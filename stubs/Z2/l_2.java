package Z2;

/**
 * Stand-in for the shrunk Kotlin runtime's one-argument function.
 */
public interface l_2 {
    Object h(Object value);
}
