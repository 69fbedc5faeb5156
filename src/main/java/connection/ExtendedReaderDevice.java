package connection;

/**
 * Adds a serial number on top of the base reader device contract.
 */
public interface ExtendedReaderDevice extends ReaderDevice {
    String getSerialNumber();
}
