package D;

/**
 * Stand-in for a camera library's image reader (a shrunk library type), which its caller hands in.
 */
public interface m0_2 {
    x.c0_2 acquireLatestImage();
}
