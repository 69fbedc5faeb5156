/*
 * Declares an abstract subclass of ModelBase that adds no members of its own.
 */
package app.slots;

import app.rfid2.ModelBase;

public abstract class ProfileSlotL extends ModelBase {
}
