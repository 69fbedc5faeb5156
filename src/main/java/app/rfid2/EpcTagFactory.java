/*
 * Turns an EPC string into a filled PlainCopyable when the string begins with one of a fixed list
 * of hex prefixes, and returns null otherwise. createFromEpc builds a ReaderDriver with argument 4
 * and points its target at a new PlainCopyable. It runs the driver only on a prefix match, so the
 * object returned is the one the driver was given.
 */
package app.rfid2;

import app.reader.ReaderDriver;
import snapshot.PlainCopyable;

/**
 * Holds no state; its one member is static.
 */
public abstract class EpcTagFactory {

    /**
     * Returns null for a null or empty epc, and for an epc that matches none of the prefixes, so
     * callers must handle null.
     */
    public static PlainCopyable createFromEpc(String epc) {
        if (epc != null && !epc.isEmpty()) {
            // The driver and its target are built before any prefix test, so they are also created
            // for an unmatched epc, which then just drops them.
            ReaderDriver readerDriver = new ReaderDriver(4);
            PlainCopyable plainCopyable = new PlainCopyable();
            // Linking the target before run() lets the driver fill the same object that the
            // matching branch returns.
            readerDriver.target = plainCopyable;
            // Every branch does the same thing, so the result depends only on whether some listed
            // prefix matches, not on which one matches or in what order. startsWith is
            // case-sensitive: "E2801170AB12" matches and returns the filled object, while
            // "e2801170AB12" matches nothing and returns null.
            if (epc.startsWith("E2003412")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2003414")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2003811")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2003821")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006003")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006004")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006806")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006807")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200680A")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200680B")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200680D")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006890")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006811")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006D12")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006D92")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006B12")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006894")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006994")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2006995")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801114")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801100")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E280110C")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801105")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801130")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801160")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801170")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801171")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801173")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801191")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E2801190")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200B001")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200B002")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200B")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E280B0A0")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E280B0A1")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200B080")) {readerDriver.run();return plainCopyable;}
            else if (epc.startsWith("E200B0C0")) {readerDriver.run();return plainCopyable;}
        }
        // Reached for null, empty or unmatched input.
        return null;
    }
}
