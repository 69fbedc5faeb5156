/*
 * Joins elements into a StringBuilder and strips '|' margins from text. trimMargin splits the
 * input with LineIterator, drops a blank first or last line, removes the leading whitespace and
 * '|' from lines whose first non-whitespace char is '|', keeps other lines unchanged, and joins
 * the results with '\n'.
 */
package text.strings;

import java.util.ArrayList;
import java.util.List;

import app.rfid2.CharUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrimMarginKt {
    /**
     * Uses transform when given; otherwise a CharSequence or null is appended directly (null as
     * "null", as StringBuilder does), a Character as one char, and anything else through toString.
     */
    public static void appendElement(StringBuilder sb, Object element, Function1 transform) {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append(((Character) element).charValue());
        } else {
            sb.append(element.toString());
        }
    }

    /**
     * E.g. "\n  |a\n  b\n" splits into "", "  |a", "  b", ""; the blank first and last go, "  |a"
     * becomes "a" and "  b" stays, so the result is "a\n  b".
     */
    public static String trimMargin(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String marginPrefix = "|";
        if (StringSearchKt.isBlank(marginPrefix)) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.");
        }
        List<String> lineList;
        LineIterator iterator = new LineIterator(str);
        if (!iterator.hasNext()) {
            lineList = EmptyList.INSTANCE;
        } else {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                lineList = CollectionsKt.listOf((String) next);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(next);
                while (iterator.hasNext()) {
                    arrayList.add(iterator.next());
                }
                lineList = arrayList;
            }
        }

        int length = str.length() + (lineList.size() * 0);
        int max = CollectionsKt.getLastIndex(lineList);
        ArrayList<String> arrayList2 = new ArrayList<>();
        int i = 0;
        for (String line : lineList) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            String str2;
            // Only the first and last lines are dropped when blank; blank lines between them have
            // no non-whitespace char and are kept unchanged.
            if ((i == 0 || i == max) && StringSearchKt.isBlank(line)) {
                str2 = null;
            } else {
                // index of the first non-whitespace char, or -1
                int firstNonBlank = 0;
                while (true) {
                    if (firstNonBlank >= line.length()) {
                        firstNonBlank = -1;
                        break;
                    }
                    if (!CharUtils.isWhitespace(line.charAt(firstNonBlank))) {
                        break;
                    }
                    firstNonBlank++;
                }

                str2 = null;
                // Only a '|' right after the leading whitespace counts, and both are cut, so "
                // |x" becomes "x".
                if (firstNonBlank != -1 && StringsKt.startsWithAt(line, marginPrefix, firstNonBlank, false)) {
                    str2 = line.substring(marginPrefix.length() + firstNonBlank);
                    Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
                }
                if (str2 == null) {
                    str2 = line;
                }
            }

            if (str2 != null) {
                arrayList2.add(str2);
            }

            i = nextIndex;
        }

        // The input length is enough capacity, since lines only lose chars and each break becomes
        // one '\n'.
        StringBuilder builder = new StringBuilder(length);
        CollectionsKt.joinTo(arrayList2, builder, "\n", "", "", -1, "...", null);
        return builder.toString();
    }
}
