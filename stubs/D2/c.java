package D2;

/**
 * Stand-in for Flutter's message reply (a shrunk library type).
 */
public interface c {
    void m(Object reply);
}
