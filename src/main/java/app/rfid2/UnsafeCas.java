package app.rfid2;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean compareAndSet(Unsafe unsafe, Object object, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(object, offset, expect, update);
    }
}
