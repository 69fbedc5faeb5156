package O2;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the shrunk Kotlin runtime's empty list.
 */
public final class r_2 {
    public static final List Q = Collections.emptyList();
}
