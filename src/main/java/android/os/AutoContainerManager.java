/*
 * Declares a manager that sends messages in three forms, each returning an int: (what, arg1,
 * string), (msgid, byte payload) and (msgid, topic string). Its abstract Callback receives the
 * same three forms, plus a serviceDied notice, once it is passed to registerCallback. Every body
 * throws RuntimeException.
 */
package android.os;

public final class AutoContainerManager {
    public static abstract class Callback {
        public Callback() {
            throw new RuntimeException("Stub!");
        }

        public void receivedInfo(int what, int arg1, String msg) {
            throw new RuntimeException("Stub!");
        }

        public void receivedInfo2(int msgid, byte[] payload) {
            throw new RuntimeException("Stub!");
        }

        public void receivedJson(int msgid, String topic) {
            throw new RuntimeException("Stub!");
        }

        public void serviceDied() {
            throw new RuntimeException("Stub!");
        }
    }

    public AutoContainerManager() {
        throw new RuntimeException("Stub!");
    }

    public int sendInfo(int what, int arg1, String msg) {
        throw new RuntimeException("Stub!");
    }

    public int sendInfo2(int msgid, byte[] payload) {
        throw new RuntimeException("Stub!");
    }

    public int sendJson(int msgid, String topic) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Registration returns an int, like the three send methods.
     */
    public int registerCallback(Callback callback) {
        throw new RuntimeException("Stub!");
    }
}
