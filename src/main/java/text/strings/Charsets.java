/*
 * Resolves UTF-8 once in a static initializer and keeps it in UTF8; UTF-16, its two byte-order
 * forms, US-ASCII and ISO-8859-1 are looked up and null-checked there too but not kept.
 */
package text.strings;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

/** Holds the UTF-8 {@link Charset}. */
public abstract class Charsets {
    public static final Charset UTF8;

    static {
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
        UTF8 = forName;
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16BE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16LE"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("US-ASCII"), "forName(...)");
        Intrinsics.checkNotNullExpressionValue(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
