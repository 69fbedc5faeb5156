package app.rfid2;

public abstract class ProgressionUtil {
    /**
     * The last value reachable from first in whole steps, not past last. E.g. (1, 10, 4) gives 9.
     */
    public static int getLastElement(int first, int last, int step) {
        if (step > 0) {
            return first >= last ? last : last - mod(mod(last, step) - mod(first, step), step);
        }
        return first <= last ? last : last + mod(mod(first, -step) - mod(last, -step), -step);
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }
}
