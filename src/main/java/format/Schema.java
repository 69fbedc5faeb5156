package format;

/**
 * The layout of a stored row.
 */
public final class Schema {
}
