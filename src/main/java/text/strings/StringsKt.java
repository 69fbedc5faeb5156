/*
 * Kotlin-style string helpers: null-tolerant case-insensitive equality, region matching that picks
 * the case-sensitive or case-ignoring String overload, prefix tests at an offset or at the start,
 * and replacement of every occurrence.
 */
package text.strings;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringsKt extends StringSupport {

    /**
     * Two nulls are equal and a null first never equals a string; a non-null first against null
     * gives false.
     */
    public static boolean equalsIgnoreCaseNullable(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equalsIgnoreCase(second);
    }

    public static final boolean regionMatchesImpl(int thisOffset, int otherOffset, int length, String self, String other, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(self, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        return !ignoreCase ? self.regionMatches(thisOffset, other, otherOffset, length) : self.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }


    /**
     * Replaces each non-overlapping match of what, left to right, with case-sensitive search, and
     * returns source itself when there is none. E.g. replace("aaa", "aa", "b"): the match at 0
     * appends "b", the next search from 2 finds nothing, and the tail "a" gives "ba".
     */
    public static String replace(String source, String what, String str) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        int first = StringSearchKt.indexOf(source, what, 0, false);
        if (first < 0) {
            return source;
        }
        int length = what.length();
        // The search step is the pattern length but at least 1, so each new search starts past the
        // previous match.
        int i = 1;
        if (length >= 1) {
            i = length;
        }
        // Exact size for a single match; as every length is non-negative and source holds what, a
        // negative size only comes from int overflow, reported as OutOfMemoryError.
        int length2 = (source.length() - length) + str.length();
        if (length2 >= 0) {
            StringBuilder sb = new StringBuilder(length2);
            int i2 = 0;
            do {
                sb = sb.append(source, i2, first).append(str);
                i2 = first + length;
                if (first >= source.length()) {
                    break;
                }
                first = StringSearchKt.indexOf(source, what, first + i, false);
            } while (first > 0);
            String sb22 = sb.append(source, i2, source.length()).toString();
            Intrinsics.checkNotNullExpressionValue(sb22, "toString(...)");
            return sb22;
        }
        throw new OutOfMemoryError();
    }

    /**
     * Case-sensitive checks use String.startsWith at start; otherwise what.length() chars from
     * start are compared with what, ignoring case.
     */
    public static boolean startsWithAt(String source, String what, int start, boolean ignoreCase){
        Intrinsics.checkNotNullParameter(source, "<this>");
        if(!ignoreCase){
            return source.startsWith(what, start);
        }
        return regionMatchesImpl(start, 0, what.length(), source, what, ignoreCase);
    }

    public static boolean startsWithPrefix(String variable, String startTag, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(variable, "<this>");
        Intrinsics.checkNotNullParameter(startTag, "prefix");
        return !ignoreCase ? variable.startsWith(startTag) : regionMatchesImpl(0, 0, startTag.length(), variable, startTag, ignoreCase);
    }



}
