package callbacks;

import io.flutter.view.TextureRegistry;

/**
 * The surface producer's callback. Kind 13 tells its surface request (target) when the Flutter
 * surface goes away.
 */
public final class RequestCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public RequestCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSurfaceDestroyed() {
        ((x.t0_2) this.target).invalidate();
    }
}
