package D2;

/**
 * Stand-in for Flutter's method-call handler (a shrunk library type).
 */
public interface n {
    void k(m_2 call, C2.q_2 result);
}
