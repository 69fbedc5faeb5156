package app.bridge;

/**
 * Where the key-event channel's reply goes: whether the Dart side handled the key. Flutter's
 * key-event handling (the host) hands it in.
 */
public interface KeyEventSink {
    void onHandled(boolean handled);
}
