package app.bridge;

import com.draleza.vega.MainActivity;

import java.util.HashMap;

import snapshot.Profile;

/**
 * The scan thread. Kind 18, with the activity as target: while it is scanning, each tag that the
 * reader reads goes to the inventory stream on the main thread, as its EPC, TID and RSSI text.
 */
public final class ScanRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScanRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        final MainActivity activity = (MainActivity) this.target;
        while (activity.isScanning) {
            final Profile tag = activity.uhfManager.inventorySingleTag();
            if (tag != null) {
                final HashMap<String, Object> tagData = new HashMap<>();
                tagData.put("epc", tag.epc);
                tagData.put("tid", tag.tid);
                tagData.put("rssi", tag.rssi);
                activity.runOnUiThread(() -> {
                    if (activity.inventoryListener != null) {
                        activity.inventoryListener.send(tagData);
                    }
                });
            }
        }
    }
}
