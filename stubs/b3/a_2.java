package b3;

/**
 * Stand-in for the shrunk Kotlin runtime's marker of a read-only collection type.
 */
public interface a_2 {
}
