package app.rfid2;

/**
 * A Node's state.
 */
public final class State {
    public static final State SENTINEL = new State();
}
