package app.bridge;

import java.util.Collections;
import java.util.Map;

public abstract class PathUtils {
    /** A type paired with the tag that annotates it. */
    public static Map<Class<?>, Object> annotate(Class<?> type, Object tag) {
        return Collections.singletonMap(type, tag);
    }

    public static String describe(Map<Class<?>, Object> annotated) {
        return annotated.toString();
    }

    /** The exception that refuses obj, naming its type. */
    public static RuntimeException unsupported(Object obj) {
        return new UnsupportedOperationException("No handler for type " + obj.getClass().getName());
    }
}
