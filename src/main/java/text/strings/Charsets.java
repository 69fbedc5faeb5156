package text.strings;

import java.nio.charset.Charset;

/** Holds the UTF-8 {@link Charset}. */
public abstract class Charsets {
    public static final Charset UTF8;

    static {
        Charset forName = Charset.forName("UTF-8");
        a3.g_2.d(forName, "forName(...)");
        UTF8 = forName;
        // Only UTF-8 is kept. The other lookups are discarded, but an unsupported charset would
        // still fail class loading.
        a3.g_2.d(Charset.forName("UTF-16"), "forName(...)");
        a3.g_2.d(Charset.forName("UTF-16BE"), "forName(...)");
        a3.g_2.d(Charset.forName("UTF-16LE"), "forName(...)");
        a3.g_2.d(Charset.forName("US-ASCII"), "forName(...)");
        a3.g_2.d(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
