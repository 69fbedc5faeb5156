package connection;

public interface Transport {
    int getStatus();

    /**
     * Feature codes and status are plain ints, with no typed values.
     */
    boolean supports(int feature);
}
