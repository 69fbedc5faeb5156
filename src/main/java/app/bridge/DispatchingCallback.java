/*
 * Routes callbacks from many single-method interfaces to one of several target objects, chosen by
 * the integer kind given at construction. Each method casts target to the type that method expects
 * and forwards to it. b, h and w also switch on kind to choose their behavior, while the other
 * methods ignore kind. The class has only its two final fields as state, so the pairing of kind
 * and target set by the caller decides every later call. Covered areas include image reader
 * callbacks, Flutter surface requests, the RFID method channel, key event replies, future
 * completers and exception messages.
 */
package app.bridge;

import C2.q_2;

import D.G_2;
import D.M_2;
import D.l0_2;
import D.m0_2;

import D2.n;

import android.util.Log;
import android.util.Size;
import android.view.Surface;

import callbacks.RequestCallback;

import com.draleza.vega.MainActivity;

import io.flutter.view.TextureRegistry;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

import o2.o_2;

import org.json.JSONException;
import org.json.JSONObject;

import q.C0_2;
import q.L_2;

import connection.ExtendedReaderDevice;
import connection.ReaderDevice;

import app.uhf.UhfManager;

import epc.EpcResult;

import x.F_2;
import x.c0_2;
import x.f0_2;
import x.j0_2;
import x.o0_2;
import x.t0_2;
import x.w_2;

import app.rfid2.J0_2;
import app.rfid2.L0_2;
import app.rfid2.c7;
import app.rfid2.k1_2;

public final class DispatchingCallback implements l0_2, D2.c, U.j_2, G.a_2, n, j0_2, D1.e_2, D1.d_2, D1.c, F_2 {
    /**
     * Picks the branch in b, h and w. The values tested in the shown code are 0 and 17 in b, 10 in
     * h, and 16, 19, 5, 2 and 4 in w; the second constructor sets 9. Any other value reaches the
     * default branch of whichever method switches on it.
     */
    public final int kind;
    /**
     * The object each method casts and delegates to. A target whose type does not fit the kind is
     * not detected here, and it only fails with a ClassCastException when the matching method
     * runs.
     */
    public final Object target;

    /**
     * Stores both values as given, with no checks. For example, w builds new
     * DispatchingCallback(2, repository), which later writes its completer into that repository's
     * e field.
     */
    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Forwards unchanged to target as o2.g_2, whatever kind holds.
     */
    @Override
    public void a(o0_2 value) { ((o2.g_2)this.target).a(value); }

    /**
     * Both casts are unchecked. The E.f target's h result must really be an F1.a_2, or the cast
     * throws a ClassCastException here.
     */
    @Override
    public F1.a_2 apply(Object source) { return (F1.a_2) ((E.f)this.target).h(source); }

    /**
     * Called when an image reader has an image ready. kind 0 drops the image, kind 17 hands it on,
     * and any other kind counts it and passes the reader to an analyzer.
     */
    @Override
    public void b(m0_2 imageReaderProxy) {
        switch (this.kind) {
            // The latest image is acquired only so it can be logged and closed, so nothing
            // downstream receives it. A null result means there was nothing to drop.
            case 0:
                try {
                    final c0_2 image = imageReaderProxy.acquireLatestImage();
                    if (image != null) {
                        J0_2.a();
                        c7.i("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                        image.close();
                    }
                } catch (final IllegalStateException ex) {
                    // no image could be acquired, so there is nothing to discard
                }
                break;
            // Each path through the try ends in break, so this case never falls into the default
            // branch. A null image is skipped quietly, and an IllegalStateException is logged with
            // its message.
            case 17:
                final C0_2 c = (C0_2)this.target;
                try {
                    final c0_2 a = imageReaderProxy.acquireLatestImage();
                    if (a != null) {
                        c.c.D(a);
                    }
                    break;
                } catch (IllegalStateException ex2) {
                    c7.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + ex2.getMessage());
                    break;
                }
            // S is raised under the lock Q, but f is called after the lock is released. For
            // example, two callbacks arriving together move S from 0 to 2 with no lost update,
            // while their f calls may overlap.
            default:
                final f0_2 analyzer = (f0_2)this.target;
                synchronized (analyzer.Q) {
                    ++analyzer.S;
                }
                analyzer.f(imageReaderProxy);
                break;
        }
    }

