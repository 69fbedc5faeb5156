package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.rfid2.L0_2;
import app.rfid2.k1_2;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {
    /** An image that counts its closes. */
    static final class Image implements x.c0_2 {
        int closed;

        @Override
        public void close() {
            closed++;
        }
    }

    private static D.m0_2 reader(x.c0_2 image) {
        return () -> image;
    }

    @Test
    public void imageAvailableDiscardsForwardsOrAnalyzes() {
        Image stray = new Image();
        new DispatchingCallback(0, null).b(reader(stray));
        assertEquals(1, stray.closed);

        q.C0_2 zsl = new q.C0_2(3);
        Image newest = new Image();
        new DispatchingCallback(17, zsl).b(reader(newest));
        assertSame(newest, zsl.c.images.peek());
        new DispatchingCallback(17, zsl).b(() -> {
            throw new IllegalStateException("closed");
        });
        assertEquals(1, zsl.c.images.size());
        assertTrue(ShadowLog.getLogsForTag("ZslControlImpl").get(0).msg.endsWith("= closed"));

        x.f0_2 analyzer = new x.f0_2();
        Image analyzed = new Image();
        new DispatchingCallback(1, analyzer).b(reader(analyzed));
        assertEquals(1, analyzer.S);
        assertSame(analyzed, analyzer.latest);
    }

    @Test
    public void previewSurfaceProviderSizesAndProvidesTheProducersSurface() {
        Surface surface = new Surface(new SurfaceTexture(0));
        List<TextureRegistry.SurfaceProducer.Callback> callbacks = new ArrayList<>();
        int[] size = new int[2];
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer() {
            @Override
            public void setCallback(Callback callback) {
                callbacks.add(callback);
            }

            @Override
            public void setSize(int width, int height) {
                size[0] = width;
                size[1] = height;
            }

            @Override
            public Surface getSurface() {
                return surface;
            }
        };
        x.t0_2 request = new x.t0_2(new Size(640, 480));

        new DispatchingCallback(null, producer).c(request);
        assertEquals(640, size[0]);
        assertEquals(480, size[1]);

        callbacks.get(0).onSurfaceDestroyed();
        assertTrue(request.invalidated);

        assertTrue(surface.isValid());
        request.close();
        long deadline = System.currentTimeMillis() + 2000;
        while (surface.isValid() && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        assertFalse(surface.isValid());
    }

    @Test
    public void keyEventReplyGoesToTheSink() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        DispatchingCallback reply = new DispatchingCallback(0, new DispatchingCallback(0, (KeyEventSink) handled::add));

        reply.m(new JSONObject("{\"handled\": true}"));
        reply.m(null);
        reply.m(new JSONObject("{}"));
        assertEquals(List.of(true, false, false), handled);
    }

    @Test
    public void taskAndValueCallbacksHandOnToTheirTargets() {
        List<Object> received = new ArrayList<>();
        new DispatchingCallback(0, (X1.c) () -> received.add("closed")).t(null);
        new DispatchingCallback(0, (o2.o_2) received::add).y(new IllegalStateException("boom"));
        new DispatchingCallback(0, (o2.o_2) received::add).y(new IllegalStateException());
        new DispatchingCallback(10, (o2.f) value -> received.add("f:" + value)).h("ten");
        new DispatchingCallback(0, (E.f) value -> received.add("E:" + value)).h("other");
        x.o0_2 result = new x.o0_2(null);
        new DispatchingCallback(0, (o2.g_2) received::add).a(result);
        assertEquals(List.of("closed", "boom", "java.lang.IllegalStateException", "f:ten", "E:other", result), received);

        assertSame(G.k_2.S, new DispatchingCallback(0, (E.f) value -> G.k_2.S).apply("source"));
    }

    @Test
    public void resolversAttachTheCompleter() {
        q.L_2 fetcher = new q.L_2(L0_2.a());
        fetcher.availability = "2 cameras";
        U.l_2 fetched = k1_2.a(new DispatchingCallback(16, fetcher));
        assertEquals("2 cameras", fetched.get());

        q.m_2 request = new q.m_2();
        assertEquals("RequestCompleteListener[" + request + "]", new DispatchingCallback(19, request).w(null));
        U.i_2 completer = new U.i_2(new U.l_2());
        new DispatchingCallback(19, request).w(completer);
        assertSame(completer, request.c);
        L.m_2 output = new L.m_2();
        new DispatchingCallback(5, output).w(completer);
        assertSame(completer, output.b0);
        L.k_2 state = new L.k_2();
        new DispatchingCallback(4, state).w(completer);
        assertSame(completer, state.p);
    }

    private static List<Object> shutdown(D.M_2 repository, U.l_2 done) {
        List<Object> ran = new ArrayList<>();
        Executor executor = command -> {
            ran.add("executor");
            command.run();
        };
        x.w_2 state = new x.w_2(() -> ran.add("part"), repository, executor);
        assertEquals("CameraX shutdownInternal", new DispatchingCallback(7, state).w(new U.i_2(done)));
        return ran;
    }

    @Test
    public void shutdownReleasesEveryCameraThenCompletes() {
        D.M_2 repository = new D.M_2();
        D.F_2 back = new D.F_2();
        D.F_2 front = new D.F_2();
        repository.b.put("0", back);
        repository.b.put("1", front);
        List<Object> done = new ArrayList<>();
        U.l_2 future = new U.l_2();
        future.a(() -> done.add("done"), L0_2.a());

        assertEquals(List.of("part", "executor"), shutdown(repository, future));
        assertTrue(back.released && front.released);
        assertTrue(repository.b.isEmpty() && repository.c.isEmpty());
        assertNull(repository.d);
        assertNull(repository.e);
        assertEquals(List.of("done"), done);
    }

    @Test
    public void shutdownWithNoCamerasCompletesAtOnce() {
        List<Object> done = new ArrayList<>();
        U.l_2 future = new U.l_2();
        future.a(() -> done.add("done"), L0_2.a());

        assertEquals(List.of("part", "executor"), shutdown(new D.M_2(), future));
        assertEquals(List.of("done"), done);
    }

    @Test
    public void shutdownWaitsForACameraStillReleasing() {
        D.M_2 repository = new D.M_2();
        U.l_2 releasing = new U.l_2();
        repository.b.put("0", new D.F_2() {
            @Override
            public F1.a_2 release() {
                return releasing;
            }
        });
        List<Object> done = new ArrayList<>();
        U.l_2 future = new U.l_2();
        future.a(() -> done.add("done"), L0_2.a());

        shutdown(repository, future);
        assertTrue(done.isEmpty());
        assertEquals(1, repository.c.size());

        releasing.complete(null);
        assertTrue(repository.c.isEmpty());
        assertEquals(List.of("done"), done);
    }
}
