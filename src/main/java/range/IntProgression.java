/*
 * Arithmetic progression from first toward last by a non-zero step, where the stored last is
 * whatever ProgressionUtil.getLastElement returns for the arguments. Iteration is delegated to
 * IntProgressionIterator, and all empty progressions compare equal and hash to -1.
 */
package range;

import java.util.Iterator;

import app.rfid2.ProgressionUtil;

import markers.IteratorMarker;

/**
 * A progression of values of type `Int`.
 */
public class IntProgression implements Iterable, IteratorMarker {

    public final int last;
    public final int step;
    public final int first;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }

        // The step is negated when a descending progression is printed, and negating
        // Integer.MIN_VALUE overflows back to itself.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }

        this.first = first;
        this.last = ProgressionUtil.getLastElement(first, last, step);
        this.step = step;
    }

    @Override
    public boolean equals(Object y) {
        if ((y instanceof IntProgression)) {
            // Empty progressions are equal whatever their bounds or step, matching their shared
            // hash of -1.
            if ((this.isEmpty() && ((IntProgression) y).isEmpty())) {
                return true;
            } else {
                IntProgression x = (IntProgression) y;
                return (this.first == x.first && this.last == x.last && this.step == x.step);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.isEmpty()) {
            return -1;
        } else {
            return (this.first * 31 + this.last) * 31 + this.step;
        }
    }

    public boolean isEmpty() {
        // Direction depends on the sign of the step: 5..1 with step 1 is empty, while 5 down to 1
        // with step -1 is not.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        StringBuilder builder;
        if (this.step > 0) {
            builder = new StringBuilder();
            builder.append(this.first);
            builder.append("..");
            builder.append(this.last);
            builder.append(" step ");
            builder.append(this.step);
        } else {
            builder = new StringBuilder();
            builder.append(this.first);
            builder.append(" downTo ");
            builder.append(this.last);
            builder.append(" step ");
            // Descending progressions print with a positive step, e.g. first 5 and step -2 give "5
            // downTo ... step 2".
            builder.append(-this.step);
        }

        return builder.toString();
    }
}
