package app.data;

/**
 * Maps one value to another, as a cursor to the rows it holds.
 */
public interface Mapper {
    Object apply(Object value);
}
