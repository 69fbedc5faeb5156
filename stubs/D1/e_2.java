package D1;

/**
 * Stand-in for a tasks library's completion listener (a shrunk library type).
 */
public interface e_2 {
    void t(j_2 task);
}
