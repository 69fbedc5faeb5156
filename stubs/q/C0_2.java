package q;

import java.util.ArrayDeque;

/**
 * Stand-in for a camera library's zero-shutter-lag control (a shrunk library type): its ring
 * buffer of images (c).
 */
public final class C0_2 {
    /** Keeps the newest images, closing the oldest past its capacity. */
    public static final class RingBuffer {
        public final ArrayDeque<x.c0_2> images = new ArrayDeque<>();
        public final int capacity;

        public RingBuffer(int capacity) {
            this.capacity = capacity;
        }

        public void D(x.c0_2 image) {
            images.add(image);
            if (images.size() > capacity) {
                images.poll().close();
            }
        }
    }

    public final RingBuffer c;

    public C0_2(int capacity) {
        this.c = new RingBuffer(capacity);
    }
}
