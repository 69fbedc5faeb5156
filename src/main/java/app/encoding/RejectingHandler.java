package app.encoding;

/**
 * Handles a value of a type; a rejecting one refuses it.
 */
public interface RejectingHandler {
    void reject(Object obj, Object obj2);
}
