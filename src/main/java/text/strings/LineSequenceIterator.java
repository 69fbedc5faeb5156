package text.strings;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The lines of a LineSequence, found one at a time: the text between line breaks, the last line
 * included even when it is empty.
 */
public final class LineSequenceIterator implements Iterator {
    public final LineSequence sequence;
    /** Where the next line starts; -1 once the last line was given. */
    public int start;

    public LineSequenceIterator(LineSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        return start >= 0;
    }

    @Override
    public Object next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        String text = sequence.text;
        int[] match = sequence.finder.next(text, start);
        int lineStart = start;
        if (match == null) {
            start = -1;
            return text.substring(lineStart);
        }
        start = match[0] + match[1];
        return text.substring(lineStart, match[0]);
    }
}
