package app.checks;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParamChecks {
    /** A parameter that must not be null: a NullPointerException names it. */
    public static void requireNonNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
