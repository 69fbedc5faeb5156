/*
 * Progression whose equality, hash and text use only first and last, ignoring the step.
 */
package range;

public final class IntRange extends IntProgression {
    /**
     * Since 1 > 0, EMPTY is empty and equals every other empty IntRange.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object y) {
        if ((y instanceof IntRange)) {
            if ((this.isEmpty() && ((IntRange) y).isEmpty())) {
                return true;
            } else {
                IntRange yrem = (IntRange) y;
                // The step is not compared, so ranges with equal bounds but different steps are
                // equal.
                if (this.first != yrem.first) {
                    return false;
                }
                if (this.last != yrem.last) {
                    return false;
                }
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        } else {
            return this.first * 31 + this.last;
        }
    }

    @Override
    public final boolean isEmpty() {
        // Empty only when first exceeds last, whatever the sign of the step.
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.first);
        builder.append("..");
        builder.append(this.last);
        return builder.toString();
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
