package G;

/**
 * Stand-in for a futures library's asynchronous function (a shrunk library type).
 */
public interface a_2 {
    F1.a_2 apply(Object source);
}
