package connection;

/**
 * Adds the hardware version on top of the base reader device contract.
 */
public interface ExtendedReaderDevice extends ReaderDevice {
    String getHardwareVersion();
}
