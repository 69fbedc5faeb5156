package app.rfid2;

/**
 * A thread waiting on a Node (a) and the next waiter (b).
 */
public final class Waiter {
    public static final Waiter SENTINEL = new Waiter();
    public volatile Thread a;
    public volatile Waiter b;
}
