/*
 * Process-wide facade for the UHF reader: getInstance creates one UhfManager, whose constructor
 * picks a concrete reader from the device model and type and stores it in the static reader field.
 * Every interface call then forwards to that reader, cast to the interface that declares the call.
 * Because reader is static, a later construction would replace it for all callers.
 */
package app.uhf;

public final class UhfManager extends app.uhf.UhfBase implements connection.ExtendedReaderDevice, connection.Transport {
    
    public static app.uhf.UhfManager instance;
    /**
     * Shared by every UhfManager; the delegating methods read it at call time rather than holding
     * a copy.
     */
    public static app.uhf.UhfBase reader;
    
    /**
     * Chooses the shared static reader. CW95 and CW108 models and device type 2 use
     * app.rfid.UhfReader, and type 1 uses the lazily created rfid.uhf.UhfReader. Any other type leaves
     * reader as it was, possibly null.
     */
    public UhfManager() {
        super();
        android.util.Log.d("DeviceAPI_UHF", "RFIDWithUHFUART()");
        if (!device.DeviceInfo.get().model.contains("CW95")
                && !device.DeviceInfo.get().model.contains("CW108")) {
            if (device.DeviceInfo.get().type == 2) {
                app.uhf.UhfManager.reader = app.rfid.UhfReader.getInstance();
                return;
            }
            if (device.DeviceInfo.get().type == 1) {
                final Class<rfid.uhf.UhfReader> readerClass = rfid.uhf.UhfReader.class;
                rfid.uhf.UhfReader readerInstance;
                // The outer lock already holds the class monitor, so the inner synchronized and
                // second null check re-enter the same lock; the first caller creates the instance
                // and later callers reuse it.
                synchronized (readerClass) {
                    if (rfid.uhf.UhfReader.instance == null) {
                        synchronized (readerClass) {
                            if (rfid.uhf.UhfReader.instance == null) {
                                rfid.uhf.UhfReader.instance = new rfid.uhf.UhfReader();
                            }
                        }
                    }
                    readerInstance = rfid.uhf.UhfReader.instance;
                }
                app.uhf.UhfManager.reader = readerInstance;
                return;
            }
            return;
        }
        app.uhf.UhfManager.reader = app.rfid.UhfReader.getInstance();
    }
    
    /**
     * The method is synchronized on the class and then locks the class again, which re-enters the
     * same monitor; only the first call constructs, so only the first call selects the reader.
     */
    public static synchronized app.uhf.UhfManager getInstance() {
        if (app.uhf.UhfManager.instance == null) {
            synchronized (app.uhf.UhfManager.class) {
                if (app.uhf.UhfManager.instance == null) {
                    app.uhf.UhfManager.instance = new app.uhf.UhfManager();
                }
            }
        }
        return app.uhf.UhfManager.instance;
    }
    
    /**
     * These delegates cast reader without a null check, so with no reader they throw
     * NullPointerException. Only getPower and setPower handle a null reader.
     */
    @Override
    public synchronized snapshot.Profile inventorySingleTag() {
        return ((connection.ReaderDevice)app.uhf.UhfManager.reader).inventorySingleTag();
    }
    
    @Override
    public synchronized int getPower() {
        // Returns -1 when no reader was chosen, for example on a device whose type is neither 1
        // nor 2 and whose model matches neither string.
        final app.uhf.UhfBase reader = app.uhf.UhfManager.reader;
        int status;
        if (reader != null) {
            status = ((connection.Transport)reader).getPower();
        }
        else {
            status = -1;
        }
        return status;
    }
    
    @Override
    public synchronized boolean free() {
        return ((connection.ReaderDevice)app.uhf.UhfManager.reader).free();
    }
    
    @Override
    public String getHardwareVersion() {
        return ((connection.ExtendedReaderDevice)app.uhf.UhfManager.reader).getHardwareVersion();
    }
    
    @Override
    public boolean setEPCAndTIDMode() {
        return ((connection.ReaderDevice)app.uhf.UhfManager.reader).setEPCAndTIDMode();
    }
    
    @Override
    public epc.EpcResult getEPCAndTIDUserMode() {
        return ((connection.ReaderDevice)app.uhf.UhfManager.reader).getEPCAndTIDUserMode();
    }
    
    @Override
    public synchronized boolean setPower(int power) {
        final app.uhf.UhfBase reader = app.uhf.UhfManager.reader;
        if (reader != null) {
            return ((connection.Transport)reader).setPower(power);
        }
        return false;
    }
    
    @Override
    public synchronized String getVersion() {
        return ((connection.ReaderDevice)app.uhf.UhfManager.reader).getVersion();
    }
    
    @Override
    public synchronized boolean init(final android.content.Context context) {
        return ((connection.ReaderDevice)app.uhf.UhfManager.reader).init(context);
    }
}
