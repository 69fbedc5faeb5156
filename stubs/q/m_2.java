package q;

/**
 * Stand-in for a camera library's request-complete listener (a shrunk library type).
 */
public final class m_2 {
    public U.i_2 c;
}
