/*
 * Checks IntProgression and IntRange: the computed last element, iteration, text, equality and
 * hashing, including empty cases and refused steps.
 */
package range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class RangesTest {
    private static List<Object> elements(Iterable progression) {
        List<Object> list = new ArrayList<>();
        progression.forEach(list::add);
        return list;
    }

    @Test
    public void progressionIteratesToItsLastElement() {
        // From 1 to 10 by 4, the last element is 9, the largest 1+4k not above 10, so iteration
        // gives 1, 5, 9.
        IntProgression up = new IntProgression(1, 10, 4);
        assertEquals(9, up.last);
        assertEquals(List.of(1, 5, 9), elements(up));
        assertEquals("1..9 step 4", up.toString());

        // Going down from 10 by -4 stops at 2, the smallest 10-4k not below 1.
        IntProgression down = new IntProgression(10, 1, -4);
        assertEquals(2, down.last);
        assertEquals(List.of(10, 6, 2), elements(down));
        assertEquals("10 downTo 2 step 4", down.toString());
        // Equality compares first, last and step, so the progression built with end 9 equals the
        // one built with end 10.
        assertEquals(new IntProgression(1, 9, 4), up);
        assertEquals(new IntProgression(1, 9, 4).hashCode(), up.hashCode());
        assertNotEquals(new IntProgression(1, 9, 2), up);
    }

    @Test
    public void stepZeroAndMinValueAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 2, 0));
        // Integer.MIN_VALUE is refused along with 0; negating it would overflow back to itself.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 2, Integer.MIN_VALUE));
    }

    @Test
    public void emptyProgressionsAndRangesAreEqualWithHashMinusOne() {
        // 1 to 5 by -1 and 9 to 2 by 3 both hold no elements, and empty progressions compare equal
        // with hash -1.
        IntProgression empty = new IntProgression(1, 5, -1);
        assertEquals(new IntProgression(9, 2, 3), empty);
        assertEquals(-1, empty.hashCode());
        // An empty iterator reports no next element and throws NoSuchElementException when next is
        // forced.
        Iterator iterator = empty.iterator();
        assertFalse(iterator.hasNext());
        assertThrows(NoSuchElementException.class, iterator::next);

        assertEquals(IntRange.EMPTY, new IntRange(5, 2, 1));
        assertEquals(-1, IntRange.EMPTY.hashCode());
    }

    @Test
    public void rangeComparesAndPrintsByBounds() {
        IntRange range = new IntRange(2, 4, 1);
        assertEquals(List.of(2, 3, 4), elements(range));
        assertEquals("2..4", range.toString());
        // The hash is 31*first+last, here 2*31+4 = 66.
        assertEquals(2 * 31 + 4, range.hashCode());
        assertNotEquals(new IntRange(2, 5, 1), range);
    }
}
