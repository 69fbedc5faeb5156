/*
 * Checks that TextLayoutConfig equality, hash and text follow the paint's attributes, text
 * direction, break strategy and hyphenation frequency, rather than the paint instance. The
 * Robolectric runner supplies the Android text classes on the JVM.
 */
package textlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.text.LineBreaker;
import android.text.Layout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutConfigTest {
    private static TextPaint paint(float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint;
    }

    /**
     * Every config gets a fresh TextPaint, so equal configs never share a paint object.
     */
    private static TextLayoutConfig config(float size, int breakStrategy, int hyphenation) {
        return new TextLayoutConfig(paint(size), TextDirectionHeuristics.LTR, breakStrategy, hyphenation);
    }

    @Test
    public void equalByPaintAttributesNotByPaint() {
        TextLayoutConfig a = config(14, LineBreaker.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE);
        TextLayoutConfig b = config(14, LineBreaker.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE);

        // Equal despite two distinct TextPaint instances with the same text size.
        assertEquals(a, b);
        // Equal configs must also hash alike for use as map or set keys.
        assertEquals(a.hashCode(), b.hashCode());
        // The float size 14 prints as "14.0".
        assertTrue(a.toString().contains("textSize=14.0"));
        // BREAK_STRATEGY_SIMPLE is Android's constant 0, printed as a raw int.
        assertTrue(a.toString().contains("breakStrategy=0"));
    }

    @Test
    public void differsByTextAttributeBreakStrategyHyphenationOrDirection() {
        TextLayoutConfig base = config(14, LineBreaker.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE);

        // Each case changes exactly one input from base, so each inequality proves that input
        // takes part in equals.
        assertNotEquals(base, config(15, LineBreaker.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE));
        assertNotEquals(base, config(14, LineBreaker.BREAK_STRATEGY_HIGH_QUALITY, Layout.HYPHENATION_FREQUENCY_NONE));
        assertNotEquals(base, config(14, LineBreaker.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NORMAL));
        assertNotEquals(base, new TextLayoutConfig(paint(14), TextDirectionHeuristics.RTL,
                LineBreaker.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE));
    }
}
