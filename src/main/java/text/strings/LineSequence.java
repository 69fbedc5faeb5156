package text.strings;

import java.util.Iterator;

public final class LineSequence implements f3.c {
    public final String text;
    public final MatchFinder finder;

    public LineSequence(String input, MatchFinder finder) {
        a3.g_2.e(input, "input");
        this.text = input;
        this.finder = finder;
    }

    @Override
    public final Iterator iterator() {
        return new LineSequenceIterator(this);
    }
}
