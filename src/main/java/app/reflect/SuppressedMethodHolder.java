package app.reflect;

import java.lang.reflect.Method;

public abstract class SuppressedMethodHolder {
    /** Throwable.addSuppressed, or null where the platform lacks it. */
    public static final Method method;

    static {
        Method found = null;
        try {
            found = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException absent) {
            // stays null
        }
        method = found;
    }
}
