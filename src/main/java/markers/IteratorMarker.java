package markers;

/**
 * Marks a read-only progression type or its iterator.
 */
public interface IteratorMarker {
}
