package connection;

public interface Transport {
    int getPower();

    /**
     * The power is a plain int, with no typed values.
     */
    boolean setPower(int power);
}
