package x;

/**
 * Stand-in for a camera library's image analyzer (a shrunk library type): it counts the images
 * that arrive (S, under the lock Q) and keeps the newest one, closing the one before.
 */
public class f0_2 {
    public final Object Q = new Object();
    public int S;
    public c0_2 latest;

    public void f(D.m0_2 reader) {
        c0_2 image = reader.acquireLatestImage();
        if (image != null) {
            if (latest != null) {
                latest.close();
            }
            latest = image;
        }
    }
}
