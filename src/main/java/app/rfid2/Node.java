package app.rfid2;

/**
 * A pending value: its waiters (S), its state (R) and its value (Q).
 */
public class Node {
    public volatile Waiter S;
    public volatile State R;
    public volatile Object Q;
}
