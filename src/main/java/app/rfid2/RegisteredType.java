package app.rfid2;

/**
 * The type whose fields the rejectors describe.
 */
public @interface RegisteredType {
}
