package O2;

/**
 * Stand-in for the shrunk Kotlin runtime's joinTo: the lines joined by "\n".
 */
public final class i_2 {
    public static void m(Iterable lines, StringBuilder builder) {
        String separator = "";
        for (Object line : lines) {
            builder.append(separator).append(line);
            separator = "\n";
        }
    }
}
