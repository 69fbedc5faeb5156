package x;

/**
 * Stand-in for a camera library's image-available listener (a shrunk library type).
 */
public interface j0_2 {
    void b(D.m0_2 reader);
}
