/*
 * Yields first, first+step and so on up to last, stopping when the current value equals last, so
 * last must be reachable from first in whole steps.
 */
package range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.IteratorMarker;

public final class IntProgressionIterator implements Iterator, IteratorMarker {

    public int next;
    public final int step;
    public final int last;
    public boolean hasNext;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else if (first < last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        int start;
        if (!this.hasNext) {
            // An empty progression starts at last with hasNext false, so the first nextInt call
            // throws NoSuchElementException.
            start = last;
        } else {
            start = first;
        }
        this.next = start;
    }

    public final int nextInt() {
        int value = this.next;
        // Returning last clears hasNext instead of stepping, e.g. 1..3 with step 1 yields 1, 2, 3
        // and then throws.
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }

        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        // Boxes the int for the raw Iterator interface.
        return nextInt();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
