package D;

/**
 * Stand-in for a camera library's camera (a shrunk library type).
 */
public class F_2 {
    public boolean released;

    /** Releases the camera; the future completes once it is released. */
    public F1.a_2 release() {
        released = true;
        return G.k_2.S;
    }
}
