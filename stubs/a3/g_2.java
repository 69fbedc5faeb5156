package a3;

/**
 * Stand-in for the shrunk Kotlin runtime's null checks.
 */
public final class g_2 {
    /** A value that must not be null: text says where it came from. */
    public static void d(Object value, String text) {
        if (value == null) {
            throw new NullPointerException(text + " must not be null");
        }
    }

    /** A parameter that must not be null. */
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
