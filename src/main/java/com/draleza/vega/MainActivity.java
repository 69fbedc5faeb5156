/*
 * Activity that exposes the UHF reader to a Dart side: it registers an rfid method channel and two
 * event streams, sets up the reader singleton on create, and frees it and stops any scan thread on
 * destroy. Key presses are forwarded as maps on the keys stream once a listener has subscribed.
 */
package com.draleza.vega;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import C2.q_2;

import app.bridge.DispatchingCallback;
import app.uhf.UhfManager;

import java.util.HashMap;

public class MainActivity extends ui.BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public app.uhf.UhfManager uhfManager;
    public events.Listener inventoryListener;
    public events.Listener keyListener;
    public C2.q_2 scanCallback;
    /**
     * Cleared first in stopScan, together with scanThread, which stopScan interrupts and joins.
     */
    public boolean isScanning = false;
    public Thread scanThread;

    /**
     * The RFID method channel, answered by DispatchingCallback.k, and the tag and key streams,
     * whose sinks are kept when the Dart side listens.
     */
    @Override
    public final void configureChannels() {
        methodChannels.put("rfid", new DispatchingCallback(1, this));
        eventChannels.put("inventory", listener -> inventoryListener = listener);
        eventChannels.put("keys", listener -> keyListener = listener);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUhf();
    }

    /**
     * Init errors are logged rather than thrown, so the activity still starts. The init result is
     * only logged.
     */
    public final void initUhf() {
        try {
            uhfManager = UhfManager.getInstance();
            if (uhfManager != null) {
                boolean initResult = uhfManager.init(this);
                Log.d("MainActivity", "UHF init result: " + initResult);
            }
        } catch (final Exception e) {
            Log.e("MainActivity", "UHF init error: " + e.getMessage());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // uhfManager stays null if getInstance threw during init, so free is skipped then.
        if (uhfManager != null) {
            uhfManager.free();
        }
        stopScan(null);
    }

    public final void stopScan(final q_2 result) {
        // The flag is cleared before interrupting; join waits at most 1000 ms, and scanThread is
        // nulled even if the thread is still running, so a later call does nothing more to it.
        isScanning = false;

        if (scanThread != null) {
            scanThread.interrupt();
            try {
                scanThread.join(1000);
            } catch (final InterruptedException e) {
                Log.d("MainActivity", "Interrupted while waiting for scan thread to stop");
            }
            scanThread = null;
        }

        if (result != null) {
            result.d("Scanning stopped");
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Nothing is sent until the Dart side listens on keys; the event always falls through to
        // super.onKeyDown, so default key handling still runs.
        if (keyListener != null) {
            final HashMap<String, Object> keyData = new HashMap<>();
            keyData.put("keyCode", keyCode);
            keyData.put("keyName", KeyEvent.keyCodeToString(keyCode));
            keyData.put("scanCode", event.getScanCode());
            keyData.put("action", event.getAction());
            // timestamp is wall-clock milliseconds, unlike the event's own uptime-based times.
            keyData.put("timestamp", System.currentTimeMillis());

            Log.d("MainActivity", "Key pressed: " + KeyEvent.keyCodeToString(keyCode) + " (Code: " + keyCode + ")");
            keyListener.send(keyData);
        }
        return super.onKeyDown(keyCode, event);
    }
}
