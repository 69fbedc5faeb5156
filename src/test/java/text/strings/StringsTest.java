/*
 * Tests text helpers against fixed inputs and expected outputs: line splitting through both an
 * iterator and a sequence, replacement, case-aware prefix and region checks, margin trimming,
 * element appending and the UTF-8 charset constant. Each test pins edge cases such as empty input,
 * no match and null.
 */
package text.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class StringsTest {
    /**
     * The parameter is a raw Iterator, so both line iterators can be drained into one list and
     * compared with List.of.
     */
    private static List<Object> lines(Iterator iterator) {
        List<Object> list = new ArrayList<>();
        iterator.forEachRemaining(list::add);
        return list;
    }

    @Test
    public void linesOfAText() {
        // "\r\n", "\n" and lone "\r" each end a line, and the trailing "\n" leaves an empty fifth
        // line.
        String text = "a\r\nb\nc\rd\n";
        assertEquals(List.of("a", "b", "c", "d", ""), lines(new LineIterator(text)));
        assertEquals(List.of("a", "b", "c", "d", ""), lines(new LineSequence(text, new MatchFinder()).iterator()));
        // Empty text still yields one empty line, not none.
        assertEquals(List.of(""), lines(new LineIterator("")));
        assertEquals(List.of(""), lines(new LineSequence("", new MatchFinder()).iterator()));
    }

    @Test
    public void replaceEveryOccurrence() {
        assertEquals("a-b-c", StringsKt.replace("a.b.c", ".", "-"));
        String source = "abc";
        // When nothing matches, the very same instance comes back, not a copy.
        assertSame(source, StringsKt.replace(source, "x", "-"));
        // An empty search string inserts the replacement before each char and once at the end.
        assertEquals("-a-b-", StringsKt.replace("ab", "", "-"));
    }

    @Test
    public void prefixesAndCase() {
        assertTrue(StringsKt.startsWithAt("xxAbc", "ab", 2, true));
        assertFalse(StringsKt.startsWithAt("xxAbc", "ab", 2, false));
        assertTrue(StringsKt.startsWithPrefix("Abc", "aB", true));
        assertFalse(StringsKt.startsWithPrefix("Abc", "aB", false));
        assertTrue(StringsKt.equalsIgnoreCaseNullable(null, null));
        assertFalse(StringsKt.equalsIgnoreCaseNullable(null, "a"));
        assertTrue(StringsKt.equalsIgnoreCaseNullable("A", "a"));
        assertTrue(StringsKt.regionMatchesImpl(1, 0, 2, "xAB", "ab", true));
        // A null receiver throws even with case-sensitive matching.
        assertThrows(NullPointerException.class, () -> StringsKt.startsWithPrefix(null, "a", false));
    }

    @Test
    public void trimMarginDropsBlankEdgesAndKeepsLinesWithoutTheMargin() {
        // Only the first and last blank lines go; the inner empty line stays as the final "\n",
        // and "three", which lacks the margin, is kept unchanged.
        assertEquals("one\n  two\nthree\n", TrimMarginKt.trimMargin("  \n  |one\n  |  two\nthree\n\n  "));
        assertEquals("x", TrimMarginKt.trimMargin("|x"));
        assertEquals("", TrimMarginKt.trimMargin(""));
    }

    @Test
    public void appendElement() throws IOException {
        StringBuilder sb = new StringBuilder();
        // With a null transform, strings, chars and numbers go in as their text and null as
        // "null"; a transform's result is appended instead.
        TrimMarginKt.appendElement(sb, "s", null);
        TrimMarginKt.appendElement(sb, 'c', null);
        TrimMarginKt.appendElement(sb, 7, null);
        TrimMarginKt.appendElement(sb, null, null);
        TrimMarginKt.appendElement(sb, 1, value -> "<" + value + ">");
        assertEquals("sc7null<1>", sb.toString());
    }

    @Test
    public void charsetsHoldUtf8() {
        assertEquals("UTF-8", Charsets.UTF8.name());
    }
}
