package L;

/**
 * Stand-in for a camera library's surface output (a shrunk library type): its close completer.
 */
public final class m_2 {
    public U.i_2 b0;
}
