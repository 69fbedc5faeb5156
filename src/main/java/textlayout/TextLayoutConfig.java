/*
 * Holds the paint, text direction, break strategy and hyphenation frequency used to lay out text,
 * given either directly or taken from PrecomputedText.Params. Equality and hashing compare the
 * paint's text attributes by value rather than comparing the paint object, so two configs with
 * distinct but identically set paints are equal.
 */
package textlayout;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutConfig {

    /**
     * Compared by its attributes, not by identity, in equals and hashCode.
     */
    public final TextPaint paint;
    public final TextDirectionHeuristic direction;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutConfig(TextPaint textPaint, TextDirectionHeuristic direction, int breakStrategy,
                            int hyphenationFrequency) {

        // On API 29 and above a PrecomputedText.Params is built from the same values, but the
        // result is discarded; only the four fields below are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(textPaint);
            builder.setBreakStrategy(breakStrategy);
            builder.setHyphenationFrequency(hyphenationFrequency);
            builder.setTextDirection(direction);

            builder.build();
        }

        this.paint = textPaint;
        this.direction = direction;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object y) {

        if (y == this) {
            return true;
        } else if (!(y instanceof TextLayoutConfig)) {
            return false;
        } else {
            TextLayoutConfig config = (TextLayoutConfig) y;

            // The cheap int comparisons come first, before any paint attribute is read.
            if (this.breakStrategy != config.breakStrategy || this.hyphenationFrequency != config.hyphenationFrequency) {
                return false;
            }
            TextPaint textPaint = this.paint;
            // Font feature settings go through TextUtils.equals and the typeface through an
            // explicit null check, so either may be null on both sides; the direction is compared
            // by reference.
            return textPaint.getTextSize() == config.paint.getTextSize()
                    && textPaint.getTextScaleX() == config.paint.getTextScaleX()
                    && textPaint.getTextSkewX() == config.paint.getTextSkewX()
                    && textPaint.getLetterSpacing() == config.paint.getLetterSpacing()
                    && TextUtils.equals(textPaint.getFontFeatureSettings(), config.paint.getFontFeatureSettings())
                    && textPaint.getFlags() == config.paint.getFlags()
                    && textPaint.isElegantTextHeight() == config.paint.isElegantTextHeight()
                    && textPaint.getTextLocales().equals(config.paint.getTextLocales())
                    && (textPaint.getTypeface() == null ? config.paint.getTypeface() == null : textPaint.getTypeface()
                    .equals(config.paint.getTypeface()))
                    && (this.direction == config.direction);
        }
    }

    @Override
    public final int hashCode() {

        TextPaint textPaint = this.paint;
        // Hashes a subset of the values that equals compares; font feature settings are compared
        // but left out of the hash.
        Integer boxedBreakStrategy = this.breakStrategy;
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(), textPaint.getTypeface(),
                textPaint.isElegantTextHeight(), this.direction, boxedBreakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("{");
        TextPaint textPaint = this.paint;

        builder.append("textSize=" + textPaint.getTextSize());

        builder.append(", textScaleX=" + textPaint.getTextScaleX());

        builder.append(", textSkewX=" + textPaint.getTextSkewX());

        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());

        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());

        builder.append(", textLocale=" + textPaint.getTextLocales());

        builder.append(", typeface=" + textPaint.getTypeface());

        // Font variation settings are shown only on API 26 and above and take no part in equals or
        // hashCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }

        builder.append(", textDir=" + this.direction);

        builder.append(", breakStrategy=" + this.breakStrategy);

        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);

        builder.append("}");
        return builder.toString();
    }

    /**
     * Copies the four values straight from existing params, with no API level check.
     */
    public TextLayoutConfig(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
