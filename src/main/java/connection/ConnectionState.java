/*
 * Three connection states, each carrying an int code from 0 to 2.
 */
package connection;

public enum ConnectionState {
    DISCONNECTED(0),
    CONNECTED(1),
    CONNECTING(2);

    private final int value;

    ConnectionState(int value) {
        this.value = value;
    }
}
