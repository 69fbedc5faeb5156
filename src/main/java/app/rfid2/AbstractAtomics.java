package app.rfid2;

/**
 * The atomic operations on a Node's fields and a Waiter's links.
 */
public abstract class AbstractAtomics {
    /** Leaves State.SENTINEL in R and returns what was there. */
    public abstract State loadR(Node node);

    /** Leaves Waiter.SENTINEL in S and returns what was there. */
    public abstract Waiter loadS(Node node);

    public abstract void storeNext(Waiter waiter, Waiter next);

    public abstract void storeThread(Waiter waiter, Thread thread);

    public abstract boolean casR(Node node, State expect, State update);

    public abstract boolean casQ(Node node, Object expect, Object update);

    public abstract boolean casS(Node node, Waiter expect, Waiter update);
}
