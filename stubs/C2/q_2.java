package C2;

/**
 * Stand-in for Flutter's method-call result (a shrunk library type): the Dart side's end.
 */
public interface q_2 {
    /** An error. */
    void a(String code, String message, Object details);

    /** The method is not implemented. */
    void b();

    /** Success. */
    void d(Object value);
}
