/*
 * Splits a string into lines without their breaks, treating "\r\n", a lone '\r' or a lone '\n' as
 * one break. hasNext scans from lineStart for the next break and caches the line end and break
 * length in state 1; next returns that line, moves lineStart past the break and resets state to 0
 * so the following hasNext scans again. Hitting the string end stores break length -1, and the
 * scan after that reports no more lines, so "a\n" yields "a" then "" and an empty string yields
 * one empty line.
 */
package text.strings;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    // 0: not computed yet, 1: next line ready, 2: done
    public int state;
    public int lineStart;
    public int lineEnd;
    /**
     * 2 or 1 for the break after the current line, -1 once the last line reaches the string end.
     */
    public int delimiterLength;
    public final String string;

    public LineIterator(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.string = string;
    }

    @Override
    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState != 0) {
            return currentState == 1;
        }
        // Starts as 2 for "\r\n"; the loop lowers it to 1 for a single break or -1 at the string
        // end.
        int delimiter = 2;
        if (this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        String text = this.string;
        int end = text.length();
        int index = this.lineStart;
        int length = text.length();
        while (true) {
            if (index >= length) {
                delimiter = -1;
                break;
            }
            char charAt = text.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            // "\r\n" counts as a two-char delimiter, a lone '\r' or '\n' as one
            if (charAt != '\r' || index + 1 >= text.length() || text.charAt(index + 1) != '\n') {
                delimiter = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = delimiter;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int end = this.lineEnd;
        int start = this.lineStart;
        this.lineStart = this.delimiterLength + end;
        return this.string.subSequence(start, end).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
