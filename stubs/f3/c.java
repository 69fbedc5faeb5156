package f3;

import java.util.Iterator;

/**
 * Stand-in for the shrunk Kotlin runtime's sequence.
 */
public interface c {
    Iterator iterator();
}
