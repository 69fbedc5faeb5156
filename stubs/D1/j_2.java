package D1;

/**
 * Stand-in for a tasks library's task (a shrunk library type), which its caller hands in.
 */
public interface j_2 {
}
