/*
 * Holds a string and a MatchFinder as a Kotlin Sequence; iterator builds a new
 * LineSequenceIterator from this object on every call.
 */
package text.strings;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class LineSequence implements Sequence {
    public final String text;
    public final MatchFinder finder;

    public LineSequence(String input, MatchFinder finder) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.text = input;
        this.finder = finder;
    }

    @Override
    public final Iterator iterator() {
        return new LineSequenceIterator(this);
    }
}
