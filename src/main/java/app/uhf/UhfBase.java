/*
 * Base for UHF reader objects: construction stamps a creation time and starts a background handler
 * thread, registerPowerOffReceiver listens for a power-off broadcast, notifyPowerOff sends that
 * broadcast, and free unregisters the listener. The broadcast carries createdAt as its apiId
 * extra, and the receiver is built with a reference to this instance.
 */
package app.uhf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.os.SystemClock;

public abstract class UhfBase {
    
    /**
     * Milliseconds since boot at construction, later sent as the apiId extra.
     */
    public final long createdAt;
    public android.content.Context context;
    public receiver.PowerOffReceiver powerOffReceiver;
    
    public UhfBase() {
        super();
        this.createdAt = SystemClock.elapsedRealtime();
        this.powerOffReceiver = null;
        this.context = null;
        // The thread is started before its looper is read, since getLooper returns null for a
        // thread that is not alive; the handler is not kept in a field.
        final HandlerThread thread = new HandlerThread("UhfBase-handler-thread");
        thread.start();
        new handler.UhfHandler(this, thread.getLooper(), 1);
    }
    
    public boolean free() {
        android.util.Log.d("DeviceAPI_UhfBase", "free() isScreen_off=false");
        android.util.Log.d("DeviceAPI_UhfBase", "unregisterUhfPowerOffReceiver() context=" + this.context + "  powerOffReceiver=" + this.powerOffReceiver);
        final android.content.Context context = this.context;
        // Unregisters only when both context and receiver are set, then clears the receiver so a
        // later register call can add a new one; the result is always true.
        if (context != null) {
            final receiver.PowerOffReceiver powerOffReceiver = this.powerOffReceiver;
            if (powerOffReceiver != null) {
                context.unregisterReceiver(powerOffReceiver);
                this.powerOffReceiver = null;
            }
        }
        android.util.Log.d("DeviceAPI_UhfBase", "unregisterScreenReceiver()=" + this.context + "  screenReceiver=null");
        return true;
    }
    
    public final void notifyPowerOff(final android.content.Context context) {
        if (context != null) {
            String strState = "0";
            try {
                // Reads the system property through reflection; if the lookup or call throws,
                // strState stays "0" and no disable broadcast is sent, and a null result also
                // fails the "1" check.
                strState = (String)Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class).invoke(null, "sys.uhf.service.enable");
                android.util.Log.e("DeviceAPI_UhfBase", "strState=" + strState);
            }
            catch (final Exception e2) {
                android.util.Log.e("DeviceAPI_UhfBase", "readTcpServiceState Exception=" + e2.toString());
            }
            if ("1".equals(strState)) {
                final Intent intent = new Intent();
                intent.setAction("com.cw.reader.TcpServiceDisable");
                intent.setPackage("cn.cw.uhf.tcpserver");
                context.sendBroadcast(intent);
                // Waits two seconds after asking the TCP service to disable; an interrupt restores
                // the thread's flag and the power-off broadcast still follows.
                try {
                    Thread.sleep(2000L);
                }
                catch (final InterruptedException e) {
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
            }
        }
        if (context != null) {
            final long createdAt = this.createdAt;
            android.util.Log.v("DeviceAPI_UhfBase", "sendBroadcast apiId=" + createdAt);
            final Intent intent2 = new Intent("com.rscja.deviceapi.action.UHF_POWER_OFF");
            intent2.putExtra("apiId", createdAt);
            context.sendBroadcast(intent2);
            SystemClock.sleep(200L);
        }
    }
    
    public final void registerPowerOffReceiver(final android.content.Context context) {
        android.util.Log.d("DeviceAPI_UhfBase", "registerUhfPowerOffReceiver() context=" + context + "  powerOffReceiver=" + this.powerOffReceiver);
        // Registers at most once: a receiver already set is kept, and a null context does nothing.
        if (context != null && this.powerOffReceiver == null) {
            context.registerReceiver(this.powerOffReceiver = new receiver.PowerOffReceiver(1, this), new IntentFilter("com.rscja.deviceapi.action.UHF_POWER_OFF"));
        }
        android.util.Log.d("DeviceAPI_UhfBase", "registerScreenReceiver()=" + context + "  screenReceiver=null  isMonitorScreen=false");
    }
}
