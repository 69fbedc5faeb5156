package O2;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the shrunk Kotlin runtime's list helpers.
 */
public final class j_2 {
    /** A list of one. */
    public static List c(Object element) {
        return Collections.singletonList(element);
    }

    /** The last index. */
    public static int b(List list) {
        return list.size() - 1;
    }

    /** An index went past Int.MAX_VALUE. */
    public static void f() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
