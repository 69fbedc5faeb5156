package app.rfid2;

/**
 * The abstract base of the model slots.
 */
public abstract class ModelBase {
}
