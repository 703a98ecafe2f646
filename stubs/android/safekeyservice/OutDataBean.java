package android.safekeyservice;

/**
 * Stand-in for the car safe-key service's output holder, which android-all lacks. SafeKeyManager
 * fills it only on success, which never happens without the key chip, so it stays empty.
 */
public class OutDataBean {
    private String data = "";
    private int dataLen;

    public String getData() {
        return data;
    }

    public int getDataLen() {
        return dataLen;
    }
}
