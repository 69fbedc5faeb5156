package o2;

/**
 * Stand-in for a camera plugin's surface result reply (a shrunk library type).
 */
public interface g_2 {
    void a(x.o0_2 result);
}
