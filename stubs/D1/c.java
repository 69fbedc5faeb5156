package D1;

/**
 * Stand-in for a tasks library's success listener (a shrunk library type).
 */
public interface c {
    void h(Object value);
}
