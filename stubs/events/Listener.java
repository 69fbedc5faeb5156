package events;

/**
 * Stand-in for Flutter's event sink: the Dart side's end of an event stream.
 */
public interface Listener {
    void send(Object event);
}
