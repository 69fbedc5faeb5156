/*
 * Implements AbstractAtomics with sun.misc.Unsafe. The static block finds the Unsafe instance and
 * the memory offsets of Node fields S, R and Q and of Waiter fields a and b. Each method then
 * reads, writes or compare-and-sets those fields by offset. If any setup step fails, class
 * initialization throws.
 */
package app.rfid2;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomics extends AbstractAtomics {
    public static final Unsafe UNSAFE;
    public static final long sOffset;
    public static final long rOffset;
    public static final long qOffset;
    public static final long threadOffset;
    public static final long nextOffset;
    static {
        Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException for callers outside the boot class path, so a
            // privileged UnsafeLookupAction is tried next. If that action fails, the failure
            // surfaces as a RuntimeException carrying the underlying cause.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException tryReflectionInstead) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            sOffset = unsafe.objectFieldOffset(Node.class.getDeclaredField("S"));
            rOffset = unsafe.objectFieldOffset(Node.class.getDeclaredField("R"));
            qOffset = unsafe.objectFieldOffset(Node.class.getDeclaredField("Q"));
            threadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            // UNSAFE is set only after all five offsets resolve.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final State loadR(Node node) {
        State curr;
        // Atomically swaps R for State.SENTINEL and returns the prior value, retrying whenever R
        // changes between the read and the CAS. If R already holds SENTINEL, it returns SENTINEL
        // without writing. For example, R = x gives x, and a second call gives SENTINEL.
        do { curr = node.R; } while (State.SENTINEL != curr && !casR(node, curr, State.SENTINEL));
        return curr;
    }

    @Override
    public final Waiter loadS(Node node) {
        Waiter curr;
        do { curr = node.S; } while (Waiter.SENTINEL != curr && !casS(node, curr, Waiter.SENTINEL));
        return curr;
    }

    @Override
    public final void storeNext(Waiter waiter, Waiter next) {
        // A plain store by offset, with no compare step.
        UNSAFE.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void storeThread(Waiter waiter, Thread thread) {
        UNSAFE.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final boolean casR(Node node, State expect, State update) {
        return UnsafeCas.compareAndSet(UNSAFE, node, rOffset, expect, update);
    }

    @Override
    public final boolean casQ(Node node, Object expect, Object update) {
        return UnsafeCas.compareAndSet(UNSAFE, node, qOffset, expect, update);
    }

    @Override
    public final boolean casS(Node node, Waiter expect, Waiter update) {
        return UnsafeCas.compareAndSet(UNSAFE, node, sOffset, expect, update);
    }
}
