package text.strings;

/**
 * The base of StringsKt.
 */
public abstract class StringSupport {
}
