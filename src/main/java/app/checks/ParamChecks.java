package app.checks;

public abstract class ParamChecks {
    /** A parameter that must not be null: a NullPointerException names it. */
    public static void requireNonNull(Object value, String name) {
        a3.g_2.e(value, name);
    }
}
