package connection;

import android.content.Context;

import epc.EpcResult;

import snapshot.Profile;

public interface ReaderDevice {
    Profile getSettings();

    boolean free();

    boolean isOpen();

    EpcResult getTransport();

    String getName();

    /**
     * init2 needs an Android Context, and both init2 and free report their outcome as a boolean.
     */
    boolean init2(Context context);
}