    /**
     * Serves a surface request from the Flutter producer held in target, and ignores kind. The
     * callback is installed on the producer first, then the producer is sized and its surface is
     * handed to the request.
     */
    @Override
    public void c(t0_2 request) {
        TextureRegistry.SurfaceProducer obj = (TextureRegistry.SurfaceProducer)this.target;
        RequestCallback cb = new RequestCallback(13, request);
        obj.setCallback(cb);
        // The size is applied before getSurface, so the surface handed to the request matches the
        // requested resolution. The result runs on the thread that reports it.
        Size size = request.b;
        obj.setSize(size.getWidth(), size.getHeight());
        Surface surface = obj.getSurface();
        // The ResultCallback keeps a reference to the same surface, so the completion handler can
        // act on the exact surface that was given out.
        request.a(surface, L0_2.a(), new ResultCallback(3, surface));
    }

    /**
     * kind 10 forwards to an o2.f target. Every other kind forwards to E.f, the same type that
     * apply uses.
     */
    @Override
    public void h(Object o) { switch(this.kind) { case 10: ((o2.f)this.target).h(o); break; default: ((E.f)this.target).h(o); } }
    /**
     * Handles method-channel calls for the activity held in target. Replies go through d for
     * success, a with an error code, a message and null details for errors, and b for method names
     * that do not match any case.
     */
    @Override
    public void k(D2.m_2 methodCall, q_2 methodResult) {
        final MainActivity mainActivity = (MainActivity) this.target;
        // A switch on a String throws NullPointerException when the value is null, so a call with
        // no method name fails here before it reaches any case.
        final String method = methodCall.a;
        switch (method) {
            case "startScanning": {
                // The reader check runs before the isScanning check, so with no reader the reply
                // is NO_READER even if isScanning is already true.
                if (mainActivity.uhfManager == null) {
                    methodResult.a("NO_READER", "RFID reader not initialized", null);
                    return;
                }
                if (mainActivity.isScanning) {
                    methodResult.a("ALREADY_SCANNING", "Already scanning", null);
                    return;
                }
                // isScanning is set before the thread starts, so a second call made meanwhile gets
                // ALREADY_SCANNING. The call is answered at once, and the result object is also
                // kept in scanCallback.
                mainActivity.isScanning = true;
                mainActivity.scanCallback = methodResult;
                // The runnable gets the activity itself, and the thread is stored on the activity,
                // so both can be reached after this call returns.
                mainActivity.scanThread = new Thread(new ScanRunnable(18, mainActivity));
                mainActivity.scanThread.start();
                methodResult.d("Scanning started");
                break;
            }
            case "stopScanning": {
                // The result object is passed along, so stopScan is responsible for sending the
                // reply.
                mainActivity.stopScan(methodResult);
                break;
            }
            case "isScanning": {
                methodResult.d(mainActivity.isScanning);
                break;
            }
            case "initRFID": {
                // The reader is created lazily. If it is still null after initUhf, the reply is
                // NO_READER with the text "not available" rather than "not initialized".
                if (mainActivity.uhfManager == null) {
                    mainActivity.initUhf();
                }
                if (mainActivity.uhfManager != null) {
                    try {
                        boolean initialized = mainActivity.uhfManager.init(mainActivity);
                        if (initialized) {
                            // The setEPCAndTIDMode result is only logged. The reply is the init
                            // result either way.
                            final boolean modeSet = ((ReaderDevice)UhfManager.reader).setEPCAndTIDMode();
                            Log.d("MainActivity", "Set EPC and TID mode result: " + modeSet);
                            if (!modeSet) {
                                Log.w("MainActivity", "Failed to set EPC and TID mode, TID may not be available");
                            }
                        }
                        methodResult.d(initialized);
                    }
                    catch (final Exception ex) {
                        methodResult.a("INIT_ERROR", "Failed to initialize RFID: " + ex.getMessage(), null);
                    }
                    break;
                }
                methodResult.a("NO_READER", "RFID reader not available", null);
                break;
            }
            case "setPower": {
                if (mainActivity.uhfManager != null) {
                    try {
                        // A non-Integer argument, such as a Long, throws ClassCastException here,
                        // which the outer catch turns into SET_POWER_ERROR.
                        final Integer power = (Integer)methodCall.a("power");
                        if (power == null) {
                            methodResult.a("INVALID_ARGUMENT", "Power value is required", null);
                            return;
                        }
                        // The bounds are inclusive. Values of 1 and 30 are accepted, while 0 and
                        // 31 get INVALID_POWER without reaching the reader.
                        if (power < 1 || power > 30) {
                            methodResult.a("INVALID_POWER", "Power must be between 1 and 30", null);
                            return;
                        }
                        final boolean support = mainActivity.uhfManager.setPower(power);
                        Log.d("MainActivity", "Set power to " + power + ", result: " + support);
                        if (support) {
                            try {
                                // A failure in this re-confirm is only logged, and the reply below
                                // is still true because setPower succeeded.
                                Log.d("MainActivity", "Re-confirm EPC and TID mode after power setting: " + ((ReaderDevice)UhfManager.reader).setEPCAndTIDMode());
                            }
                            catch (final Exception ex) {
                                Log.w("MainActivity", "Failed to re-confirm EPC and TID mode: " + ex.getMessage());
                            }
                            methodResult.d(true);
                        }
                        else {
                            methodResult.a("SET_POWER_FAILED", "Failed to set power to " + power, null);
                        }
                    }
                    catch (final Exception ex) {
                        Log.e("MainActivity", "Failed to set power: " + ex.getMessage());
                        methodResult.a("SET_POWER_ERROR", "Failed to set power: " + ex.getMessage(), null);
                    }
                    break;
                }
                methodResult.a("NO_READER", "RFID reader not initialized", null);
                break;
            }
            case "getPower": {
                if (mainActivity.uhfManager != null) {
                    try {
                        // The int is boxed for the reply. Any exception becomes GET_POWER_ERROR
                        // instead of a value.
                        final int status = mainActivity.uhfManager.getPower();
                        Log.d("MainActivity", "Current power: " + status);
                        methodResult.d(status);
                    }
                    catch (final Exception ex) {
                        Log.e("MainActivity", "Failed to get power: " + ex.getMessage());
                        methodResult.a("GET_POWER_ERROR", "Failed to get power: " + ex.getMessage(), null);
                    }
                    break;
                }
                methodResult.a("NO_READER", "RFID reader not initialized", null);
                break;
            }
            case "getMemoryMode": {
                if (mainActivity.uhfManager != null) {
                    try {
                        // For example, mode 1 replies {"mode": 1, "description": "EPC_TID"}, and
                        // mode 7 replies with description UNKNOWN. A null result uses the same
                        // error code as the exception path but with a shorter message.
                        final EpcResult memoryMode = ((ReaderDevice)UhfManager.reader).getEPCAndTIDUserMode();
                        if (memoryMode != null) {
                            final HashMap<String, Object> modeMap = new HashMap<>();
                            modeMap.put("mode", memoryMode.mode);
                            final int mode = memoryMode.mode;
                            String description = null;
                            switch (mode) {
                                case 0: {
                                    description = "EPC_ONLY";
                                    break;
                                }
                                case 1: {
                                    description = "EPC_TID";
                                    break;
                                }
                                case 2: {
                                    description = "EPC_TID_USER";
                                    break;
                                }
                                case 3: {
                                    description = "EPC_RESERVED";
                                    break;
                                }
                                default: {
                                    description = "UNKNOWN";
                                    break;
                                }
                            }
                            modeMap.put("description", description);
                            methodResult.d(modeMap);
                        }
                        else {
                            methodResult.a("GET_MEMORY_MODE_ERROR", "Failed to get memory mode", null);
                        }
                    }
                    catch (final Exception ex) {
                        Log.e("MainActivity", "Failed to get memory mode: " + ex.getMessage());
                        methodResult.a("GET_MEMORY_MODE_ERROR", "Failed to get memory mode: " + ex.getMessage(), null);
                    }
                    break;
                }
                methodResult.a("NO_READER", "RFID reader not initialized", null);
                break;
            }
            case "setMemoryMode": {
                if (mainActivity.uhfManager != null) {
                    try {
                        // Ignores any arguments and always asks for EPC and TID mode. This is the
                        // same call initRFID makes after a successful init.
                        final boolean modeSet = ((ReaderDevice)UhfManager.reader).setEPCAndTIDMode();
                        Log.d("MainActivity", "Force set EPC and TID mode, result: " + modeSet);
                        // The reply is true only when setEPCAndTIDMode returns true. Otherwise it
                        // is SET_MEMORY_MODE_FAILED.
                        if (modeSet) {
                            methodResult.d(true);
                        }
                        else {
                            methodResult.a("SET_MEMORY_MODE_FAILED", "Failed to set EPC and TID mode", null);
                        }
                    }
                    catch (final Exception ex) {
                        Log.e("MainActivity", "Failed to set memory mode: " + ex.getMessage());
                        methodResult.a("SET_MEMORY_MODE_ERROR", "Failed to set memory mode: " + ex.getMessage(), null);
                    }
                    break;
                }
                methodResult.a("NO_READER", "RFID reader not initialized", null);
                break;
            }
            // This method never replies with an error, because every failure answers false.
            // Support means init succeeded and getVersion returned a non-empty string. It uses
            // UhfManager.getInstance rather than initUhf.
            case "checkRfidSupport": {
                try {
                    if (mainActivity.uhfManager == null) {
                        // Unlike initRFID, this stores getInstance directly in the field. init is
                        // run again on every call, even when the reader is already set up.
                        mainActivity.uhfManager = UhfManager.getInstance();
                    }
                    if (mainActivity.uhfManager != null) {
                        try {
                            final boolean init = mainActivity.uhfManager.init(mainActivity);
                            Log.d("MainActivity", "RFID init test result: " + init);
                            if (init) {
                                try {
                                    final String version = mainActivity.uhfManager.getVersion();
                                    // For example, a version of "" or null counts as unsupported
                                    // and replies false. Any non-empty text counts as supported.
                                    final boolean supported = version != null && !version.isEmpty();
                                    Log.d("MainActivity", "RFID support check - Version: " + version + ", Supported: " + supported);
                                    methodResult.d(supported);
                                }
                                catch (final Exception ex) {
                                    Log.w("MainActivity", "Failed to get RFID version, assuming not supported: " + ex.getMessage());
                                    methodResult.d(false);
                                }
                            }
                            else {
                                Log.w("MainActivity", "RFID init failed, not supported");
                                methodResult.d(false);
                            }
                        }
                        catch (final Exception ex) {
                            Log.w("MainActivity", "RFID init exception, not supported: " + ex.getMessage());
                            methodResult.d(false);
                        }
                    }
                    else {
                        Log.w("MainActivity", "RFID reader instance is null, RFID not supported");
                        methodResult.d(false);
                    }
                }
                catch (final Exception ex) {
                    Log.e("MainActivity", "Failed to check RFID support: " + ex.getMessage());
                    methodResult.d(false);
                }
                break;
            }
            case "getVersion": {
                if (mainActivity.uhfManager != null) {
                    try {
                        final String software = mainActivity.uhfManager.getVersion();
                        // If either call throws, the reply is VERSION_ERROR. A null software or
                        // hardware version is sent as "Unknown".
                        final String hardware = ((ExtendedReaderDevice)UhfManager.reader).getHardwareVersion();
                        final HashMap<String, Object> versions = new HashMap<>();
                        String softwareText;
                        if (software != null) {
                            softwareText = software;
                        }
                        else {
                            softwareText = "Unknown";
                        }
                        versions.put("software", softwareText);
                        String hardwareText;
                        if (hardware != null) {
                            hardwareText = hardware;
                        }
                        else {
                            hardwareText = "Unknown";
                        }
                        versions.put("hardware", hardwareText);
                        methodResult.d(versions);
                    }
                    catch (final Exception ex) {
                        methodResult.a("VERSION_ERROR", "Failed to get version: " + ex.getMessage(), null);
                    }
                    break;
                }
                methodResult.a("NO_READER", "RFID reader not initialized", null);
                break;
            }
            default: {
                // Sent for any method name not matched above, with no error code.
                methodResult.b();
                break;
            }
        }
    }

