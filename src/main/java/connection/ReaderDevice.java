package connection;

import android.content.Context;

import epc.EpcResult;

import snapshot.Profile;

public interface ReaderDevice {
    Profile inventorySingleTag();

    boolean free();

    boolean setEPCAndTIDMode();

    EpcResult getEPCAndTIDUserMode();

    String getVersion();

    /**
     * init needs an Android Context, and both init and free report their outcome as a boolean.
     */
    boolean init(Context context);
}
