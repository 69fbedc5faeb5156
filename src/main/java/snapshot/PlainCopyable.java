/*
 * Shallow copy through Object.clone; since the class is Cloneable, the null fallback is not
 * reached.
 */
package snapshot;

public final class PlainCopyable implements Cloneable {
    @Override
    public final PlainCopyable clone() {
        try {
            return (PlainCopyable) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