    @Override
    public void m(Object o) {
        // Defaults to false, so a null reply or an unreadable JSON reply reports the event as not
        // handled.
        boolean optBoolean = false;
        if (o != null) {
            try {
                optBoolean = ((JSONObject)o).getBoolean("handled");
            }
            catch (JSONException ex) {
                 Log.e("KeyEventChannel", "Unable to unpack JSON message: " + ex);
            }
        }
        // the target wraps another callback that holds the key event sink
        ((KeyEventSink)((DispatchingCallback)this.target).target).onHandled(optBoolean);
    }

    /**
     * Closes the X1.c target and ignores the argument.
     */
    @Override
    public void t(D1.j_2 it) {
        ((X1.c)this.target).close();
    }

    /**
     * Gives a completer v to the target selected by kind and returns a text label for the pending
     * future. Most cases only store v where the target can complete it later.
     */
    @Override
    public Object w(U.i_2 v) {
        switch (this.kind) {
            // The fetch runs on the target's executor g, so this method returns the label before
            // the fetch completes v.
            case 16:
                final L_2 cameraAvailabilityFetcher = (L_2)this.target;
                ((Executor) cameraAvailabilityFetcher.g).execute(new G_2(28, cameraAvailabilityFetcher, v));
                return "FetchData for CameraAvailability";
            case 19:
                ((q.m_2)this.target).c = v;
                return "RequestCompleteListener[" + this.target + "]";
            case 5:
                ((L.m_2)this.target).b0 = v;
                return "SurfaceOutputImpl close future complete";
            case 2:
                final M_2 cameraRepositoryState = (M_2)this.target;
                // Lock a guards e. The default branch takes the same lock while it builds the
                // deinit future whose completer is stored here.
                synchronized (cameraRepositoryState.a) {
                    cameraRepositoryState.e = v;
                }
                return "CameraRepository-deinit";
            case 4:
                final L.k_2 futureState = (L.k_2)this.target;
                futureState.p = v;
                return ("SettableFuture hashCode: " + futureState.hashCode());
            // Shutdown starts by calling n.e(). Under the repository lock, if no entries remain in
            // b, it reuses the pending future d, or uses G.k_2.S when d is null.
            default:
                final w_2 shutdownState = (w_2)this.target;
                shutdownState.n.e();
                final M_2 repository = shutdownState.a;
                final Object lock = repository.a;
                F1.a_2 future;
                synchronized (lock) {
                    if (repository.b.isEmpty()) {
                        final U.l_2 retired = repository.d;
                        future = retired;
                        if (retired == null) {
                            future = G.k_2.S;
                        }
                    }
                    else {
                        // Otherwise it creates d once through a kind 2 callback, moves every entry
                        // of b into c, starts release on each one, and clears b. For example, two
                        // entries produce two release calls, and a second shutdown then finds b
                        // empty and reuses the same d.
                        U.l_2 deinitFuture;
                        if ((deinitFuture = repository.d) == null) {
                            deinitFuture = k1_2.a(new DispatchingCallback(2, repository));
                            repository.d = deinitFuture;
                        }
                        repository.c.addAll(repository.b.values());
                        for (final D.F_2 cameraResource : (Collection<D.F_2>) repository.b.values()) {
                            cameraResource.release().a(new G_2(repository, cameraResource), L0_2.a());
                        }
                        repository.b.clear();
                        future = deinitFuture;
                    }
                }
                // The listener is attached after the lock is released. It runs on the target's
                // executor d with the shutdown state and v, once the chosen future completes.
                future.a(new x.c(1, shutdownState, v), shutdownState.d);
                return "CameraX shutdownInternal";
        }
    }

    /**
     * Prefers the localized message and falls back to toString. For example, an exception built
     * with no message passes its class name to h.
     */
    @Override
    public void y(Exception exception) {
        final String localizedMessage = exception.getLocalizedMessage();
        String s;
        if (localizedMessage == null) {
            s = exception.toString();
        }
        else {
            s = localizedMessage;
        }
        ((o_2)this.target).h(s);
    }

    // surface provider backed by a Flutter surface producer
    public DispatchingCallback(o2.l_2 owner, TextureRegistry.SurfaceProducer producer) {
        // Always uses kind 9 and keeps only the producer as target, which c casts back to
        // SurfaceProducer.
        this.kind = 9;
        this.target = producer;
    }
}
